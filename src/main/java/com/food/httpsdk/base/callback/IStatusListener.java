/*
 * Listener for a request's start, result, failure with a Reason, and cancel.
 */
package com.food.httpsdk.base.callback;

public interface IStatusListener<T> {
	void onStart();

	void onSuccess(T result);

	void onFailed(Reason reason, String message);

	void onCanceld();

	void onResult(String result);

	public static enum Reason {
		NETWORK("请检查网络连接"), ERROR("JSON 解析出错"), CODE("");

		private String msg;

		Reason(String msg) {
			this.msg = msg;
		}

		/**
		 * This changes the shared enum constant, so every later user of that Reason sees the new
		 * text.
		 */
		public void setMessage(String msg) {
			this.msg = msg;
		}

		public String getMessage() {
			return msg;
		}
	}
}
