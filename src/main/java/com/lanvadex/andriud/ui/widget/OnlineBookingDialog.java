/*
 * A dialog that shows a message with two buttons sharing one OnlineBookingClickListener. Here
 * cancel also finishes the host activity, while OK only closes the dialog.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import unnamed.OnlineBookingClickListener;

public class OnlineBookingDialog extends Dialog {
	private View vCancel;
	private View vOk;
	private Activity activity;
	/**
	 * The only view whose content changes after inflation, through show(String).
	 */
	private TextView vText;

	public OnlineBookingDialog(Activity activity) {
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
				R.layout.groupon_online_booking_dialog, null);
		vOk = v.findViewById(R.id.online_booking_leave_ok);
		vCancel = v.findViewById(R.id.online_booking_leave_cancel);
		vText = (TextView) v.findViewById(R.id.online_booking_text);

		this.setContentView(v);
	}

	private void setListeners() {
		OnlineBookingClickListener l = new OnlineBookingClickListener(this, null);
		vOk.setOnClickListener(l);
		vCancel.setOnClickListener(l);
	}

	/**
	 * Dismisses the dialog before finishing the activity that owns it.
	 */
	public void clickCancel() {
		dismiss();
		activity.finish();
	}

	public void clickOk() {
		dismiss();
	}
	
	/**
	 * A null message keeps whatever text the view already holds, whether from the layout or from
	 * an earlier call.
	 */
	public void show(String message){
		if(message != null){
			vText.setText(message);
		}
		super.show();
	}
}
