/*
 * Requests one page of entries for a city, ten per page, and parses them as a list of ExampleBean
 * through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ExampleBean;

import unnamed.AsyncHttpTask;
import unnamed.ExampleListType;
import unnamed.ResponseCallback;

@PublicCMD
public class ExampleListAction extends AsyncHttpTask<List<ExampleBean>> {

    @JSONParam(necessity = true)
    private long cityId;
    @JSONParam(necessity = true)
    private int page;
    /**
     * Not set by the constructor, so callers cannot change it.
     */
    @JSONParam(necessity = true)
    private int size = 10;

    public ExampleListAction(Context context, long cityId, int page, ResponseCallback<List<ExampleBean>> response) {
        super(context, response);
        this.cityId = cityId;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new ExampleListType(this).getType();
    }
}
