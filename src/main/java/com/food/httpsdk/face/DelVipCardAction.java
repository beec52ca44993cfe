/*
 * Deletes a membership card by id and reads the reply as a String through a type token, so the
 * result is text rather than a Boolean.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.DelVipCardTypeToken;
import unnamed.ResponseCallback;

public class DelVipCardAction extends AsyncHttpTask<String> {

    @JSONParam(necessity = true)
    private long cardId;

    /**
     * Package-private; cardId is copied unchanged.
     */
    DelVipCardAction(Context context, long cardId, ResponseCallback<String> response) {
        super(context, response);
        this.cardId = cardId;
    }

    @Override
    protected Type getFromType() {
        return new DelVipCardTypeToken(this).getType();
    }
}
