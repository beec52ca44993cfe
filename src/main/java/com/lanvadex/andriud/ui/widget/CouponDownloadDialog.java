/*
 * Collects a phone number in a dialog and requests a coupon download for it. The constructor
 * inflates the layout, pre-fills the field with the phone stored under "last_phone", and sends
 * both buttons to one shared click listener, which calls clickOk or clickCancel. clickOk checks
 * the number, closes the dialog, then hands couponId, the number and a callback holding this
 * dialog to ActionHelper.taskDownCoupons.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;
import com.lanvadex.android.tastyfood.R;

import unnamed.CouponDownloadCallback;
import unnamed.CouponDownloadClickListener;
import unnamed.FileUtils2;
import unnamed.PrefsUtil;

public class CouponDownloadDialog extends Dialog {
	public interface Listener {
		public void onSelect(boolean isOk);
	}

	private View vCancel;
	private View vOk;
	private EditText	etTxt;
	public Activity activity;
	/**
	 * Stays null until setCouponId runs; clickOk passes whatever it holds at that moment.
	 */
	private Long couponId;

	public Listener listener;

	public CouponDownloadDialog(Activity activity) {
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
				R.layout.partner_info_phone, null);
		vOk = v.findViewById(R.id.partner_info_phone_tv_ok);
		vCancel = v.findViewById(R.id.partner_info_phone_tv_cancel);
		etTxt = (EditText)v.findViewById(R.id.partner_info_phone_et);
		// The default is an empty string, so the field starts empty when nothing is stored yet.
		etTxt.setText(PrefsUtil.getString(activity, "last_phone", ""));

		this.setContentView(v);
	}

	private void setListeners() {
		CouponDownloadClickListener couponDownloadClickListener = new CouponDownloadClickListener(this, null);
		vOk.setOnClickListener(couponDownloadClickListener);
		vCancel.setOnClickListener(couponDownloadClickListener);
	}

	public void clickCancel() {
		dismiss();
	}

	public void clickOk() {
		//手机号码
		String cellPhone = etTxt.getText().toString();
		//判断手机号码
		if(TextUtils.isEmpty(cellPhone)){
			FileUtils2.showShortText(activity, "请输入手机号码");
			return;
		}else if(!Util.isMobile(cellPhone)){
			FileUtils2.showShortText(activity, "请输入正确手机号码");
			return;
		}
		// The dialog closes before the request starts, so any result reaches the user only through
		// CouponDownloadCallback.
		dismiss();
		ActionHelper.taskDownCoupons(activity, couponId, cellPhone, 
				new CouponDownloadCallback(this));
	}

	public void setCouponId(long couponId) {
		this.couponId = couponId;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
