/*
 * A filter dialog for group-buy shops that tracks three on/off options as 0/1 flags and reports
 * them, with gbType, to a Listener. Every clickable view shares one
 * GrouponShopScreenClickListener, which calls back into the click methods here. Each checkbox also
 * gets its own change listener that receives this dialog. The flags start at 0, live only in this
 * object and reach the Listener only through clickCancel.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import unnamed.GrouponRb1CheckListener;
import unnamed.GrouponRb2CheckListener;
import unnamed.GrouponRb3CheckListener;
import unnamed.GrouponRb4CheckListener;
import unnamed.GrouponRb5CheckListener;
import unnamed.GrouponRb6CheckListener;
import unnamed.GrouponRb7CheckListener;
import unnamed.GrouponShopScreenClickListener;

public class GrouponShopScreenDialog extends Dialog {
	public interface Listener {
		public void onSelect(int starLevel, int opFlag, int isVoucher, String gbType);
	}

	private CheckedTextView ctvNoAppoint;
	private CheckedTextView ctvFourLevel;
	private CheckedTextView ctvVouchers;
	/**
	 * These are public fields. Each checkbox gets both a change listener and the shared click
	 * listener.
	 */
	public CheckBox rb1, rb2, rb3, rb4,rb5,rb6, rb7;
	private TextView tvFinish;
	private Activity activity;
	/**
	 * Starts empty and is passed unchanged to onSelect; no method in this class assigns it.
	 */
	public String gbType = "";

	/**
	 * Each of these three flags is 1 while its checked text view is checked and 0 otherwise.
	 */
	int starLevel;
	int opFlag;
	int isVoucher;

	private Listener listener;

	public GrouponShopScreenDialog(Activity activity) {
		super(activity, R.style.MyDialog);
		this.setCanceledOnTouchOutside(true);
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		findViews();
		setListeners();
	}

	private void checkBoxCheck() {
		rb1.setOnCheckedChangeListener(new GrouponRb1CheckListener(this));
		rb2.setOnCheckedChangeListener(new GrouponRb2CheckListener(this));
		rb3.setOnCheckedChangeListener(new GrouponRb3CheckListener(this));
		rb4.setOnCheckedChangeListener(new GrouponRb4CheckListener(this));
		rb5.setOnCheckedChangeListener(new GrouponRb5CheckListener(this));
		rb6.setOnCheckedChangeListener(new GrouponRb6CheckListener(this));
		rb7.setOnCheckedChangeListener(new GrouponRb7CheckListener(this));
	}

	private void findViews() {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.gpour_shop_screen_dialog, null);
		tvFinish = (TextView) v.findViewById(R.id.finished);
		ctvNoAppoint = (CheckedTextView) v
				.findViewById(R.id.ctv_no_appoint);
		ctvFourLevel = (CheckedTextView) v
				.findViewById(R.id.ctv_up_4_star_level);
		ctvVouchers = (CheckedTextView) v.findViewById(R.id.ctv_vouchers);
		rb1 = (CheckBox) v.findViewById(R.id.rb_no_limit);
		rb2 = (CheckBox) v.findViewById(R.id.rb_single);
		rb3 = (CheckBox) v.findViewById(R.id.rb_double);
		rb4 = (CheckBox) v.findViewById(R.id.rb_three_to_four);
		rb5 = (CheckBox) v.findViewById(R.id.rb_five_to_eight);
		rb6 = (CheckBox) v.findViewById(R.id.rb_up_eight);
		rb7 = (CheckBox) v.findViewById(R.id.rb_other);

		this.setContentView(v);
	}

	private void setListeners() {
		GrouponShopScreenClickListener l = new GrouponShopScreenClickListener(this, null);
		ctvNoAppoint.setOnClickListener(l);
		ctvFourLevel.setOnClickListener(l);
		ctvVouchers.setOnClickListener(l);
		// The change listeners are attached before the click listeners, and both stay on every
		// checkbox.
		checkBoxCheck();
		rb1.setOnClickListener(l);
		rb2.setOnClickListener(l);
		rb3.setOnClickListener(l);
		rb4.setOnClickListener(l);
		rb5.setOnClickListener(l);
		rb6.setOnClickListener(l);
		rb7.setOnClickListener(l);
		
		tvFinish.setOnClickListener(l);
	}

	public void click4Star() {
		// Toggles first, then reads the new state, so the flag matches what the view shows after
		// the tap.
		ctvFourLevel.toggle();
		if(ctvFourLevel.isChecked()){
			starLevel = 1;
		}else{
			starLevel = 0;
		}
	}

	public void clickCancel() {
		// setListener must have been called before this runs. The flags are reported before the
		// dialog closes.
		listener.onSelect(starLevel, opFlag, isVoucher, gbType);
		dismiss();
	}

	public void clickNoAppoint() {
		ctvNoAppoint.toggle();
		if(ctvNoAppoint.isChecked()){
			opFlag = 1;
		}else{
			opFlag = 0;
		}
	}

	/**
	 * Closes the dialog, finishes the host activity, then starts ShopDetailActivity from it.
	 */
	void clickOk() {
		dismiss();
		activity.finish();
		Intent i = new Intent(activity, ShopDetailActivity.class);
		activity.startActivity(i);
	}

	public void clickRb(int which) {
	}

	public void clickVouchers() {
		ctvVouchers.toggle();
		if(ctvVouchers.isChecked()){
			isVoucher = 1;
		}else{
			isVoucher = 0;
		}
	}

	/** 设置data更新事件监听器 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

}
