/*
 * Runs one request on its own thread and reports the outcome through a shared Handler. In run,
 * onDataGet may supply the data; otherwise, when the network is up, sendDate posts the request and
 * the reply is read as JSON with code and result. On code 100 the result becomes T through Gson
 * and getFromType and is passed to onDataSave. The outcome goes into a Message (what, a Bundle
 * with data or msg, obj = this) that ResultHandler turns into listener calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.food.httpsdk.util.NetUtil;
import com.food.httpsdk.util.ResultCode;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采用异步方式请求
 */
public abstract class AsyncHttpTask<T> extends HttpAction {

    protected static final long TIME_DAY = 24 * 60 * 60 * 1000L;
    protected static final long TIME_HOUR = 3600 * 1000L;
    protected static final long TIME_MINUTE = 60 * 1000L;
    protected static final Gson GSON = new Gson();
    /**
     * One Handler for all tasks; it is built without a Looper, so it is bound to the thread that
     * first loads this class.
     */
    protected static final Handler handler = new ResultHandler();

    protected ResponseCallback<T> listener;
    boolean isCancel;

    public AsyncHttpTask(Context context, ResponseCallback<T> listener) {
        super(context);
        // Defaults to a no-op adapter so ResultHandler can call the listener without null checks.
        this.listener = new TaskListenerAdapter(this);
        if (listener != null) {
            this.listener=listener;
        }
    }

    /**
     * 得到网络异常后消息在消息队列中的标志
     */
    private int getMessageWhat(Throwable e) {
        // Maps a failure to msg.what: timeouts give 0, other socket errors -2, JSON errors -4, and
        // anything else or null gives -100. ResultHandler reads a Throwable only for -100.
        int what = 0;
        if (e != null) {
            if (e instanceof ConnectTimeoutException
                    || e instanceof SocketTimeoutException) {// 处理请求超时
                what = 0;
            } else if (e instanceof SocketException) {// /处理网络请求异常
                what = -2;
            } else if (e instanceof JSONException) {// 数据解析异常
                what = -4;
            } else {
                what = -100;
            }
            e.printStackTrace();
            System.err.println("---(" + what + ")--" + e.getMessage() + "--");
        } else {
            what = -100;
        }

        return what;
    }

    /**
     * Only suppresses the callbacks in ResultHandler; the request itself keeps running.
     */
    public void cancel() {
        isCancel = true;
    }

    protected T from(String rawData) {
        // getFromType supplies the full generic Type, which T alone cannot give after erasure.
        return GSON.<T>fromJson(rawData, getFromType());
    }

    protected abstract Type getFromType();

    protected void onSuccess(String rawData) {
    }


    protected boolean isFailure() {
        return false;
    }

    /**
     * A non-null result skips the request, but it must be Serializable, or the cast in run throws
     * and the task reports -100.
     */
    protected T onDataGet() {
        return null;
    }

    /**
     * 请求成功并解析出数据后调用
     *
     * @param t 业务对象
     */
    protected void onDataSave(T t) {
        // do nothing
    }

    protected void onDispose() {
    }

    @Override
    public void run() {
        DebugLog.info(TAG, "cmd -> " + getCmd());
        Message msg = handler.obtainMessage();
        msg.obj = this;
        Bundle data = new Bundle();
        msg.setData(data);
        // 100 is the success code: the cached path keeps it, and the network path overwrites it
        // with the server code.
        msg.what = 100;
        try {
            T t = null;
            if (!isFailure()) {
                t = onDataGet();
            }
            if (t != null) {
                data.putSerializable("data", (Serializable) t);
            } else if (NetUtil.isNetworkConnected(context)) {
                long begin = System.currentTimeMillis();
                /*
                执行网络请求
                 */
                HttpResponse res = sendDate(HttpMethod.POST, null, null);
                String entityStr = entityToString(res.getEntity());
                JSONObject json = new JSONObject(entityStr);
                // A missing code or result key throws JSONException, which is reported as -4.
                int code = json.getInt("code");
                msg.arg1 = code;
                String result = json.getString("result");
                msg.what = code;
                // Receives the raw result string for every server code, before the code is
                // checked.
                onSuccess(result);
                // 统计请求耗时，调试用
                long end = System.currentTimeMillis();
                long cost = end - begin;
                String message = "耗时(毫秒)：" + cost + "  CMD->" + getCmd() + " [code]:" + code;
                // The thresholds in ms pick the log level; for example, 3200 ms logs a warning and
                // 700 ms a debug line.
                if (cost > (5 * 1000L)) {
                    DebugLog.error(TAG, message);
                } else if (cost > (3 * 1000L)) {
                    DebugLog.warn(TAG, message);
                } else if (cost > (1 * 1000L)) {
                    DebugLog.info(TAG, message);
                } else if (cost > 500) {
                    DebugLog.debug(TAG, message);
                } else {
                    DebugLog.verbose(TAG, message);
                }

                DebugLog.debug(TAG, "CMD->" + getCmd() + " [code]:" + code + " [result]:" + result);
                if (code == 100) {
                    T t_ = from(result);
                    onDataSave(t_);
                    data.putSerializable("data", (Serializable) t_);
                } else if (TextUtils.isEmpty(result)) {
                    data.putString("msg", ResultCode.getResultText(code));
                } else {
                    data.putString("msg", result);
                }
            } else {
                msg.what = -1;
            }
        } catch (Exception e) {
            // Catches checked exceptions that sendDate rethrows unchanged; an Error is not caught,
            // so onDispose runs and no message is sent.
            msg.what = getMessageWhat(e);
            data.putSerializable("data", e);
        } finally {
            onDispose();
        }

        msg.sendToTarget();
    }

}
