/*
 * Final step of password recovery: sets a new password for the phone number and SMS code received
 * as "phone" and "code" extras. Views are injected by annotation, and both the back and submit
 * views route to click. Submit runs validate, then doSubmit shows loading, disables the button and
 * sends mPassword1 together with the phone and code.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;

import luki.x.inject.annotation.ViewInject;

import unnamed.ResetPasswordCallback;

/**
 * 
 * 忘记密码：设置新密码
 */
public class ResetPasswordActivity extends BaseBusinessActivity{
	
	@ViewInject(click="click" , value=R.id.activity_reset_password_back)
	private View vBack;
	@ViewInject(R.id.activity_passreset_newpass1)
	private EditText mPasswordView1;
	@ViewInject(R.id.activity_passreset_newpass2)
	private EditText mPasswordView2;
	@ViewInject(click="click" , value=R.id.activity_passreset_setpass)
	public View mSubmitView;
	
	
	private String mPassword1;
	private String mPassword2;
	
	private String mPhone;
	private String mCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_reset_password);
		// Both extras come from the previous step; getStringExtra returns null if the extra is
		// missing.
		this.mPhone = getIntent().getStringExtra("phone");
		this.mCode = getIntent().getStringExtra("code");
	}
	
	void click(View view) {
		switch (view.getId()) {
		case R.id.activity_reset_password_back:
			finish();
			break;
		case R.id.activity_passreset_setpass:
			if(validate()) {
				doSubmit();
			}
			break;
		default:
			break;
		}
	}
	
	
	private void doSubmit() {
		showLoading();
		// Disabled while the request is pending to block duplicate submissions; this class never
		// enables it again.
		mSubmitView.setEnabled(false);
		ActionHelper.taskReset(context, mPhone, mCode, mPassword1,
				new ResetPasswordCallback(this));
	}

	// 新密码与确认密码相同
	private boolean validate() {
		mPassword1 = mPasswordView1.getText().toString().trim();
		mPassword2 = mPasswordView2.getText().toString().trim();
		// Length is checked only after the two fields match, so "abc" and "abc" pass the equality
		// test and then fail the 6 to 16 check.
		if (TextUtils.isEmpty(mPassword1)) {
			showToast("请输入新密码");
			return false;
		} else if (TextUtils.isEmpty(mPassword2)) {
			showToast("请输入确认密码");
			return false;
		} else if (!mPassword1.equals(mPassword2)) {
			showToast("两次输入的新密码不一致");
			return false;
		} else if(Util.NUllToString(mPassword1).length()<6 || Util.NUllToString(mPassword1).length()>16){
			showToast("密码应为6~16个字符");
			return false;
		}
		return true;
	}
	
}
