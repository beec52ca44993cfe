/*
 * Claims a coupon for a phone number. No response type is set, and from returns true without
 * reading the body.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

@PublicCMD
public class DownCouponsAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private long couponId;

    @JSONParam(necessity = true)
    private String phone;

    /**
     * The boxed couponsId is unboxed into the long field, so a null id throws a
     * NullPointerException at construction.
     */
    DownCouponsAction(Context context, Long couponsId, String phone, ResponseCallback<Boolean> response) {
        super(context, response);
        this.couponId = couponsId;
        this.phone = phone;
    }

    @Override
    protected Type getFromType() {
        return null;
    }

    @Override
    protected Boolean from(String jsonStr) {
        return true;
    }
}
