/* Stand-in for the ShareSDK framework (not served by any registry): runs a Handler.Callback on
   the main thread with a message carrying the given what code. */
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class UIHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static boolean sendEmptyMessage(final int what, final Handler.Callback callback) {
        return MAIN.post(() -> {
            Message msg = Message.obtain();
            msg.what = what;
            if (callback != null) {
                callback.handleMessage(msg);
            }
            msg.recycle();
        });
    }
}
