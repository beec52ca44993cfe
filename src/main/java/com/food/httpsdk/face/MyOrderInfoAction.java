/*
 * Asks for the details of one order, identified by orderId, restaurantId and gbId together, all
 * marked necessity = true. The base AsyncHttpTask parses the reply into a GroupDetailInfo using
 * the Type from MyOrderInfoType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.GroupDetailInfo;

import unnamed.AsyncHttpTask;
import unnamed.MyOrderInfoType;
import unnamed.ResponseCallback;

public class MyOrderInfoAction extends AsyncHttpTask<GroupDetailInfo> {
    @JSONParam(necessity = true)
    String orderId;
    @JSONParam(necessity = true)
    long restaurantId;
    @JSONParam(necessity = true)
    long gbId;

    public MyOrderInfoAction(Context context,String orderId, long restaurantId, long gbId, ResponseCallback<GroupDetailInfo> callback) {
        super(context, callback);
        this.orderId = orderId;
        this.restaurantId = restaurantId;
        this.gbId = gbId;
    }

    @Override
    protected Type getFromType() {
        return new MyOrderInfoType(this).getType();
    }
}
