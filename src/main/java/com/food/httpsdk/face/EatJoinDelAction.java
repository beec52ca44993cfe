/*
 * Sends one eat activity id. No response type is set, and from returns true without reading the
 * body.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class EatJoinDelAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private long eatId;

    /**
     * The id argument is stored as eatId.
     */
    public EatJoinDelAction(Context context, long id, ResponseCallback<Boolean> response) {
        super(context, response);
        this.eatId = id;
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
