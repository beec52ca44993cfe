/*
 * Sends a join request for one eat id; the reply text is not parsed.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class JoinEatAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private long eatId;

    public JoinEatAction(Context context, long eatId, ResponseCallback<Boolean> cb) {
        super(context, cb);
        this.eatId = eatId;
    }

    @Override
    protected Type getFromType() {
        return null;
    }

    /**
     * Ignores the response string and returns true, so the callback's Boolean carries no server
     * data; getFromType returns null alongside this method.
     */
    @Override
    protected Boolean from(String s) {
        return true;
    }

}
