/*
 * Carries an order's fields: restaurantId, gbId, num and phone are marked necessity = true, while
 * orderId and signId are marked false. The reply is parsed into a single OrderBean through the
 * Type from OrderType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.OrderBean;

import unnamed.AsyncHttpTask;
import unnamed.OrderType;
import unnamed.ResponseCallback;

public class OrderAction extends AsyncHttpTask<OrderBean> {
    @JSONParam(necessity = false)
    private String orderId;
    @JSONParam(necessity = true)
    private long restaurantId;
    @JSONParam(necessity = true)
    private long gbId;
    @JSONParam(necessity = true)
    private int num;
    @JSONParam(necessity = true)
    private String phone;
    @JSONParam(necessity = false)
    private long signId;

    OrderAction(Context context, String orderId, long restaurantId, long gbId, int num, String phone, int signId,ResponseCallback<OrderBean> callback) {
        super(context, callback);
        this.orderId = orderId;
        this.restaurantId = restaurantId;
        this.gbId = gbId;
        this.num = num;
        this.phone = phone;
        // signId arrives as an int and is widened to the long field, so its sign and value are
        // kept unchanged.
        this.signId = signId;
    }

    @Override
    protected Type getFromType() {
        return new OrderType(this).getType();
    }
}
