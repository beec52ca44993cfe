/*
 * A sheet anchored to the bottom of the screen, with male, female and cancel choices. It inflates
 * a layout whose text views carry other names, relabels the first two, and sends all three to one
 * PInfoGenderClickListener. Both click methods here only close the dialog.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import unnamed.PInfoGenderClickListener;

public class PInfoGenderDialog extends Dialog {
	private TextView vCancel;
	private TextView vMale, vFemale;
	private Activity activity;

	public PInfoGenderDialog(Activity activity) {
		super(activity, R.style.MyDialog);
		this.setCanceledOnTouchOutside(true);
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Full width combined with bottom gravity places the dialog along the bottom edge of the
		// screen.
		this.getWindow().setGravity(Gravity.BOTTOM);

		this.activity = activity;

		findViews();
		setListeners();
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.partner_info_gender_popwindow, null);
		vMale = (TextView) v.findViewById(R.id.cancel_comment_drop_draft);
		vFemale = (TextView) v.findViewById(R.id.cancel_comment_save_draft);
		vCancel = (TextView) v.findViewById(R.id.cancel_comment_cancel);

		// These labels read male and female, replacing whatever text the layout gave those views.
		vMale.setText("男");
		vFemale.setText("女");

		this.setContentView(v);
	}

	private void setListeners() {
		PInfoGenderClickListener l = new PInfoGenderClickListener(this, null);
		vMale.setOnClickListener(l);
		vFemale.setOnClickListener(l);
		vCancel.setOnClickListener(l);
	}

	public void clickCancel() {
		dismiss();
	}

	public void clickOk() {
		dismiss();
	}

}
