/* Stand-in for the Baidu Frontia SDK (not served by any registry): the push receiver base class.
   No push service sends to it in this build. onReceive turns a broadcast into one callback: the
   string extra "method" names it (onBind, onMessage, onNotificationClicked, onSetTags, onDelTags,
   onListTags, onUnbind) and the other extras carry its arguments under the parameter names below
   ("errorCode" is an int; the tag lists are string array lists). Unknown methods are ignored. */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
            String channelId, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
            List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
            List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        if (method == null) {
            return;
        }
        int errorCode = intent.getIntExtra("errorCode", 0);
        String requestId = intent.getStringExtra("requestId");
        switch (method) {
            case "onBind":
                onBind(context, errorCode, intent.getStringExtra("appid"),
                        intent.getStringExtra("userId"), intent.getStringExtra("channelId"),
                        requestId);
                break;
            case "onMessage":
                onMessage(context, intent.getStringExtra("message"),
                        intent.getStringExtra("customContentString"));
                break;
            case "onNotificationClicked":
                onNotificationClicked(context, intent.getStringExtra("title"),
                        intent.getStringExtra("description"),
                        intent.getStringExtra("customContentString"));
                break;
            case "onSetTags":
                onSetTags(context, errorCode, list(intent, "successTags"), list(intent, "failTags"),
                        requestId);
                break;
            case "onDelTags":
                onDelTags(context, errorCode, list(intent, "successTags"), list(intent, "failTags"),
                        requestId);
                break;
            case "onListTags":
                onListTags(context, errorCode, list(intent, "tags"), requestId);
                break;
            case "onUnbind":
                onUnbind(context, errorCode, requestId);
                break;
            default:
                break;
        }
    }

    private static List<String> list(Intent intent, String key) {
        List<String> values = intent.getStringArrayListExtra(key);
        return values == null ? new ArrayList<>() : values;
    }
}
