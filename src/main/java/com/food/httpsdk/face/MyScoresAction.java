/*
 * Requests one page of the user's score entries with the size fixed at 10. The base AsyncHttpTask
 * parses them into ScoreBean objects using the Type from MyScoresListType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ScoreBean;

import unnamed.AsyncHttpTask;
import unnamed.MyScoresListType;
import unnamed.ResponseCallback;

public class MyScoresAction extends AsyncHttpTask<List<ScoreBean>>{
    @JSONParam(necessity = true)
    private int size = 10;
    @JSONParam(necessity = true)
    private int page;

    public MyScoresAction(Context context,int page, ResponseCallback<List<ScoreBean>> callback) {
        super(context, callback);
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new MyScoresListType(this).getType();
    }
}
