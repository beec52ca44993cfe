/*
 * Lets the user log in with an account and password, pre-filled from the current user stored by
 * UserDao. The login request goes through ActionHelper to LoginCallback. A receiver for the bind
 * broadcast action is registered in onCreate and removed in onDestroy. The optional "to" class and
 * "extras" bundle from the intent are kept in public fields and are null when absent. On resume, a
 * user who is already logged in gets RESULT_OK and the screen closes.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;

import logic.bean.UserBean;

import unnamed.LoginCallback;
import unnamed.LoginReceiveListener;
import unnamed.PasswordClearWatcher;
import unnamed.UiUtils;
import unnamed.UserDao;
import unnamed.UserSession;

public class LoginActivity extends BaseBusinessActivity {

	public static final String USER_BEAN = "user bean";

	private UserDao dao;
	public Context context;
	private BaseBusinessActivity.ReceiveBroadCast receiveBroadCast;

	private EditText mLoginPhoneView;
	public EditText mLoginPasswordView;
	public Class<?> to;
	public Bundle extras;

	private String mLoginPhone;
	private String mLoginPassword;

	private void findViews() {
		setContentView(R.layout.activity_login);
		dao = UserDao.getInstance(this);
		mLoginPhoneView = (EditText) findViewById(R.id.login_phone);
		mLoginPasswordView = (EditText) findViewById(R.id.login_password);
		UserBean currentUser = dao.getCurrentUser();
		if (currentUser != null && currentUser.getAccount() != null) {
			mLoginPhoneView.setText(currentUser.getAccount());
		}
		if (currentUser != null && currentUser.getPassword() != null) {
			mLoginPasswordView.setText(currentUser.getPassword());
		}
	}

	private void login() {
		// The account is trimmed but the password is not, so spaces in a password are sent as
		// typed; the account is checked before the password.
		mLoginPhone = mLoginPhoneView.getText().toString().trim();
		mLoginPassword = mLoginPasswordView.getText().toString();
		if (Util.isEmpty(mLoginPhone)) {
			UiUtils.showToast(context, "请输入账号");
		} else if (Util.isEmpty(mLoginPassword)) {
			UiUtils.showToast(context, "请输入密码");
		} else {
			showLoading("登录中...");
			loginToactivity();
		}
	}

	private void loginToactivity() {
		ActionHelper.taskLogin(context, mLoginPhone, mLoginPassword, 1,
				new LoginCallback(this));
	}

	/**
	 * Sends the login again with the last validated fields, without reading the edit texts again.
	 */
	public final void onReBind() {
		loginToactivity();

	}

	private void setListeners() {
		mLoginPhoneView.addTextChangedListener(new PasswordClearWatcher(this));
	}

	void clickRegister() {
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back_in:
			finish();
			break;
		case R.id.login:
			login();
			break;
		case R.id.register:
			clickRegister();
			break;
		case R.id.forget_pass_word: // 忘记密码
			Intent intent = new Intent(this, RetrievePasswordActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.findViews();
		this.setListeners();
		// Clearing the field after unregistering in onDestroy keeps the receiver from being
		// unregistered twice.
		receiveBroadCast = new ReceiveBroadCast(this, new LoginReceiveListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lanvadex.android.tastyfood.ReceiveBroadCast.bind");
		this.registerReceiver(receiveBroadCast, filter);

		Intent intent = getIntent();
		to = intent.hasExtra("to") ? (Class<?>) intent
				.getSerializableExtra("to") : null;
		extras = intent.hasExtra("extras") ? intent
				.getBundleExtra("extras") : null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiveBroadCast != null) {
			this.unregisterReceiver(receiveBroadCast);
			receiveBroadCast = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also covers returning here from the register or retrieve-password screens after a login.
		if (UserSession.isLogin()) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
