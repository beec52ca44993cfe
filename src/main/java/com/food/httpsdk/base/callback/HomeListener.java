/*
 * Counts failures from ERROR and HTTPERROR in times, and through onError asks for a retry via
 * onReGetData or gives up via onFailed.
 */
package com.food.httpsdk.base.callback;

import logic.util.logutil.LogUtil;

public class HomeListener<T> implements ActionListener<T> {

	protected int times;

	@Override
	public void OK(T t) {
	}

	@Override
	public void ERROR(int code, String message) {
		times++;
		onError();
	}

	@Override
	public void HTTPERROR(int statusCode) {
		times++;
		onError();
	}

	protected void onError() {
		if (isContinueGetData()) {
			onReGetData();
		} else {
			LogUtil.e(HomeListener.class.getSimpleName(), "Failed to get data");
			onFailed();
		}
	}

	protected void onFailed() {

	}

	protected void onReGetData() {

	}

	public void reset() {
		times = 0;
	}

	protected boolean isContinueGetData() {
		// Example: failures one and two (times 1, 2) retry; the third makes times 3, which logs
		// and calls onFailed until reset.
		return times < 3;
	}
}
