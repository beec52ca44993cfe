/*
 * Requests the tag list for one restaurant, identified only by restaurantId. The base
 * AsyncHttpTask parses the reply into RecommendTypeTagBean objects using the Type from
 * RecommendTypeTagListType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.RecommendTypeTagBean;

import unnamed.AsyncHttpTask;
import unnamed.RecommendTypeTagListType;
import unnamed.ResponseCallback;

@PublicCMD
public class RecommendTypeTagListAction extends AsyncHttpTask<List<RecommendTypeTagBean>> {
    @JSONParam(necessity = true)
    private long restaurantId;

    RecommendTypeTagListAction(Context context, long restaurantId,ResponseCallback<List<RecommendTypeTagBean>> callback) {
        super(context, callback);
        this.restaurantId = restaurantId;
    }

    @Override
    protected Type getFromType() {
        return new RecommendTypeTagListType(this).getType();
    }
}
