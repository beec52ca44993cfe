/*
 * Uploads two push-service identifiers, a user id and a channel id, both set by the constructor.
 * from ignores the response and returns true. Even so, getFromType still builds a type from
 * UploadPushTypeToken with this instance, where the other Boolean tasks return null.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.UploadPushTypeToken;

// 上传用户的百度推送标识
public class UploadPushAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private String baiduUserId;

    @JSONParam(necessity = true)
    private String baiduChannelId;

    UploadPushAction(Context context, String baiduUserId, String baiduChannelId, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.baiduUserId = baiduUserId;
        this.baiduChannelId = baiduChannelId;
    }

    @Override
    protected Boolean from(String response) {
        return true;
    }

    @Override
    protected Type getFromType() {
        return new UploadPushTypeToken(UploadPushAction.this).getType();
    }
}
