/*
 * Sends a search text and receives a list of plain strings parsed via HotSearchListType; nothing
 * is cached.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.HotSearchListType;

@PublicCMD
public class HotSearchListAction extends AsyncHttpTask<List<String>> {
    /**
     * This is the only parameter, and it is marked necessary. The constructor stores it unchanged,
     * including null or empty text.
     */
    @JSONParam(necessity = true)
    private String content;

    HotSearchListAction(Context context, String content, ResponseCallback<List<String>> cb) {
        super(context, cb);
        this.content = content;
    }

    @Override
    protected Type getFromType() {
        return new HotSearchListType(this).getType();
    }
}
