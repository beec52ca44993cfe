/* Stand-in for the Baidu push SDK (not served by any registry): there is no push server, so no
   bind ever happens and no result callback is sent to the app's FrontiaPushMessageReceiver. It
   only keeps, in memory, whether work was started (and with which API key) and the tag set the
   app asked for. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PushManager {

    private static final String TAG = "PushManager";

    private static final Set<String> tags = new LinkedHashSet<>();
    private static boolean working;
    private static String apiKey;

    private PushManager() {
    }

    public static synchronized void startWork(Context context, int loginType, String key) {
        working = true;
        apiKey = key;
        Log.d(TAG, "startWork type=" + loginType + " key=" + key + " (no push server)");
    }

    public static synchronized void stopWork(Context context) {
        working = false;
        Log.d(TAG, "stopWork key=" + apiKey);
    }

    public static synchronized void setTags(Context context, List<String> newTags) {
        if (newTags != null) {
            tags.addAll(newTags);
        }
        Log.d(TAG, "setTags " + newTags + " working=" + working + " now " + tags);
    }

    public static synchronized void delTags(Context context, List<String> oldTags) {
        if (oldTags != null) {
            tags.removeAll(oldTags);
        }
        Log.d(TAG, "delTags " + oldTags + " working=" + working + " now " + tags);
    }
}
