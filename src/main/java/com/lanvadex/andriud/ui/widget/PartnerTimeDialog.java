/*
 * Lets the user pick a day within the next 30 days and a half-hour slot of that day, and returns
 * the chosen moment through CallBack. The constructor records the current time in calendar and
 * derives the allowed range from it with setMinDate and setMaxDate. It then fills the day labels.
 * Every picker change rebuilds the candidate moment from calendar, the day offset and the slot,
 * and snaps both pickers back to the min or max indices when the moment falls outside the range.
 * show(Date) places the pickers on a given date, and clickOk builds the moment once more for the
 * callback.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.NumberPicker.OnValueChangeListener;
import com.lanvadex.android.tastyfood.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.PartnerTimeClickListener;
import unnamed.PartnerTimeFormatter;
import unnamed.TimeSlotFormatter;

public class PartnerTimeDialog extends Dialog implements
		NumberPicker.OnValueChangeListener {
	/**
	 * Receives the picked moment when OK is pressed; while no callback is set, OK only closes the
	 * dialog.
	 */
	public interface CallBack {
		public void callBack(Date aim);
	}


	private Activity activity;

	/**
	 * Set once in the constructor and never moved; it is the base for the day labels, every day
	 * index and the min/max day indices.
	 */
	private Calendar calendar;

	private NumberPicker datePicker, timePicker;

	private View vOk, vCancel;
	private String[] mDateDisplayValues = new String[30];

	/**
	 * Day and slot indices of the latest allowed moment; setMaxDate overwrites both.
	 */
	private int maxDateValue = mDateDisplayValues.length - 1;
	private int maxTimeValue = 47;
	/**
	 * Day and slot indices of the earliest allowed moment, written by setMinDate.
	 */
	private int minDateValue, minTimeValue;
	private Date minDate, maxDate;

	private PartnerTimeDialog.CallBack callBack;

	public PartnerTimeDialog(Activity activity) {
		super(activity, R.style.MyProgressDialog);
		this.setCanceledOnTouchOutside(true);
		this.activity = activity;
		// Must run first: it assigns the pickers and the OK/Cancel views that every later step
		// uses.
		findViews();
		setListeners();
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		datePicker.setOnValueChangedListener(this);
		timePicker.setOnValueChangedListener(this);

		calendar = Calendar.getInstance();
		// The minimum is the current time, pushed to the next half-hour slot: at 14:10 the slot is
		// 14*2 = 28, and adding one gives 29, which is 14:30.
		this.setMinDate(calendar.getTime());

		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(calendar.getTimeInMillis());
		// The upper bound is 30 days after the base moment, at the same time of day.
		ca.add(Calendar.DAY_OF_YEAR, 30);

		this.setMaxDate(ca.getTime());

		datePicker.setMinValue(0);
		// Thirty rows, indices 0 to 29, one for each entry of mDateDisplayValues.
		datePicker.setMaxValue(29);
		updateDateControl();
		datePicker.setFocusable(true);
		datePicker.setFocusableInTouchMode(true);
		datePicker.setFormatter(new PartnerTimeFormatter(this));

		timePicker.setMinValue(0);
		// Forty-eight half-hour slots: value/2 is the hour and an odd value adds 30 minutes, so 0
		// is 00:00 and 47 is 23:30.
		timePicker.setMaxValue(47);
		timePicker.setFocusable(true);
		timePicker.setFocusableInTouchMode(true);
		timePicker.setFormatter(new TimeSlotFormatter(this));
	}

	private void findViews() {

		View content = LayoutInflater.from(activity).inflate(
				R.layout.parter_time_dialog, null);

		datePicker = (NumberPicker) content.findViewById(R.id.datePicker);
		timePicker = (NumberPicker) content.findViewById(R.id.timePicker);
		vOk = (View) content.findViewById(R.id.tvOk);
		vCancel = (View) content.findViewById(R.id.tvCancel);

		this.setContentView(content);

	}

	private void setListeners() {
		PartnerTimeClickListener listener = new PartnerTimeClickListener(this, null);
		vOk.setOnClickListener(listener);
		vCancel.setOnClickListener(listener);
	}

	/**
	 * Writes 30 labels in the form "MM-dd EEEE", one day apart, starting at the day of calendar,
	 * then shows them and resets the day picker to index 0.
	 */
	private void updateDateControl() {

		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(calendar.getTimeInMillis());

		datePicker.setDisplayedValues(null);

		for (int i = 0; i < mDateDisplayValues.length; ++i) {
			mDateDisplayValues[i] = (String) DateFormat.format("MM-dd EEEE", ca);
			ca.add(Calendar.DAY_OF_YEAR, 1);
		}

		datePicker.setDisplayedValues(mDateDisplayValues);
		datePicker.setValue(0);
		datePicker.invalidate();

	}

	public void clickCancel() {
		this.dismiss();
	}

	public void clickOk() {
		this.dismiss();
		if (callBack != null) {
			// The day offset is added to calendar, the base of the date labels.
			Calendar ca = Calendar.getInstance();
			ca.setTimeInMillis(calendar.getTimeInMillis());
			ca.add(Calendar.DAY_OF_YEAR, datePicker.getValue());
			// Slot back to a time of day: slot 29 gives hour 14 and, because it is odd, minute 30.
			ca.set(Calendar.HOUR_OF_DAY, timePicker.getValue() / 2);
			int mintue = 0;
			if (timePicker.getValue() % 2 != 0) {
				mintue = 30;
			}
			ca.set(Calendar.MINUTE, mintue);
			ca.set(Calendar.SECOND, 0);

			Date aimDate = ca.getTime();

			callBack.callBack(aimDate);
		}
	}

	/**
	 * Builds the candidate moment the same way clickOk does and compares it with minDate and
	 * maxDate in whole seconds. A moment before minDate moves both pickers to the min indices, one
	 * after maxDate moves them to the max indices, and a moment in range leaves the pickers alone.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(calendar.getTimeInMillis());
		ca.add(Calendar.DAY_OF_YEAR, datePicker.getValue());
		ca.set(Calendar.HOUR_OF_DAY, timePicker.getValue() / 2);
		int mintue = 0;
		if (timePicker.getValue() % 2 != 0) {
			mintue = 30;
		}
		ca.set(Calendar.MINUTE, mintue);
		ca.set(Calendar.SECOND, 0);

		Calendar aimCa = Calendar.getInstance();
		aimCa.setTime(minDate);
		long aimtime = aimCa.getTimeInMillis() / 1000;
		long nowtime = ca.getTimeInMillis() / 1000;
		if (aimtime > nowtime) {
			datePicker.setValue(minDateValue);
			timePicker.setValue(minTimeValue);
		} else {
			aimCa.setTime(maxDate);
			aimtime = aimCa.getTimeInMillis() / 1000;
			nowtime = ca.getTimeInMillis() / 1000;
			if (aimtime < nowtime) {
				datePicker.setValue(maxDateValue);
				timePicker.setValue(maxTimeValue);
			}
		}
	}

	public void setCallBack(PartnerTimeDialog.CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Turns the bound into picker indices. The day index is its DAY_OF_YEAR minus that of
	 * calendar. The slot is hour*2, plus one only when the minutes exceed 30, so 09:45 gives 19
	 * (09:30) and 09:30 gives 18 (09:00).
	 */
	public void setMaxDate(Date aim) {

		this.maxDate = aim;

		Calendar ca = Calendar.getInstance();
		ca.setTime(maxDate);

		int aimDate = ca.get(Calendar.DAY_OF_YEAR);
		int nowDate = calendar.get(Calendar.DAY_OF_YEAR);
		maxDateValue = aimDate - nowDate;

		int time = ca.get(Calendar.HOUR_OF_DAY) * 2;
		if (ca.get(Calendar.MINUTE) > 30) {
			time++;
		}
		this.maxTimeValue = time;

	}

	/**
	 * Uses the same conversion as setMaxDate, then moves one slot later. When the slot passes 47
	 * it wraps to slot 0 of the next day index: 23:45 gives 46+1 = 47, then 48, which becomes the
	 * next day at 00:00.
	 */
	public void setMinDate(Date aim) {

		this.minDate = aim;

		Calendar ca = Calendar.getInstance();
		ca.setTime(minDate);

		int aimDate = ca.get(Calendar.DAY_OF_YEAR);
		int nowDate = calendar.get(Calendar.DAY_OF_YEAR);
		minDateValue = aimDate - nowDate;

		int time = ca.get(Calendar.HOUR_OF_DAY) * 2;
		if (ca.get(Calendar.MINUTE) > 30) {
			time++;
		}
		this.minTimeValue = time + 1;
		if (minTimeValue > 47) {
			minDateValue++;
			minTimeValue = 0;
		}

	}

	/**
	 * Places the pickers on date, then shows the dialog. The day index is the DAY_OF_YEAR distance
	 * from calendar; when date is in another year, the length of the current year is added.
	 */
	public void show(Date date) {
		Calendar nowCa = Calendar.getInstance();
		nowCa.setTimeInMillis(calendar.getTimeInMillis());

		Calendar aimCa = Calendar.getInstance();
		aimCa.setTime(date);

		// Calendar是否同年
		int nowYear = nowCa.get(Calendar.YEAR);
		int aimYear = aimCa.get(Calendar.YEAR);
		int max;
		if (aimYear == nowYear) {
			max = 0;
		} else {
			Calendar lastDayCa = Calendar.getInstance();
			// Month 11 is December, so this is the last day of the current year, and its
			// DAY_OF_YEAR is that year's length. For example, a base date of Dec 30 in a 365-day
			// year and a target of Jan 2 give 2+365-364 = 3.
			lastDayCa.set(nowYear, 11, 31, 12, 12, 12);
			max = lastDayCa.get(Calendar.DAY_OF_YEAR);
		}

		int aimDate = aimCa.get(Calendar.DAY_OF_YEAR) + max;
		int nowDate = nowCa.get(Calendar.DAY_OF_YEAR);
		int dayOfManth = aimDate - nowDate;
		datePicker.setValue(dayOfManth);

		int time = aimCa.get(Calendar.HOUR_OF_DAY) * 2
				+ (aimCa.get(Calendar.MINUTE) >= 30 ? 1 : 0);
		timePicker.setValue(time);

		super.show();
	}
}
