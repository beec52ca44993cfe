/*
 * Requests the details of one membership card by its cardId, the only param, which the constructor
 * assigns. It yields the same VipCardBean result type as the store card request, obtained here
 * from VipCardInfoTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.VipCardBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.VipCardInfoTypeToken;

//获取某会员卡详细信息
public class VipCardInfoAction extends AsyncHttpTask<VipCardBean> {

    @JSONParam(necessity = true)
    private long cardId;//会员卡ID

    VipCardInfoAction(Context context, long cardId, ResponseCallback<VipCardBean> callback) {
        super(context, callback);
        this.cardId = cardId;
    }

    @Override
    protected Type getFromType() {
        return new VipCardInfoTypeToken(VipCardInfoAction.this).getType();
    }
}
