/*
 * Removes a saved collection by id. A type token still supplies a response type, but from is
 * overridden to ignore the body and return true.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.DelCollectionTypeToken;
import unnamed.ResponseCallback;

public class DelCollectionAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private long collectionId;

    /**
     * The merchantId argument is stored as collectionId.
     */
    DelCollectionAction(Context context, long merchantId, ResponseCallback<Boolean> response) {
        super(context, response);
        this.collectionId = merchantId;
    }

    @Override
    protected Type getFromType() {
        return new DelCollectionTypeToken(this).getType();
    }

    @Override
    protected Boolean from(String jsonStr) {
        return true;
    }
}
