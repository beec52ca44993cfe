/*
 * Sends an order id plus an optional obj string and a payType, with only orderId marked necessity
 * = true, and maps any reply to true.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class PayStatusAction extends AsyncHttpTask<Boolean> {
    @JSONParam(necessity = true)
    String orderId;
    @JSONParam
    String obj;
    @JSONParam
    int payType;

    public PayStatusAction(Context context, String orderId, String obj, int payType, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.orderId = orderId;
        this.obj = obj;
        this.payType = payType;
    }

    @Override
    protected Boolean from(String json) {
        return true;
    }

    @Override
    protected Type getFromType() {
        return null;
    }
}
