/*
 * Sends a voucher password for exchange. No response type is given, and from returns true without
 * reading the body.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class ExchangeVoucherAction extends AsyncHttpTask<Boolean>{

    @JSONParam(necessity = true)
    private String vouchersPsd;

    /**
     * The pwd argument is stored as vouchersPsd, the only required value.
     */
    public ExchangeVoucherAction(Context context, String pwd, ResponseCallback<Boolean> response){
        super(context,response);
        this.vouchersPsd = pwd;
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
