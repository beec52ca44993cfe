/*
 * Runs a POST on the calling thread, reads a JSON body holding code and result, and stores either
 * the converted result or a message on the task itself. It then sends a Message carrying the task
 * to one shared main-looper handler. That handler picks OK, ERROR or HTTPERROR from the what code
 * and disposes the task. Subclasses supply the Gson target type or override from.
 */
package com.food.httpsdk.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.food.httpsdk.base.callback.ActionListener;
import com.food.httpsdk.util.NetUtil;
import com.food.httpsdk.util.ResultCode;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import logic.util.logutil.LogUtil;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST请求：在线程中执行，结果在主线程通过ActionListener返回
 * <p>what：100成功，大于100为接口返回码，-1无网络，0超时，-2网络异常，-4数据解析异常，-100其他异常
 */
public abstract class AbstractHttpPost<T> extends AbstractHttpBase {

	protected static final Gson GSON = new Gson();
	/**
	 * Static and bound to the main looper, so every post's callbacks run on the UI thread; msg.obj
	 * tells the handler which task a message belongs to.
	 */
	private static final Handler handler = new ResultHandler();

	protected ActionListener<T> listener;
	private T result;
	private String message;

	public AbstractHttpPost(Context context, ActionListener<T> listener) {
		super(context);
		this.listener = listener;
	}

	protected abstract Type getFromType();

	protected T from(String result) throws Exception {
		return GSON.fromJson(result, getFromType());
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		msg.obj = this;
		try {
			if (NetUtil.isNetworkConnected(context)) {
				HttpResponse res = sendDate(Method.POST, null, null);
				JSONObject json = new JSONObject(entityToString(res.getEntity()));
				int code = json.getInt("code");
				String result = json.getString("result");
				LogUtil.d(TAG, "CMD->" + getCmd() + " [code]:" + code + " [result]:" + result);
				msg.what = code;
				if (code == 100) {
					// what is already 100 at this point; if from throws, the catch overwrites it,
					// and a Gson failure, not being a JSONException, becomes -100.
					this.result = from(result);
				} else if (TextUtils.isEmpty(result)) {
					this.message = ResultCode.getResultText(code);
				} else {
					this.message = result;
				}
			} else {
				msg.what = -1;
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e.toString(), e);
			if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
				msg.what = 0;
			} else if (e instanceof SocketException) {
				msg.what = -2;
			} else if (e instanceof JSONException) {
				msg.what = -4;
			} else {
				msg.what = -100;
			}
			this.message = e.getMessage();
		}
		// Reached both after success and after any Exception, so the listener hears back in either
		// case.
		msg.sendToTarget();
	}

	private static final class ResultHandler extends Handler {

		ResultHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			AbstractHttpPost<Object> task = (AbstractHttpPost<Object>) msg.obj;
			if (task.listener != null) {
				if (msg.what == 100) {
					task.listener.OK(task.result);
				} else if (msg.what > 100) {
					task.listener.ERROR(msg.what, task.message);
				} else {
					// Any what under 100 lands here, whether run set it or the server sent it as a
					// code.
					task.listener.HTTPERROR(msg.what);
				}
			}
			// Disposed even when there is no listener.
			task.dispose();
		}
	}
}
