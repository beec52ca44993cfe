/*
 * Requests one page of comments for a restaurant, with the page size fixed at 10, and reads the
 * reply through a type token built on this task.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.CommentBean;

import unnamed.AsyncHttpTask;
import unnamed.CommentListTypeToken;
import unnamed.ResponseCallback;

@PublicCMD
public class CommentListAction extends AsyncHttpTask<List<CommentBean>> {

    @JSONParam(necessity = true)
    private long restaurantId;

    @JSONParam(necessity = true)
    private int page;

    /**
     * Never assigned by the constructor, so every request asks for 10 items per page.
     */
    @JSONParam(necessity = true)
    private int size = 10;

    /**
     * Package-private, so only classes in this package can create it.
     */
    CommentListAction(Context context, long restaurantId, int page,
                      ResponseCallback<List<CommentBean>> response) {
        super(context, response);
        this.restaurantId = restaurantId;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new CommentListTypeToken(this).getType();
    }
}
