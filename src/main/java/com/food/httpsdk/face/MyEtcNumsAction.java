/*
 * Parameterless request for a single EtcNumsBean, which the base AsyncHttpTask parses with the
 * Type from MyEtcNumsType; it needs only a context and a callback.
 */
package com.food.httpsdk.face;

import android.content.Context;

import java.lang.reflect.Type;

import logic.bean.EtcNumsBean;

import unnamed.AsyncHttpTask;
import unnamed.MyEtcNumsType;
import unnamed.ResponseCallback;

public class MyEtcNumsAction extends AsyncHttpTask<EtcNumsBean>{

    public MyEtcNumsAction(Context context, ResponseCallback<EtcNumsBean> callback) {
        super(context, callback);
    }

    @Override
    protected Type getFromType() {
        return new MyEtcNumsType(this).getType();
    }
}
