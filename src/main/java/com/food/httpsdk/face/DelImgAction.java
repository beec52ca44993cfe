/*
 * Deletes an image by id. With no response type, and with from always returning true, the body is
 * never read.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class DelImgAction extends AsyncHttpTask<Boolean>{

    @JSONParam(necessity = true)
    private long imgId;

    /**
     * The id argument is stored as imgId, the only required value.
     */
    public DelImgAction(Context context,long id,ResponseCallback<Boolean> response){
        super(context,response);
        this.imgId = id;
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
