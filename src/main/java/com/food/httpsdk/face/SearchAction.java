/*
 * Runs a search for a text key within a city and of a given type, all three marked necessity =
 * true. The matches are parsed into SearchBean objects with the Type from SearchListTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.SearchBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.SearchListTypeToken;

@PublicCMD
public class SearchAction extends AsyncHttpTask<List<SearchBean>> {
    @JSONParam(necessity = true)
    private String content;
    @JSONParam(necessity = true)
    private int cityId;
    @JSONParam(necessity = true)
    private int type;

    /**
     * The arguments map by position: city goes to cityId, key to content and t to type.
     */
    SearchAction(Context context, int city, String key,int t, ResponseCallback<List<SearchBean>> callback) {
        super(context, callback);
        this.content = key;
        this.cityId = city;
        this.type = t;
    }

    @Override
    protected Type getFromType() {
        return new SearchListTypeToken(this).getType();
    }
}
