/*
 * Registers a new account from a phone number, SMS code, password, repeated password and an
 * agreement checkbox. The code button starts disabled; getsmscode checks the phone and requests a
 * code. Submitting runs check(true), which validates every field in a fixed order and then sends
 * the registration through loginToMain. A receiver registered in onCreate and removed in onDestroy
 * can call onReBind, which resends the registration with the values check last stored. Each
 * onResume restarts the resend countdown stored under REG_TIME. When the "temp" extra is 1,
 * leaving the page sets a RESULT_OK result for the caller.
 */
package com.lanvadex.android.tastyfood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;

import unnamed.DateUtils2;
import unnamed.PrefsUtil;
import unnamed.UiUtils;
import unnamed.RegisterReBindReceiver;
import unnamed.RegisterAccountEnabler;
import unnamed.RegisterCodeCallback;
import unnamed.RegisterSuccessCallback;
import unnamed.AccountTextWatcher;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseBusinessActivity {
	
	/**
	 * 注册页面手机号字段
	 */
	public static final String ACCOUNT = "register_account";
	
	/**
	 * 注册页面上次重发时间
	 */
	public static final String REG_TIME = "register_regTime";

	/*
	 * 手机号码
	 */
	public String mAccount;

	/**
	 * 验证码
	 */
	private String mCode;

	/**
	 * 密码
	 */
	private String mPassword;

	/**
	 * 重复输入的密码
	 */
	private String mRepeatPassword;
	
	private Intent intent;

	//输入框定义：
	public EditText mAccountView;
	public EditText mCodeView;
	private EditText mPasswordView;
	private EditText mRepeatPasswordView;
	private CheckedTextView mProtocolView;
	public Context context;
	/**
	 * Read from the "temp" extra in onCreate; it is -1 when the extra is absent, and only the
	 * value 1 makes back navigation return a result.
	 */
	private int temp = 0;

	/**
	 * 广播接收者
	 */
	private ReceiveBroadCast receiveBroadCast;
	
	/**
	 * 获取验证码按钮
	 */
	public TextView mGetCodeView;

	/**
	 * 校验注册信息
	 * @param loginNow 校验通过后是否立即提交注册
	 * @return 是否校验通过
	 */
	private boolean check(boolean loginNow) {
		// Trimmed values are kept in fields, not locals, because loginToMain and onReBind send
		// these stored values later.
		mAccount = mAccountView.getText().toString().trim();
		mCode = mCodeView.getText().toString().trim();
		mPassword = mPasswordView.getText().toString().trim();
		mRepeatPassword = mRepeatPasswordView.getText().toString().trim();
		// The checks run in this order and stop at the first failure, so only one toast appears;
		// for example, an empty code with a bad password reports only the code.
		if (Util.isEmpty(mAccount)) {
			showToast("手机号码不能为空");
			return false;
		} else if (!Util.isMobile(mAccount)) {
			showToast("请输入正确的手机号码");
			return false;
		} else if (Util.isEmpty(mCode)) {
			showToast("验证码不能为空");
			return false;
		} else if (Util.isEmpty(mPassword)) {
			showToast("密码不能为空");
			return false;
		} else if(Util.NUllToString(mPassword).length()<6 || Util.NUllToString(mPassword).length()>16){
			showToast("密码应为6~16个字符");
			return false;
		} else if (Util.isEmpty(mRepeatPassword)) {
			showToast("确认密码不能为空");
			return false;
		} else if (!mRepeatPassword.equals(mPassword)) {
			showToast("两次密码输入不一致");
			return false;
		} else if (!mProtocolView.isChecked()) {
			showToast("请选择同意114订餐用户使用协议");
			return false;
		} 
		// The loading indicator is shown before the request starts, so the callback is the one
		// expected to hide it.
		if(loginNow){
			showLoading();
			loginToMain();
		}
		return true;
	}

	/**
	 * 查找视图类
	 */
	private void findViews() {
		setContentView(R.layout.activity_register);
		mAccountView = (EditText) findViewById(R.id.activity_register_account);
		mCodeView = (EditText)findViewById(R.id.activity_register_code);
		mPasswordView = (EditText) findViewById(R.id.activity_register_password);
		mRepeatPasswordView = (EditText) findViewById(R.id.activity_register_repeat_password);
		mProtocolView = (CheckedTextView) findViewById(R.id.activity_register_protocol);
		mGetCodeView = (TextView) findViewById(R.id.activity_register_code_get);
		// Disabled at start; the watcher added below gets the activity and the phone field to
		// decide when to enable it.
		mGetCodeView.setEnabled(false);
		//输入手机号时判断是否启用获取验证码按钮
		mAccountView.addTextChangedListener(new AccountTextWatcher(this, mAccountView));
        // Runs after the watcher is attached, so restoring the saved number also fires the watcher
        // for that text.
        mAccountView.setText(PrefsUtil.getString(RegisterActivity.this, ACCOUNT, ""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		findViews();
		intent = this.getIntent();
		temp = intent.getIntExtra("temp", -1);
		//注册广播接收器
		receiveBroadCast = new ReceiveBroadCast(this, new RegisterReBindReceiver(this));
		registerReceiver(receiveBroadCast, new IntentFilter("com.lanvadex.android.tastyfood.ReceiveBroadCast.bind"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check and the reset to null keep a second onDestroy pass from unregistering
		// twice.
		if (receiveBroadCast != null) {
			unregisterReceiver(receiveBroadCast);
			receiveBroadCast = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set before the default back handling finishes the activity, so the caller
		// sees "ok" only when temp is 1.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(temp == 1){
				Intent intent = new Intent();  
				intent.putExtra("result", "ok");
				setResult(Activity.RESULT_OK, intent);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// 提交注册
			case R.id.activity_register_submit:
				check(true);
				break;
			case R.id.activity_register_back:
				if(temp == 1){
					Intent intent = new Intent();  
					intent.putExtra("result", "ok");  
					setResult(Activity.RESULT_OK, intent);
				}
				finish();
				break;
			case R.id.activity_register_code_get:
				getsmscode();
				break;
			case R.id.activity_register_protocol:
				mProtocolView.toggle();
				break;
			case R.id.activity_register_protocol_click:
				startActivity(new Intent(this, UserProtocolActivity.class));
			break;
		}
	}

	/**
	 * 获取注册验证码
	 */
	private void getsmscode() {
		mAccount = mAccountView.getText().toString().trim();
		if (Util.isEmpty(mAccount)) {
			UiUtils.showToast(context, "手机号码不能为空");
		} else if (!Util.isMobile(mAccount)) {
			UiUtils.showToast(context, "请输入正确的手机号码");
		}else{
			// Disabled before the request so repeated taps cannot send several codes; nothing in
			// this method enables it again.
			mGetCodeView.setEnabled(false);
			// The value 1 is passed here, while the password-recovery screen passes 2 to the same
			// call.
			ActionHelper.taskSmsCode(this,mAccount,1 ,new RegisterCodeCallback(this));
		}
	}

	/**
	 * 发送注册请求
	 */
	private void loginToMain() {
		//注册请求
		ActionHelper.taskRegisterByPhone(
				RegisterActivity.this,
				mAccount,
				mPassword,
				mCode,
				new RegisterSuccessCallback(this));
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	/**
	 * Sends the registration again without validating, using the account, password and code that
	 * the last check call stored.
	 */
	public final void onReBind() {
		loginToMain();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the page continues the countdown stored under
		// REG_TIME instead of resetting the button.
		DateUtils2.startResendCountdown(mGetCodeView, REG_TIME, "获取验证码", new RegisterAccountEnabler(this));
	}
}
