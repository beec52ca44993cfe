/*
 * First step of password recovery: checks the phone number and SMS code before moving to the
 * new-password step. Views are injected by annotation, and onCreate fills in the phone saved under
 * RETRIEVE_PHONE. getCode validates the phone, disables the code button and requests an SMS with
 * type 2. The next-step button runs validate, then doSubmit sends the code for checking with
 * RetrievePasswordNextCallback. Each onResume restarts the resend countdown stored under
 * RETRIEVE_TIME.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;

import luki.x.inject.annotation.ViewInject;
import luki.x.inject.annotation.ViewListener;

import unnamed.DateUtils2;
import unnamed.PrefsUtil;
import unnamed.StringUtils;
import unnamed.InputType;
import unnamed.UiUtils;
import unnamed.RetrievePasswordEnabler;
import unnamed.RetrievePasswordCodeCallback;
import unnamed.RetrievePasswordNextCallback;

/**
 * 忘记密码：验证手机号
 *
 */
public class RetrievePasswordActivity extends BaseBusinessActivity{

	@ViewInject(R.id.activity_passreset_phone)
	public EditText mAccountView;
	
	@ViewInject(R.id.activity_passreset_getcode)
	public TextView mGetCodeView;
	
	@ViewInject(R.id.activity_passreset_code)
	private EditText mCodeView;
	
	public String mAccount;
	public String mCode;
	
	
	/**
	 * Only the next-step and get-code views are bound to this handler by the annotation.
	 */
	@ViewListener({R.id.activity_passreset_nextstep, R.id.activity_passreset_getcode})
	public void onClick( View  v){
		switch(v.getId()) {
		case R.id.activity_retrieve_password_back:
			finish();
			break;
		case R.id.activity_passreset_getcode:
			getCode();
			break;
		case R.id.activity_passreset_nextstep:
			if(validate()) {
				doSubmit();
			}
			break;
		}
	}
	
	
	/**
	 * Preference keys: RETRIEVE_TIME holds the countdown state for the code button, and
	 * RETRIEVE_PHONE holds the remembered phone number read in onCreate.
	 */
	public String RETRIEVE_TIME = "retrieve_key";
	public String RETRIEVE_PHONE = "retrieve_phone";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_reset_phone);
    	//查看是否保存过之前输入的手机号
    	String retrievePhone = PrefsUtil.getString(context, RETRIEVE_PHONE, null);
    	// The field is filled only when a non-empty number was saved, so a first visit keeps the
    	// field empty.
    	if (!TextUtils.isEmpty(retrievePhone)) {
	    	mAccountView.setText(retrievePhone);
    	}
    }
	
    
    /**
     * 获取验证码
     */
    
	private void getCode() {
		mAccount = mAccountView.getText().toString().trim();
		if (Util.isEmpty(mAccount)) {
			UiUtils.showToast(context, "手机号码不能为空");
		} else if (!Util.isMobile(mAccount)) {
			UiUtils.showToast(context, "请输入正确的手机号码");
		}else{
			// Disabled before the request to block repeated sends; the countdown enabler created
			// in onResume is tied to the same button.
			mGetCodeView.setEnabled(false);
			ActionHelper.taskSmsCode(this,mAccount,2 ,new RetrievePasswordCodeCallback(this));
		}
	}
    
    
	private void doSubmit() {
		showLoading();
		// mAccount and mCode were just stored by validate, so doSubmit must run only after
		// validate returns true.
		ActionHelper.taskCheckCode(context, mAccount, 2, mCode,
				new RetrievePasswordNextCallback(this));
	}

	private boolean validate() {
		mAccount = mAccountView.getText().toString().trim();
		mCode = mCodeView.getText().toString().trim();
		// 手机号验证
		if (TextUtils.isEmpty(mAccount)) {
			showToast("手机号码不能为空");
			return false;
		} else if (StringUtils.detectInputType(mAccount) != InputType.PHONE) {
			showToast("请输入正确的手机号码");
			return false;
		} else if (TextUtils.isEmpty(mCode)) {
			showToast("请输入验证码");
			return false;
		}
		return true;
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Restarted on every resume so the button keeps counting down after leaving and returning
    	// to the page.
    	DateUtils2.startResendCountdown(mGetCodeView, RETRIEVE_TIME, "获取验证码", new RetrievePasswordEnabler(this));
    }
}
