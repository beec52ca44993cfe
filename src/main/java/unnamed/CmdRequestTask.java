/*
 * Sends one ICMD command as a POST request in the background and reports the outcome to a
 * TaskListener. The background step takes the command, checks the network, reads a JSON reply with
 * an integer code and a result string, and on code 100 parses the result with Gson into one object
 * or, in list mode, a list, which the command then saves. Failures go into a ResultHolder as code
 * -1 for another server code, -2 for no network and -3 for exceptions; onPostExecute calls
 * onResult with the message, then onSuccess or onFailed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.food.httpsdk.util.NetUtil;
import com.food.httpsdk.util.ResultCode;
import com.google.gson.Gson;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import logic.bean.ICMD;
import logic.util.logutil.LogUtil;

import org.apache.http.HttpEntity;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CmdRequestTask<T extends ICMD<R>, R> extends ApiRequestTask {
    private static final Gson GSON = new Gson();
    /**
     * Default listener, kept when the constructor receives null.
     */
    protected TaskListener callback = new LogTaskListener<>();
    private boolean listMode = false;

    /**
     * Single-object mode. The two constructors differ in parameter order because TaskListener<R>
     * and TaskListener<List<R>> erase to the same type and could not otherwise be overloaded.
     */
    private CmdRequestTask(Context context, TaskListener<R> taskListener) {
        super(context);
        if (taskListener != null) {
            this.callback = taskListener;
        }
    }

    /**
     * List mode: the reply is parsed with getListType and delivered as a List.
     */
    private CmdRequestTask(TaskListener<List<R>> taskListener, Context context) {
        super(context);
        if (taskListener != null) {
            this.callback = taskListener;
        }
        this.listMode = true;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first parameter is used, and it must be an ICMD.
        return performRequest((T[]) (ICMD[]) params);
    }

    private ResultHolder<R> performRequest(T... params) {
        ResultHolder<R> result = new ResultHolder<>();
        // The command is kept in data so getCmd and parseJson can reach it.
        this.data = params[0];
        this.dataClass = ((ICMD) this.data).getClass();
        try {
            if (NetUtil.isNetworkConnected(this.context)) {
                HttpEntity entity = execute2(HttpMethod2.POST, null, null).getEntity();
                // The body is read in full as UTF-8 before parsing; a missing code or result key
                // makes JSONObject throw, which ends in code -3.
                String response = new String(EntityUtils.toByteArray(entity), "UTF-8");
                JSONObject jsonObject = new JSONObject(response);
                int c = jsonObject.getInt("code");
                String r = jsonObject.getString("result");
                LogUtil.d(this.tag, "CMD->" + getCmd() + " [code]:" + c + " [result]:" + r);
                // Only 100 counts as success; the result text becomes the message passed to
                // onResult even if parsing later fails.
                if (c == 100) {
                    result.message = r;
                    try {
                        // An empty result, or one that is not a JSON object (an array in list
                        // mode), still succeeds, with data and list left null.
                        if (!TextUtils.isEmpty(r) && (this.listMode ? isJsonArray(r) : isJson(r))) {
                            if (this.listMode) {
                                List<R> temp = parseJson(r);
                                ((ICMD) this.data).onDataListSave(temp, this.context);
                                result.list = temp;
                            } else {
                                R temp2 = parseJson(r);
                                ((ICMD) this.data).onDataSave(temp2, this.context);
                                result.data = temp2;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(this.tag, "解析或者保存出错！", e);
                        // A parse or save failure turns the success into code -3 while keeping the
                        // message.
                        result.code = -3;
                        result.error = e;
                        result.errorType = ErrorType.ERROR;
                    }
                } else {
                    // Any other server code is kept in responseCode and later turned into text by
                    // ResultCode.getResultText.
                    result.code = -1;
                    result.responseCode = c;
                    result.errorType = ErrorType.CODE;
                }
            } else {
                // Without a network connection no request is sent.
                result.code = -2;
                result.errorType = ErrorType.NETWORK;
            }
        } catch (Exception e2) {
            LogUtil.e(this.tag, e2.toString(), e2);
            result.errorType = ErrorType.ERROR;
            // Timeouts and socket errors get their own text on the error type; other exceptions
            // leave its text as it was.
            if (e2 instanceof ConnectTimeoutException) {
                result.errorType.setText("网络连接超时！");
            } else if (e2 instanceof SocketTimeoutException) {
                result.errorType.setText("网络连接超时！");
            } else if (e2 instanceof SocketException) {
                result.errorType.setText("Socket 异常!");
            }
            e2.printStackTrace();
            result.code = -3;
            result.error = e2;
        } finally {
            // Runs on every path, including after an exception.
            release();
        }
        return result;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.callback.onStart();
    }

    @Override
    protected final void onPostExecute(Object o) {
        // onResult always comes first; codes other than 0, -1, -2 and -3 produce no further
        // callback.
        ResultHolder<R> result = (ResultHolder<R>) o;
        this.callback.onResult(result.message);
        if (result.code == 0) {
            if (this.listMode) {
                this.callback.onSuccess(result.list);
            } else {
                this.callback.onSuccess(result.data);
            }
        } else if (result.code == -1) {
            this.callback.onFailed(result.errorType, ResultCode.getResultText(result.responseCode));
        } else if (result.code == -2) {
            this.callback.onFailed(result.errorType, result.errorType.getText());
        } else if (result.code == -3) {
            this.callback.onFailed(result.errorType, result.errorType.getText());
        }
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        this.callback.onCancel();
    }

    @Override
    protected final String getCmd() {
        return ((ICMD) this.data).getCMD();
    }

    /**
     * The Gson target type comes from the command, getListType in list mode and getType otherwise;
     * the unchecked return lets one method serve both R and List<R>.
     */
    private <A> A parseJson(String json) {
        return GSON.fromJson(json, this.listMode ? ((ICMD) this.data).getListType() : ((ICMD) this.data).getType());
    }

    private void dispatchResult(ResultHolder<R> result) {
        this.callback.onResult(result.message);
        if (result.code == 0) {
            if (this.listMode) {
                this.callback.onSuccess(result.list);
            } else {
                this.callback.onSuccess(result.data);
            }
        } else if (result.code == -1) {
            this.callback.onFailed(result.errorType, ResultCode.getResultText(result.responseCode));
        } else if (result.code == -2) {
            this.callback.onFailed(result.errorType, result.errorType.getText());
        } else if (result.code == -3) {
            this.callback.onFailed(result.errorType, result.errorType.getText());
        }
    }

    /**
     * True only if the text parses as a JSON object; any exception counts as false.
     */
    private static boolean isJson(String data2) {
        try {
            new JSONObject(data2);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only if the text parses as a JSON array; any exception counts as false.
     */
    private static boolean isJsonArray(String data2) {
        try {
            new JSONArray(data2);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
