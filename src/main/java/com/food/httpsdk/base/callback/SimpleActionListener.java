/*
 * Default listener that logs each outcome and shows error toasts through the app-wide context. OK
 * only logs. Subclasses change reactions by overriding onError, onDefaultShow and onTimeOut, which
 * ERROR and HTTPERROR call after their own handling.
 */
package com.food.httpsdk.base.callback;

import android.content.Context;

import com.food.httpsdk.util.ResultCode;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.FoodApp;

import logic.util.UiUtil;
import logic.util.logutil.LogUtil;

import unnamed.ResponseCallback;

/**
 * Also a ResponseCallback, which the actions take: onSuccess and the two onError forms hand on to
 * OK, ERROR and HTTPERROR.
 */
public class SimpleActionListener<T> implements ActionListener<T>, ResponseCallback<T> {
	private static final String TAG = SimpleActionListener.class.getSimpleName();
	/**
	 * Static, so it is read once from FoodApp.sContext when the class is first initialised.
	 */
	private static Context context = FoodApp.sContext;
	private BaseBusinessActivity activity;
	private String action = "";

	public SimpleActionListener() {

	}

	public SimpleActionListener(BaseBusinessActivity activity) {
		this.activity = activity;
	}

	public SimpleActionListener(String action) {
		this.action = action;
	}

	/**
	 * Closes the loading UI only when built with an activity; nothing in this class calls it.
	 */
	public void onBack() {
		if (activity != null) {
			activity.closeLoading();
		}
	}

	@Override
	public void OK(T t) {
		LogUtil.i(TAG, action + " OK! ->" + t);
	}

	@Override
	public void ERROR(int code, String message) {
		LogUtil.w(TAG, action + " ERROR! -> code: " + code + " message: " + message);
		// Code 555 shows the server's message as is, 501 shows nothing, and other codes show
		// ResultCode's text; onError follows in every case.
		if (code == 555) {
			UiUtil.ToastShow(context, message);
		} else if (code != 501) {
			onDefaultShow(code);
		}
		onError();
	}

	protected void onDefaultShow(int code) {
		UiUtil.ToastShow(context, ResultCode.getResultText(code));
	}

	@Override
	public void HTTPERROR(int statusCode) {
		LogUtil.w(TAG, action + " HTTPERROR! -> " + statusCode);
		// Status -1 toasts "no network" and 0 goes to onTimeOut; any other status only reaches
		// onError.
		if (statusCode == -1) {
			UiUtil.ToastShow(context, "当前无网络");
		} else if (statusCode == 0) {
			onTimeOut();
		}
		onError();
	}

	protected void onTimeOut() {
		UiUtil.ToastShow(context, "数据加载失败");
	}

	protected void onError() {
	}

	@Override
	public void onSuccess(T t) {
		OK(t);
	}

	@Override
	public void onError(int code, String message) {
		ERROR(code, message);
	}

	@Override
	public void onError(int errorCode) {
		HTTPERROR(errorCode);
	}
}
