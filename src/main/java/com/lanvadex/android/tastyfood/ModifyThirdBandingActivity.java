/*
 * Binds a phone number to an account signed in through a third-party login. One phone field is
 * restored from the FIRST_BIND_PHONE preference, and an SMS code of type 3 is requested for it.
 * Saving calls taskChangePhone with a null original number and bind type 1. Each onResume restarts
 * the resend countdown from the time stored under FIRST_GET_CODE_TIME.
 */
package com.lanvadex.android.tastyfood;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;

import unnamed.DateUtils2;
import unnamed.PrefsUtil;
import unnamed.FileUtils2;
import unnamed.FirstCodeCountdownCallback;
import unnamed.FirstSmsCodeCallback;
import unnamed.FirstChangePhoneCallback;
import unnamed.FirstCancelBindListener;
import unnamed.FirstConfirmBindListener;

/**
 * 第三方登录绑定页面
 */
public class ModifyThirdBandingActivity extends BaseBusinessActivity implements View.OnClickListener {
	public EditText etPhone;// 手机号
	private EditText etCode;// 验证码
	private Button saveBtn;// 确定按钮
	public TextView tvCode;// 获取验证码
	private ImageView backImg;
	/**
	 * Kept separate from the keys used by ModifyBandingActivity, so the two screens run separate
	 * countdowns.
	 */
	public static final String FIRST_GET_CODE_TIME = "first_get_code_time";// 保存获取验证码点击的时间
	public static final String FIRST_BIND_PHONE = "first_bind_phone";// 保存新手机号
	/**
	 * Set when the dialog is first shown; nothing in this class clears it.
	 */
	public boolean dialogIsShow = false;// 对话框是否显示
	private AlertDialog.Builder dialogBuilder;

	/**
	 * 查找View
	 */
	private void findViews() {
		setContentView(R.layout.third_bind);
		etPhone = (EditText) findViewById(R.id.et_third_phone);
		etCode = (EditText) findViewById(R.id.et_third_code);
		tvCode = (TextView) findViewById(R.id.tv_third_code);
		saveBtn = (Button) findViewById(R.id.third_bind_save_bt);
		backImg = (ImageView) findViewById(R.id.third_bind_back);

		// 恢复手机号
		String phone = PrefsUtil.getString(context, FIRST_BIND_PHONE, "");
		if (!TextUtils.isEmpty(phone)) {
			etPhone.setText(phone);
		}
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		tvCode.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		backImg.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		setListener();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Restarted on every resume so the countdown survives leaving the screen.
		DateUtils2.startResendCountdown(tvCode, FIRST_GET_CODE_TIME, "获取验证码", new FirstCodeCountdownCallback(this));
	}

	/**
	 * 获取验证码
	 */
	private void getSmsCode() {
		// Unlike save, this text is not trimmed before it is validated and sent.
		String phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			FileUtils2.showShortText(this, "请输入手机号");
		} else if (!Util.isMobile(phone)) {
			FileUtils2.showShortText(this, "请输入有效手机号");
		} else {
			// 倒计时
			tvCode.setEnabled(false);
			ActionHelper.taskSmsCode(this, phone, 3, new FirstSmsCodeCallback(this, phone));
		}
	}

	/**
	 * 绑定手机号
	 *
	 * @param bindType 绑定类型
	 */
	public final void save(final int bindType) {
		String phone = etPhone.getText().toString().trim();
		String auth = etCode.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			FileUtils2.showShortText(this, "请输入手机号");
			return;
		} else if (!Util.isMobile(phone)) {
			FileUtils2.showShortText(this, "请输入有效手机号");
			return;
		} else if (TextUtils.isEmpty(auth)) {
			FileUtils2.showShortText(this, "请输入验证码");
			return;
		}
		// 原账号为null
		ActionHelper.taskChangePhone(context, null, phone, auth, bindType,
				new FirstChangePhoneCallback(this, phone));
	}

	public final void showDialog() {
		dialogBuilder = new AlertDialog.Builder(this).setMessage("该手机号已是114订餐账号，继续绑定则解除该账号，是否继续？");
		dialogBuilder.setPositiveButton("确定", new FirstConfirmBindListener(this)).setNeutralButton("取消",
				new FirstCancelBindListener(this));
		// The dialog is shown at most once for each instance of the screen.
		if (!dialogIsShow) {
			dialogIsShow = true;
			dialogBuilder.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_third_code:
				// 获取验证码
				getSmsCode();
				break;
			case R.id.third_bind_save_bt:
				// Bind type 1 is used for this third-party binding.
				save(1);
				break;
			case R.id.third_bind_back:
				finish();
				break;
		}
	}
}
