/*
 * Requests information for the one store whose restaurantId is given to the constructor, with the
 * result typed as a StoreBean. Unlike the detail request, it uses StoreInfoTypeToken to produce
 * the type that getFromType returns.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.StoreBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.StoreInfoTypeToken;

@PublicCMD
//获取门店信息
public class StoreInfoAction extends AsyncHttpTask<StoreBean> {

    @JSONParam(necessity = true)
    private long restaurantId;

    StoreInfoAction(Context context, long restaurantId, ResponseCallback<StoreBean> callback) {
        super(context, callback);
        this.restaurantId = restaurantId;
    }

    @Override
    protected Type getFromType() {
        return new StoreInfoTypeToken(StoreInfoAction.this).getType();
    }
}
