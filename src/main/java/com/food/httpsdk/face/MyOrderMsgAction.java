/*
 * Sends an order id and a phone number, both marked necessity = true, and reports the outcome as a
 * Boolean without reading the reply body.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class MyOrderMsgAction extends AsyncHttpTask<Boolean> {
    @JSONParam(necessity = true)
    String orderId;
    @JSONParam(necessity = true)
    String phone;

    public MyOrderMsgAction(Context context, String orderId, String phone, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.orderId = orderId;
        this.phone = phone;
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
