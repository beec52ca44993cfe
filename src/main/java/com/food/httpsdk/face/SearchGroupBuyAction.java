/*
 * Builds a group-buy keyword search for one page of results. The constructor sets only the keyword
 * and page number. getFromType gets the list type from a SearchGroupBuyListTypeToken built around
 * this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.SearchGroupBuyBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.SearchGroupBuyListTypeToken;

@PublicCMD
//搜索团购
public class SearchGroupBuyAction extends AsyncHttpTask<List<SearchGroupBuyBean>> {

    @JSONParam(necessity = true)
    private String content;//搜索关键字

    @JSONParam(necessity = true)
    private int page;//第几页

    @JSONParam(necessity = true)
    private int size = 10;//每页数据数量


    SearchGroupBuyAction(Context context, String content, int page, ResponseCallback<List<SearchGroupBuyBean>> callback) {
        super(context, callback);
        this.content = content;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new SearchGroupBuyListTypeToken(SearchGroupBuyAction.this).getType();
    }
}
