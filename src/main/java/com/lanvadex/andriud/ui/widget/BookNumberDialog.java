/*
 * Dialog for picking a number from 1 to 50 with a NumberPicker. show(value) presets the picker,
 * and pressing OK reports the choice through Listener.onSelect. Views and click handlers are set
 * up in the constructor, so the dialog is ready once it is built. unint holds the unit label, 人 by
 * default, and setUnint changes it.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.R;

import unnamed.BookNumberClickListener;
import unnamed.BookNumberFormatter;

public class BookNumberDialog extends Dialog {
	public interface Listener {
	    void onSelect(int position);
	}


	private Activity activity;
	private View vOk;
	private View vCancel;
	private NumberPicker numberPicker;
	public String unint = "人";
	private BookNumberDialog.Listener listener;

	public BookNumberDialog(Activity activity) {
		super(activity, R.style.date_dialog);
		setCanceledOnTouchOutside(true);
		this.activity = activity;
		findViews();
		setListeners();
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		numberPicker.setFormatter(new BookNumberFormatter(this));
		numberPicker.setMaxValue(50);
		numberPicker.setMinValue(1);
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.module_dialog_book_number, null);
		numberPicker = (NumberPicker) v
				.findViewById(R.id.dialog_book_number_picker);
		vOk = v.findViewById(R.id.dialog_book_number_btn_ok);
		vCancel = v.findViewById(R.id.dialog_book_number_btn_cancel);
		setContentView(v);
	}

	private void setListeners() {
		BookNumberClickListener listener = new BookNumberClickListener(this, null);
		vOk.setOnClickListener(listener);
		vCancel.setOnClickListener(listener);
	}

	public void setValue(int i) {
		numberPicker.setValue(i);
	}

	public void show(int value) {
		setValue(value);
		super.show();
	}

	/**
	 * dismiss runs first, so the dialog is closed when the listener runs. listener must be set
	 * before OK is pressed. onSelect receives the picked number in 1..50, not an index.
	 */
	public void clickOk() {
		dismiss();
		listener.onSelect(numberPicker.getValue());
	}

	public void clickCancel() {
		dismiss();
	}

	public void setListener(BookNumberDialog.Listener listener) {
		this.listener = listener;
	}

	public void setUnint(String unint) {
		this.unint = unint;
	}
}
