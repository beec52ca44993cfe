/*
 * A year, month and day picker dialog that keeps the chosen date between the start of minYear and
 * today. The year picker holds an offset from minYear rather than the year itself, so every
 * conversion adds or subtracts minYear. Each picker change runs onValueChange, which trims the day
 * range to the month and moves all pickers to today once the choice reaches today. clickOk
 * rebuilds a Date for the CallBack, and show(Date) loads a date before showing.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.NumberPicker.OnValueChangeListener;
import com.lanvadex.android.tastyfood.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateTimeDayFormatter;
import unnamed.DateTimeMonthFormatter;
import unnamed.DateTimePickerClickListener;
import unnamed.DateTimeYearFormatter;

public class DateTimePickerDialog extends Dialog implements
		OnValueChangeListener {
	public interface CallBack {
		public void callBack(Date date);
	}

	private Activity activity;
	private Calendar nowCalendar = Calendar.getInstance();
	private Calendar rootCalendar = Calendar.getInstance();

	/**
	 * The constructor reads this to set the year range, and clickOk adds it to the picker value.
	 * Changing it after construction therefore shifts every year the picker stands for.
	 */
	public int minYear = 1970;
	private int maxYear;
	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private NumberPicker dayPicker;
	private View vOk;
	private View vCancel;

	private CallBack callBack;

	public DateTimePickerDialog(Activity activity) {
		super(activity, R.style.MyDialog);
		this.setCanceledOnTouchOutside(true);
		this.activity = activity;
		findViews();
		setListeners();
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		rootCalendar.set(minYear, 0, 1, 0, 0, 0);

		// This is an offset, not a year. If the current year is minYear + 54, the picker runs from
		// 0 to 54 and starts on 54.
		maxYear = nowCalendar.get(Calendar.YEAR)
				- rootCalendar.get(Calendar.YEAR);
		yearPicker.setMinValue(0);
		yearPicker.setMaxValue(maxYear);
		yearPicker.setDisplayedValues(null);
		yearPicker.setValue(maxYear);
		yearPicker.invalidate();
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setFormatter(new DateTimeYearFormatter(this));
		yearPicker.setOnValueChangedListener(this);

		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		monthPicker.setDisplayedValues(null);
		// Month values run from 1 to 12; the rest of the class subtracts one wherever Calendar
		// expects zero-based months.
		monthPicker.setValue(1);
		monthPicker.invalidate();
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(true);
		monthPicker.setFormatter(new DateTimeMonthFormatter(this));
		monthPicker.setOnValueChangedListener(this);

		dayPicker.setMinValue(1);
		dayPicker.setMaxValue(31);
		dayPicker.setFocusable(true);
		dayPicker.setFocusableInTouchMode(true);
		dayPicker.setValue(1);
		dayPicker.invalidate();
		dayPicker.setFormatter(new DateTimeDayFormatter(this));
		dayPicker.setOnValueChangedListener(this);
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.partner_info_datetime, null);
		yearPicker = (NumberPicker) v.findViewById(R.id.datetime_picker_year);
		monthPicker = (NumberPicker) v.findViewById(R.id.datetime_picker_month);
		dayPicker = (NumberPicker) v.findViewById(R.id.datetime_picker_day);
		vOk = v.findViewById(R.id.dialog_ok);
		vCancel = v.findViewById(R.id.dialog_cancel);

		this.setContentView(v);
	}

	/**
	 * True for the seven months with 31 days, using the picker's 1-based numbering.
	 */
	private boolean isMaxMonth(int month) {
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return true;

		default:
			return false;
		}
	}

	private void setListeners() {
		DateTimePickerClickListener l = new DateTimePickerClickListener(this, null);
		vOk.setOnClickListener(l);
		vCancel.setOnClickListener(l);
	}

	/**
	 * Moves the pickers to today: the highest year offset, plus the current month and day, with
	 * Calendar's zero-based month shifted up by one.
	 */
	private void setMaxValue() {
		yearPicker.setValue(yearPicker.getMaxValue());
		monthPicker.setValue(nowCalendar.get(Calendar.MONTH) + 1);
		dayPicker.setValue(nowCalendar.get(Calendar.DAY_OF_MONTH));

	}

	public void clickCancel() {
		dismiss();
	}

	public void clickOk() {
		dismiss();

		if (callBack != null) {
			Calendar c = Calendar.getInstance();
			// The Calendar starts at now, so the result keeps the current time of day; only year,
			// month and day come from the pickers.
			c.set(Calendar.YEAR, minYear + yearPicker.getValue());
			c.set(Calendar.MONTH, monthPicker.getValue() - 1);
			c.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
			Date result = c.getTime();
			callBack.callBack(result);
		}
	}

	/**
	 * Gregorian rule. A year divisible by 100 but not by 400 is not a leap year, while one
	 * divisible by 400 is.
	 */
	boolean isLeapYear(int year) {
		return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		int yearsen = yearPicker.getValue();
		int yearReal = minYear + yearsen;
		int month = monthPicker.getValue();
		dayPicker.setMinValue(1);
		int maxValue = 31;
		if (isMaxMonth(month)) {
			maxValue = 31;
		} else if (month == 2) {
			if (isLeapYear(yearReal)) {
				maxValue = 29;
			} else {
				maxValue = 28;
			}
		} else {
			maxValue = 30;
		}

		int day = dayPicker.getValue();
		dayPicker.setMaxValue(maxValue);

		// Clamps a day past the new month's end. For example, day 31 becomes 30 after switching to
		// a 30-day month.
		if (day > maxValue) {
			dayPicker.setValue(maxValue);
		}
		dayPicker.invalidate();

		// 选中日期不能晚于今天
		Calendar c = Calendar.getInstance();
		// Tests against the last second of the chosen day, so picking today itself also passes and
		// re-applies today's values.
		c.set(yearReal, month - 1, dayPicker.getValue(), 23, 59, 59);
		if (c.getTimeInMillis() >= nowCalendar.getTimeInMillis()) {
			setMaxValue();
		}
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Only hides or shows the day picker; clickOk still reads its value while it is hidden.
	 */
	public void setEnablePersonNumber(boolean isEnable) {
		if (isEnable) {
			dayPicker.setVisibility(View.VISIBLE);
		} else {
			dayPicker.setVisibility(View.GONE);
		}
	}
	
	public void show(Date showDate){
		Calendar c = Calendar.getInstance();
		c.setTime(showDate);
		
		int year = c.get(Calendar.YEAR) ;
		int month = c.get(Calendar.MONTH) ;
		int day = c.get(Calendar.DAY_OF_MONTH) ;
		
		// Turns the year into the picker's offset. For example, a date in year minYear + 10 sets
		// the year picker to 10.
		yearPicker.setValue(year - minYear);
		monthPicker.setValue(month + 1);
		dayPicker.setValue(day);
		
		super.show();
	}
}
