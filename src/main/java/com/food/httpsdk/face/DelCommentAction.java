/*
 * Deletes one comment by id. A type token still supplies a response type, but the overridden from
 * discards the body and yields true.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.DelCommentTypeToken;
import unnamed.ResponseCallback;

public class DelCommentAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private long commentId;

    /**
     * Package-private, so it can only be created from inside this package.
     */
    DelCommentAction(Context context, long commentId, ResponseCallback<Boolean> response) {
        super(context, response);
        this.commentId = commentId;
    }

    @Override
    protected Type getFromType() {
        return new DelCommentTypeToken(this).getType();
    }

    @Override
    protected Boolean from(String jsonStr) {
        return true;
    }
}
