/*
 * Confirms a posted booking and picks a message by comparing the time of day of the serverTime
 * extra with a fixed 20:00:00 cutoff. One of two booking buttons is shown depending on whether an
 * eatId extra is present, and the buttons either close the screen or open MyBookActivity.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FileUtils2;

/**
 * 预约成功之后的提交界面
 * 
 */
public class BookingPostedActivity extends BaseBusinessActivity {

	private TextView tvBookingPosted;
	private ImageView ivBookingPosted;

	String currentTime = "20:00:00";// 客服下班时间
	private long serverTime;// 服务器时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		// The value is 0 when the extra is missing, which formats as the epoch's time of day in
		// the device time zone.
		serverTime = getIntent().getLongExtra("serverTime", 0);
		initView();
		if (getIntent().hasExtra("eatId")) {
			findViewById(R.id.btn_booking).setVisibility(View.GONE);
			findViewById(R.id.btn_booking2).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_booking2).setVisibility(View.GONE);
			findViewById(R.id.btn_booking).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	private void findViews() {
		setContentView(R.layout.activity_booking_posted);
		ivBookingPosted = (ImageView) findViewById(R.id.iv_booking_posted);
		tvBookingPosted = (TextView) findViewById(R.id.tv_booking_posted);
	}

	private void initView() {
		String currentTime = new SimpleDateFormat("HH:mm:ss").format(new Date(
				serverTime));
		// Both times get today's date prepended before parsing, so only the time of day is
		// compared. For example, 19:59:59 is before 20:00:00 and gets the short wait message,
		// while 20:00:00 itself gets the closed message.
		if (stringToLong(currentTime) < stringToLong(this.currentTime)) {
			tvBookingPosted.setText("预计需要2-10分钟");
			ivBookingPosted.setImageResource(R.drawable.ic_booking_posted);
		} else {
			tvBookingPosted.setText("客服休息啦~明早第一时间帮您处理");
			ivBookingPosted.setImageResource(R.drawable.ic_booking_posted1);
		}
	}

	private long stringToLong(String time) {

		long dateLong = 0;
		// Blank input or a parse failure returns 0, which compares as earlier than any parsed
		// time.
		if (!(FileUtils2.isBlank(time))) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINA);// 设置日期格式
			Date d;
			try {
				// getDate ends in a space, so the joined string matches the "yyyy-MM-dd HH:mm:ss"
				// pattern.
				d = df.parse(getDate() + time);
				dateLong = d.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return dateLong;
	}

	public String getDate() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ",
				Locale.CHINA);
		String data1 = format.format(date);
		return data1;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
		case R.id.btn_better4:
			finish();
			break;
		// Both ids open the booking list and then close this screen.
		case R.id.btn_better:
		case R.id.tv_group_purchase:
			startActivity(new Intent(this, MyBookActivity.class));
			finish();
			break;
		}
	}
}
