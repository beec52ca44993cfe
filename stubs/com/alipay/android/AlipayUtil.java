/* Stand-in for the Alipay payment SDK (not served by any registry): no payment is ever made.
   pay() answers on the caller's Handler with message what=1 and obj a result string
   "resultStatus={code};memo={text};result={}": 4001 when the order is invalid (no order id, or an
   amount that is not positive), otherwise 4000 (payment failed, service unavailable). 9000, the
   paid code, is never sent. */
package com.alipay.android;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

public class AlipayUtil {

    private static final int MSG_PAY_RESULT = 1;

    private final Handler handler;

    public AlipayUtil(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public void pay(String orderId, String subject, String body, double price, String timeout) {
        String status;
        String memo;
        if (TextUtils.isEmpty(orderId) || !(price > 0)) {
            status = "4001";
            memo = "订单参数错误";
        } else {
            status = "4000";
            memo = "支付服务不可用，订单未支付";
        }
        String result = "resultStatus={" + status + "};memo={" + memo + "};result={}";
        if (handler != null) {
            handler.obtainMessage(MSG_PAY_RESULT, result).sendToTarget();
        }
    }
}
