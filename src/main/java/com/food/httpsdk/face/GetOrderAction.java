/*
 * Requests one order's details by order id, order type and restaurant id, and maps the reply to an
 * OrderBean via GetOrderType; nothing is cached.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.OrderBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GetOrderType;

/**
 * 利用订单ID获取订单详情
 */

public class GetOrderAction extends AsyncHttpTask<OrderBean> {

    @JSONParam
    private String orderId;//订单id

    @JSONParam(necessity = true)
    private int orderType;//订单类型

    @JSONParam
    private long restaurantId;//餐厅id

    /**
     * The type argument is stored as orderType. This constructor is public, unlike the
     * constructors of several other actions in this package.
     */
    public GetOrderAction(Context context, String orderId, int type, long restaurantId, ResponseCallback<OrderBean> cb) {
        super(context, cb);
        this.orderId = orderId;
        this.orderType = type;
        this.restaurantId = restaurantId;
    }

    @Override
    protected Type getFromType() {
        return new GetOrderType(this).getType();
    }
}
