/*
 * A confirm dialog whose two buttons share one InputDishesClickListener: cancel only closes the
 * dialog, while OK also finishes the host activity.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.lanvadex.android.tastyfood.R;

import unnamed.InputDishesClickListener;

public class InputDishesDialog extends Dialog {
	private View vCancel;
	private View vOk;
	/**
	 * Used to inflate the layout and, in clickOk, to finish the activity.
	 */
	private Activity activity;

	public InputDishesDialog(Activity activity) {
		super(activity, R.style.MyDialog);
		this.setCanceledOnTouchOutside(true);
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		this.activity = activity;

		findViews();
		setListeners();
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.groupon_input_dishes_dialog, null);
		vOk = v.findViewById(R.id.online_booking_leave_ok);
		vCancel = v.findViewById(R.id.online_booking_leave_cancel);

		this.setContentView(v);
	}

	private void setListeners() {
		InputDishesClickListener l = new InputDishesClickListener(this, null);
		vOk.setOnClickListener(l);
		vCancel.setOnClickListener(l);
	}

	public void clickCancel() {
		dismiss();
	}

	/**
	 * The dialog is dismissed before finish so its window is not left attached to an activity that
	 * is going away.
	 */
	public void clickOk() {
		dismiss();
		activity.finish();
	}

}
