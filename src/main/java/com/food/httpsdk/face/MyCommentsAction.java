/*
 * Requests one page of the user's comments, ten per page, and lets the base AsyncHttpTask parse
 * the reply with the list Type that MyCommentsListType builds for this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.CommentBean;

import unnamed.AsyncHttpTask;
import unnamed.MyCommentsListType;
import unnamed.ResponseCallback;

public class MyCommentsAction extends AsyncHttpTask<List<CommentBean>>{
    /**
     * Fixed at 10, so callers choose only the page.
     */
    @JSONParam(necessity = true)
    private int size = 10;
    @JSONParam(necessity = true)
    private int page;


    MyCommentsAction(Context context,int page, ResponseCallback<List<CommentBean>> callback) {
        super(context, callback);
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new MyCommentsListType(this).getType();
    }
}
