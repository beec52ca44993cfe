/*
 * Lets the user pick a count in a dialog and reports it to a Listener when OK is pressed. Both
 * buttons share one PartnerNumberClickListener. The picker's formatter is given this dialog, and
 * show(int) sets the picker before showing.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.R;

import unnamed.PartnerNumberClickListener;
import unnamed.PartnerNumberFormatter;

public class PartnerNumberDialog extends Dialog {
	public interface Listener {
		public void onSelect(int value);
	}

	private NumberPicker numberPicker;
	private View vOk;
	private View vCancel;
	/**
	 * Unit text, "人" by default, which setUnint replaces.
	 */
	public String unint = "人";

	private Listener listener;

	private Activity activity;

	public PartnerNumberDialog(Activity activity) {
		super(activity, R.style.MyDialog);
		this.setCanceledOnTouchOutside(true);
		this.activity = activity;

		findViews();
		setListeners();
		
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		numberPicker.setFormatter(new PartnerNumberFormatter(this));
		// The selectable range is 1 to 10 inclusive.
		numberPicker.setMaxValue(10);
		numberPicker.setMinValue(1);
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.partner_info_number, null);
		numberPicker = (NumberPicker) v.findViewById(R.id.number_picker);
		
		vOk = v.findViewById(R.id.booking_number_ok);
		vCancel = v.findViewById(R.id.booking_number_cancel);

		this.setContentView(v);
	}

	private void setListeners() {
		PartnerNumberClickListener l = new PartnerNumberClickListener(this, null);
		vOk.setOnClickListener(l);
		vCancel.setOnClickListener(l);
	}

	public void clickCancel() {
		dismiss();
	}

	public void clickOk() {
		dismiss();
		// Dismisses first, then reports the picker's value; setListener must have been called
		// before OK is pressed.
		listener.onSelect(numberPicker.getValue());
	}

	/** 设置data更新事件监听器 */
	public void setListener(Listener l) {
		listener = l;
	}
	
	public void setUnint(String u){
		unint = u;
	}
	
	public void setValue(int value){
		numberPicker.setValue(value);
	}
	
	/**
	 * Sets the value before showing so the dialog opens on it. For example, show(2) opens on 2.
	 */
	public void show(int value){
		setValue(value);
		super.show();
	}
}
