/* Stand-in for the Umeng analytics SDK (not served by any registry): sends nothing anywhere and
   stores nothing. With debug mode on, each call is written to the Android log. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static volatile boolean debug;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId + " [" + label + "]");
    }

    public static void onResume(Context context) {
        log("resume " + name(context));
    }

    public static void onPause(Context context) {
        log("pause " + name(context));
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
