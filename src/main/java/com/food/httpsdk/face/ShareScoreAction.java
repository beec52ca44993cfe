/*
 * Wraps a share-for-points request that carries one share type. from ignores the response text and
 * always yields true, and getFromType returns null.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

//分享获得积分
public class ShareScoreAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = false)
    private String type;//分享类型

    public ShareScoreAction(Context context, String type, ResponseCallback<Boolean> callback) {
        super(context, callback);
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
