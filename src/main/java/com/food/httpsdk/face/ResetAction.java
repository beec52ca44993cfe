/*
 * Sends a phone number, a code and a new password, all marked necessity = true, and maps any reply
 * to true without reading it.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

@PublicCMD
public class ResetAction extends AsyncHttpTask<Boolean> implements Runnable {

    @JSONParam(necessity = true)
    private String phone;
    @JSONParam(necessity = true)
    private String code;
    @JSONParam(necessity = true)
    private String password;

    public ResetAction(Context context, String phone, String code, String password, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.phone = phone;
        this.code = code;
        this.password = password;

    }

    @Override
    protected Type getFromType() {
        return null;
    }

    @Override
    protected Boolean from(String json) {
        return true;
    }


}
