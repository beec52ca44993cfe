/*
 * Fetches the details of one store by its restaurantId, the only param, which the constructor
 * assigns. getFromType gets the response type from a StoreDetailTypeToken created with this
 * instance, matching the StoreInfoBean result the task is declared with.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.StoreInfoBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.StoreDetailTypeToken;

@PublicCMD
//取单个门店详情
public class StoreDetailAction extends AsyncHttpTask<StoreInfoBean> {

    @JSONParam(necessity = true)
    private long restaurantId;//门店ID

    StoreDetailAction(Context context, long restaurantId, ResponseCallback<StoreInfoBean> callback) {
        super(context, callback);
        this.restaurantId = restaurantId;
    }

    @Override
    protected Type getFromType() {
        return new StoreDetailTypeToken(StoreDetailAction.this).getType();
    }
}
