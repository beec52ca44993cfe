/*
 * Delivers an AsyncHttpTask's outcome to its listener on this Handler's thread. A ToastCallback's
 * loading indicator is dismissed even for cancelled tasks. Otherwise what decides the callback:
 * 100 passes the data to onSuccess, and above 100 passes the server code and msg. -100 treats data
 * as a Throwable, and any other value (0, -1, -2, -4 or a server code below 100) calls
 * onError(what). The task is disposed only when it is not cancelled.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.LoginActivity;

final class ResultHandler extends Handler {

    public final void handleMessage(Message msg) {
        final int WHAT = msg.what;
        AsyncHttpTask task = (AsyncHttpTask) msg.obj;
        Bundle bd = msg.getData();
        Object obj = bd.get("data");
        boolean ok = WHAT == 100;
        if (task.listener instanceof ToastCallback) {
            ((ToastCallback) task.listener).dismissLoading();
        }

        if (!task.isCancel) {
            if (ok) {
                task.listener.onSuccess(obj);
            } else if (WHAT > 100) {
                task.listener.onError(WHAT, bd.getString("msg"));
            } else if (WHAT == -100) {
                Throwable e = (Throwable) obj;
                DebugLog.warnWithThrowable(task.TAG, e.getMessage(), e);
                String errorMsg = e.getMessage();
                if (DebugLog.enabled) {
                    task.listener.onError(WHAT, errorMsg);
                } else {
                    // When DebugLog is off, the detail is hidden and Integer.MIN_VALUE is
                    // reported.
                    task.listener.onError(Integer.MIN_VALUE);
                }
                if (HttpAction.PLEASE_LOGIN_FIRST.equals(errorMsg)) {
                    if (task.context instanceof Activity) {
                        Intent intent = new Intent(task.context, LoginActivity.class);
                        ((Activity) task.context).startActivityForResult(intent, 32768);
                    }
                }
            } else {
                task.listener.onError(WHAT);
            }
            task.dispose();
        }
    }
}
