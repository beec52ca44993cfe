/*
 * Requests coupon details for a single restaurant and reads the reply as a CouponsDetailBean
 * through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.CouponsDetailBean;

import unnamed.AsyncHttpTask;
import unnamed.CouponsDetailTypeToken;
import unnamed.ResponseCallback;

@PublicCMD
public class CouponsDetailAction extends AsyncHttpTask<CouponsDetailBean> {

    @JSONParam(necessity = true)
    private long restaurantId;

    /**
     * Takes a boxed Long that is unboxed into the long field, so passing null throws a
     * NullPointerException here.
     */
    CouponsDetailAction(Context context, Long restaurantId, ResponseCallback<CouponsDetailBean> response) {
        super(context, response);
        this.restaurantId = restaurantId;
    }

    @Override
    protected Type getFromType() {
        return new CouponsDetailTypeToken(this).getType();
    }
}
