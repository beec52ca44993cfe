/*
 * Requests one page of the user's orders filtered by an int type, both marked necessity = true.
 * The base AsyncHttpTask parses the list using the Type from MyOrdersType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.OrderBean;

import unnamed.AsyncHttpTask;
import unnamed.MyOrdersType;
import unnamed.ResponseCallback;

public class MyOrdersAction extends AsyncHttpTask<List<OrderBean>> {
    @JSONParam(necessity = true)
    int type;
    @JSONParam(necessity = true)
    int page;

    public MyOrdersAction(Context context, int type, int page, ResponseCallback<List<OrderBean>> callback) {
        super(context, callback);
        this.type = type;
        this.page = page;
    }


    @Override
    protected Type getFromType() {
        return new MyOrdersType(this).getType();
    }
}
