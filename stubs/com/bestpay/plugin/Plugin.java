/* Stand-in for the BestPay (翼支付) payment plugin (not served by any registry): never takes a
   payment. When called from an Activity, pay() sends that activity an activity result through
   Activity.createPendingResult: request code 2048, result code RESULT_CANCELED and the extra
   "result" = "支付未完成" (payment not completed). From any other Context it does nothing. */
package com.bestpay.plugin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Hashtable;

public final class Plugin {

    private static final String TAG = "BestPayPlugin";
    private static final int REQUEST_CODE = 2048;

    private Plugin() {
    }

    public static void pay(Context context, Hashtable<?, ?> order) {
        Log.d(TAG, "pay " + order + ": payment service unavailable, not paid");
        if (!(context instanceof Activity)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("result", "支付未完成");
        PendingIntent result = ((Activity) context).createPendingResult(REQUEST_CODE, data,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result == null) {
            return; // a host that makes no pending results gets no answer: still unpaid
        }
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "could not deliver the payment result", e);
        }
    }
}
