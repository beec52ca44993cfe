/*
 * Requests the message list with no parameters and parses it into MessageBean items via
 * MessageListType; nothing is cached.
 */
package com.food.httpsdk.face;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.MessageBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.MessageListType;

public class MessageAction extends AsyncHttpTask<List<MessageBean>> {

    /**
     * This action carries no request fields; only the context and the callback are handed to the
     * parent.
     */
    MessageAction(Context context, ResponseCallback<List<MessageBean>> cb) {
        super(context, cb);
    }

    @Override
    protected Type getFromType() {
        return new MessageListType(this).getType();
    }
}
