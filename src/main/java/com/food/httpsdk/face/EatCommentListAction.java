/*
 * Requests one page of comments for an eat activity, ten per page, and parses the reply as a list
 * of EatCommentBean through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.EatCommentBean;

import unnamed.AsyncHttpTask;
import unnamed.EatCommentListType;
import unnamed.ResponseCallback;

@PublicCMD
public class EatCommentListAction extends AsyncHttpTask<List<EatCommentBean>> {

    @JSONParam(necessity = true)
    private long eatId;

    @JSONParam(necessity = true)
    private int page;

    /**
     * Stays at 10 because the constructor sets only eatId and page.
     */
    @JSONParam(necessity = true)
    private int size = 10;

    /**
     * Package-private, so only this package can construct it.
     */
    EatCommentListAction(Context context, long eatId, int page, ResponseCallback<List<EatCommentBean>> response) {
        super(context, response);
        this.eatId = eatId;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new EatCommentListType(this).getType();
    }
}
