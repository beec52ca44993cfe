/*
 * Collects the values for a pre-payment call: score, voucherId, payable, orderType, restaurantId,
 * name, total and bookingId. The reply is parsed into a PayOrderResultBean using the Type from
 * PrePayOrderType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.PayOrderResultBean;

import unnamed.AsyncHttpTask;
import unnamed.PrePayOrderType;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class PrePayOrderAction extends AsyncHttpTask<PayOrderResultBean> {
    /**
     * orderId is marked necessity = false, while restaurantId, name, total, phone and bookingId
     * carry no necessity flag.
     */
    @JSONParam(necessity = false)
    private String orderId;
    @JSONParam(necessity = true)
    private int score;
    @JSONParam(necessity = true)
    private int voucherId;
    @JSONParam(necessity = true)
    private double payable;
    @JSONParam(necessity = true)
    private int orderType;
    @JSONParam
    private long restaurantId;
    @JSONParam
    private String name;
    @JSONParam
    private double total;
    @JSONParam
    private String phone;
    @JSONParam
    private long bookingId;

    PrePayOrderAction(Context context, String orderId, long bookingId, String sign, int score, int voucherId, double payable, long restaurantId, double total, String name, int orderType, ResponseCallback<PayOrderResultBean> callback) {
        super(context, callback);
        this.orderId = orderId;
        this.score = score;
        this.voucherId = voucherId;
        this.payable = payable;
        this.orderType = orderType;
        this.restaurantId = restaurantId;
        this.name = name;
        this.total = total;
        // Only orderType 2 fills phone, taking it from UserSession.getAccount(). For any other
        // type, such as orderType 1, phone stays null.
        if (orderType == 2) {
            this.phone = UserSession.getAccount();
        }
        // bookingId is stored for every order type, including the value 0.
        this.bookingId = bookingId;
    }

    @Override
    protected Type getFromType() {
        return new PrePayOrderType(this).getType();
    }
}
