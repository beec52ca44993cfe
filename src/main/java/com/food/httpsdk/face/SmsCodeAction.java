/*
 * Asks for an SMS verification code for a phone number and a numeric code type, both set by the
 * constructor and flagged with necessity = true. The response body is never inspected: from
 * returns true for any text, and getFromType returns null.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

@PublicCMD
//获取短信验证码接口
public class SmsCodeAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private String phone;

    @JSONParam(necessity = true)
    private int type;//验证码类型

    public SmsCodeAction(Context context, String phone, int type, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.phone = phone;
        this.type = type;
    }

    @Override
    protected Boolean from(String response) {
        return true;
    }

    @Override
    protected Type getFromType() {
        return null;
    }
}
