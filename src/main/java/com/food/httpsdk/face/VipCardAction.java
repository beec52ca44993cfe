/*
 * Fetches the membership card of one store by its restaurantId, which the constructor sets.
 * getFromType returns a single VipCardBean type, taken from a VipCardTypeToken built around this
 * instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.VipCardBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.VipCardTypeToken;

@PublicCMD
//获取某餐厅的会员卡
public class VipCardAction extends AsyncHttpTask<VipCardBean> {

    @JSONParam(necessity = true)
    private long restaurantId;//门店ID


    VipCardAction(Context context, long restaurantId, ResponseCallback<VipCardBean> callback) {
        super(context, callback);
        this.restaurantId = restaurantId;
    }

    @Override
    protected Type getFromType() {
        return new VipCardTypeToken(VipCardAction.this).getType();
    }
}
