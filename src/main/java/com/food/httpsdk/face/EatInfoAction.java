/*
 * Requests one eat activity's details as a PartnerBean through a type token; d_custId is an
 * optional second parameter.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.PartnerBean;

import unnamed.AsyncHttpTask;
import unnamed.EatInfoType;
import unnamed.ResponseCallback;

@PublicCMD
public class EatInfoAction extends AsyncHttpTask<PartnerBean> {

    @JSONParam(necessity = true)
    private long eatId;

    @JSONParam
    private long d_custId;

    /**
     * Package-private; both ids are copied unchanged.
     */
    EatInfoAction(Context context, long eatId, long d_custId, ResponseCallback<PartnerBean> response) {
        super(context, response);
        this.eatId = eatId;
        this.d_custId = d_custId;
    }

    @Override
    protected Type getFromType() {
        return new EatInfoType(this).getType();
    }
}
