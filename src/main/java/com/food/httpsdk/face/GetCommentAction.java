/*
 * Requests a single user comment by its id and maps the reply to a CommentBean through
 * GetCommentType; no local copy is kept.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.CommentBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GetCommentType;

/**
 * 用户评论
 */

public class GetCommentAction extends AsyncHttpTask<CommentBean> {

    @JSONParam(necessity = true)
    private long commentId;

    /**
     * The constructor is package-private, so instances are created only from inside
     * com.food.httpsdk.face.
     */
    GetCommentAction(Context context, long commentId, ResponseCallback<CommentBean> cb) {
        super(context, cb);
        this.commentId = commentId;
    }

    @Override
    protected Type getFromType() {
        return new GetCommentType(this).getType();
    }
}
