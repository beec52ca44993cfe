/*
 * Requests the joined users of one eat activity and reads them as a list of UserBean through a
 * type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.UserBean;

import unnamed.AsyncHttpTask;
import unnamed.EatJoinListType;
import unnamed.ResponseCallback;

@PublicCMD
public class EatJoinListAction extends AsyncHttpTask<List<UserBean>> {

    @JSONParam(necessity = true)
    private long eatId;

    @JSONParam(necessity = true)
    private int page;

    @JSONParam(necessity = true)
    private int size;

    public EatJoinListAction(Context context, long eatId, int page, ResponseCallback<List<UserBean>> response) {
        super(context, response);
        this.eatId = eatId;
        this.page = page;
        // Fixed at 1000, so callers choose only eatId and page, and a single page can hold a long
        // list.
        this.size = 1000;
    }

    @Override
    protected Type getFromType() {
        return new EatJoinListType(this).getType();
    }
}
