/* Stand-in for the BestPay (翼支付) payment SDK (not served by any registry): places no order
   anywhere. pay() checks the order and answers on the caller's Handler: what=4 (order failed)
   when there is no order id or the amount is not positive, otherwise what=3 with a Hashtable of
   the order for com.bestpay.plugin.Plugin.pay, which never reports it paid. */
package com.bestpay.android;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Hashtable;
import java.util.Locale;

public class BestPayUtil {

    private static final int MSG_START_PLUGIN = 3;
    private static final int MSG_ORDER_FAILED = 4;

    private final Handler handler;

    public BestPayUtil(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public void pay(String orderId, String merchant, String description, double amount,
            long timeoutMillis) {
        if (handler == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId) || !(amount > 0)) {
            handler.obtainMessage(MSG_ORDER_FAILED).sendToTarget();
            return;
        }
        Hashtable<String, String> order = new Hashtable<>();
        order.put("ORDERSEQ", orderId);
        order.put("MERCHANT", merchant == null ? "" : merchant);
        order.put("PRODUCTDESC", description == null ? "" : description);
        order.put("ORDERAMOUNT", String.format(Locale.ROOT, "%.2f", amount));
        order.put("TIMEOUT", String.valueOf(timeoutMillis));
        handler.obtainMessage(MSG_START_PLUGIN, order).sendToTarget();
    }
}
