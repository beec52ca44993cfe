/*
 * Dialog for choosing a booking day, a half-hour time slot and a party size. calendar, captured
 * once at construction, is the base date. The date picker's 30 values label that day and the 29
 * days after it, and the time picker's 48 values are half-hour slots from 00:00. show maps a Date
 * onto these pickers as a day offset and a slot index. clickOk does the reverse and passes the
 * rebuilt Date and the party size to the CallBack.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.BookTimeBlankFormatter;
import unnamed.BookTimeClickListener;
import unnamed.BookTimePeopleFormatter;
import unnamed.BookTimeSlotFormatter;

public class BookTimeDialog extends Dialog {
	public interface CallBack {
	    void callBack(Date date, int personNumber);
	}

	private Activity activity;
	private View vOk;
	private View vCancel;
	private NumberPicker datePicker;
	private NumberPicker timePicker;
	private NumberPicker numberOfPersonPicker;

	private Calendar calendar;
	/**
	 * Holds one label per date picker value, so its length must match the picker range 0..29.
	 */
	private String[] mDateDisplayValues = new String[30];

	private BookTimeDialog.CallBack callBack;

	public BookTimeDialog(Activity activity) {
		super(activity, R.style.date_dialog);
		setCanceledOnTouchOutside(true);
		this.activity = activity;
		findViews();
		setListeners();
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		numberOfPersonPicker.setMaxValue(50);
		numberOfPersonPicker.setMinValue(1);
		numberOfPersonPicker.setFocusable(true);
		numberOfPersonPicker.setFocusableInTouchMode(true);
		// Party size defaults to 4, within the range 1..50.
		numberOfPersonPicker.setValue(4);
		numberOfPersonPicker.setFormatter(new BookTimePeopleFormatter(this));
		calendar = Calendar.getInstance();
		datePicker.setMinValue(0);
		datePicker.setMaxValue(30 - 1);
		// Fills the 30 labels from calendar and resets the selection to offset 0, the base day.
		updateDateControl();
		datePicker.setFocusable(true);
		datePicker.setFocusableInTouchMode(true);
		datePicker.setFormatter(new BookTimeBlankFormatter(this));

		timePicker.setMinValue(0);
		timePicker.setMaxValue(24 * 2 - 1);
		updateTimeControl();
		timePicker.setFocusable(true);
		timePicker.setFocusableInTouchMode(true);
		timePicker.setFormatter(new BookTimeSlotFormatter(this));
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.module_dialog_book_fill, null);
		datePicker = (NumberPicker) v
				.findViewById(R.id.dialog_book_time_picker_date);
		timePicker = (NumberPicker) v
				.findViewById(R.id.dialog_book_time_picker_time);
		numberOfPersonPicker = (NumberPicker) v
				.findViewById(R.id.dialog_book_time_picker_number_of_people);
		vOk = v.findViewById(R.id.booking_time_ok);
		vCancel = v.findViewById(R.id.booking_time_cancel);

		setContentView(v);
	}

	private void setListeners() {
		BookTimeClickListener listener = new BookTimeClickListener(this, null);
		vOk.setOnClickListener(listener);
		vCancel.setOnClickListener(listener);
	}

	private void updateDateControl() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(calendar.getTimeInMillis());
		datePicker.setDisplayedValues(null);
		for (int i = 0; i < 30; ++i) {
			// Each label is month-day plus the weekday name, formatted by Android's DateFormat.
			mDateDisplayValues[i] = (String) DateFormat.format("MM-dd EEEE", c);
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		datePicker.setDisplayedValues(mDateDisplayValues);
		datePicker.setValue(0);
		datePicker.invalidate();
	}

	private void updateTimeControl() {

	}

	public void show(Date date) {
		Calendar cc = Calendar.getInstance();
		cc.setTimeInMillis(calendar.getTimeInMillis());
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year = cc.get(Calendar.YEAR);
		int year2 = c.get(Calendar.YEAR);
		// Handles a target date in the next year: maxDays becomes the number of days in the base
		// year, so the target's day of year continues on from it.
		int maxDays = 0;
		if (year2 != year) {
			Calendar cc2 = Calendar.getInstance();
			// Month 11 is December in Calendar, so this day of year is 365 or 366.
			cc2.set(year, 11, 31, 12, 12, 12);
			maxDays = cc2.get(Calendar.DAY_OF_YEAR);
		}
		// Example: with the base on day 360 of a 365-day year and the target on day 5 of the next
		// year, the offset is 365 + 5 - 360 = 10.
		int day = maxDays + c.get(Calendar.DAY_OF_YEAR)
				- cc.get(Calendar.DAY_OF_YEAR);
		datePicker.setValue(day);
		int v1 = c.get(Calendar.HOUR_OF_DAY);
		int v2 = c.get(Calendar.MINUTE);
		// Example: 19:45 gives 19*2 + 45/30 = 39, the 19:30 slot; minutes are rounded down to the
		// half hour.
		int time = v1 * 2 + v2 / 30;
		timePicker.setValue(time);
		super.show();
	}

	public void clickOk() {
		dismiss();
		// Without a callback, OK only dismisses, the same as cancel.
		if (callBack != null) {
			Calendar cc = Calendar.getInstance();
			// The day offset is added to calendar, the base of the date labels. Seconds are
			// zeroed, while milliseconds carry over from calendar.
			cc.setTimeInMillis(calendar.getTimeInMillis());
			cc.add(Calendar.DAY_OF_YEAR, datePicker.getValue());
			// Example: slot 39 becomes hour 39/2 = 19, and because 39 is odd the minute is 30.
			int hour = timePicker.getValue() / 2;
			cc.set(Calendar.HOUR_OF_DAY, hour);
			cc.set(Calendar.MINUTE, (timePicker.getValue() % 2 == 0) ? 0 : 30);
			cc.set(Calendar.SECOND, 0);
			Date d = cc.getTime();
			callBack.callBack(d, numberOfPersonPicker.getValue());
		}
	}

	public void clickCancel() {
		dismiss();
	}

	public void setCallBack(BookTimeDialog.CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Hiding the party-size picker keeps its value, and clickOk still reports it.
	 */
	public void setEnablePersonNumber(boolean b) {
		if (b) {
			numberOfPersonPicker.setVisibility(View.VISIBLE);
		} else {
			numberOfPersonPicker.setVisibility(View.GONE);
		}
	}
}
