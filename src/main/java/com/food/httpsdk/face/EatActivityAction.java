/*
 * Requests a page of partner activities for a given faceType and reads the reply as a list of
 * PartnerBean through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.PartnerBean;

import unnamed.AsyncHttpTask;
import unnamed.EatActivityListType;
import unnamed.ResponseCallback;

public class EatActivityAction extends AsyncHttpTask<List<PartnerBean>> {

    @JSONParam(necessity = true)
    private int page;

    @JSONParam(necessity = true)
    private int size;

    @JSONParam(necessity = true)
    private int faceType;

    /**
     * Always sets the page size to 10, so callers choose only faceType and page. Note that
     * faceType comes before page in the argument order.
     */
    public EatActivityAction(Context context, int faceType, int page, ResponseCallback<List<PartnerBean>> response) {
        super(context, response);
        this.faceType = faceType;
        this.page = page;
        this.size = 10;
    }

    @Override
    protected Type getFromType() {
        return new EatActivityListType(this).getType();
    }
}
