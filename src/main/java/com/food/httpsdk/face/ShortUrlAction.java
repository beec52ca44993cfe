/*
 * Requests a short link built from a long address, an API name and extra parameters, all three
 * taken from the constructor. from passes the response text through unchanged as the String
 * result. getFromType still supplies a type from a ShortUrlTypeToken built around this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.ShortUrlTypeToken;

@PublicCMD
//短连接生成
public class ShortUrlAction extends AsyncHttpTask<String> {

    @JSONParam(necessity = true)
    private String path;//长连接地址

    @JSONParam(necessity = true)
    private String action;//功能API名称

    @JSONParam(necessity = false)
    private String params;//长链接参数

    ShortUrlAction(Context context, String path, String action, String params, ResponseCallback<String> callback) {
        super(context, callback);
        this.path = path;
        this.action = action;
        this.params = params;
    }

    @Override
    protected String from(String response) {
        return response;
    }

    @Override
    protected Type getFromType() {
        return new ShortUrlTypeToken(ShortUrlAction.this).getType();
    }
}
