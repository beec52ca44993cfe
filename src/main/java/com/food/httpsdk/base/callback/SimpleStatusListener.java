/*
 * Logs each lifecycle callback as TAG and action, both of which default to the runtime class's
 * simple name.
 */
package com.food.httpsdk.base.callback;

import logic.util.logutil.LogUtil;

public class SimpleStatusListener<T> implements IStatusListener<T> {
	private String TAG = getClass().getSimpleName();
	private String action = getClass().getSimpleName();

	public SimpleStatusListener() {

	}

	/**
	 * Lets callers pick the log tag and the label that prefixes every message.
	 */
	public SimpleStatusListener(String TAG, String action) {
		this.TAG = TAG;
		this.action = action;
	}

	@Override
	public void onStart() {
		LogUtil.i(TAG, action + " onStart!");
	}

	@Override
	public void onSuccess(T t) {
		// Expects a non-null result, because toString is called on it.
		LogUtil.i(TAG, action + " onSuccess! ->" + t.toString());
	}

	@Override
	public void onFailed(IStatusListener.Reason r, String msg) {
		LogUtil.w(TAG, action + " onFailed! -> reason: " + r.toString() + r.getMessage() + " msg: " + msg);
	}

	@Override
	public void onCanceld() {
		LogUtil.i(TAG, action + " onCanceld!");
	}

	@Override
	public void onResult(String result) {
		LogUtil.i(TAG, action + " onResult! -> result:" + result);
	}

}
