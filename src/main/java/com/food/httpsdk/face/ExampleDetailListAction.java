/*
 * Requests one page of detail entries for the given id, ten per page, and reads them as a list of
 * ExampleDetailBean through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ExampleDetailBean;

import unnamed.AsyncHttpTask;
import unnamed.ExampleDetailListType;
import unnamed.ResponseCallback;

@PublicCMD
public class ExampleDetailListAction extends AsyncHttpTask<List<ExampleDetailBean>> {
    @JSONParam(necessity = true)
    private long id;
    @JSONParam(necessity = true)
    private int page;
    /**
     * Stays at 10 because the constructor sets only id and page.
     */
    @JSONParam(necessity = true)
    private int size = 10;

    public ExampleDetailListAction(Context context, long id, int page, ResponseCallback<List<ExampleDetailBean>> response) {
        super(context, response);
        this.id = id;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new ExampleDetailListType(this).getType();
    }
}
