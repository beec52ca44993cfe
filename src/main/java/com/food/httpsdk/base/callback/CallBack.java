/*
 * Three callbacks: JSON on success, type and message on failure, or error.
 */
package com.food.httpsdk.base.callback;

public interface CallBack {
	void onSuccess(String json);
	void onFailed(String type, String msg);
	void onError();
}
