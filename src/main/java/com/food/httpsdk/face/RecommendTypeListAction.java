/*
 * Requests one page of a restaurant's recommendation entries, with size fixed at 10 and type fixed
 * at 3. The reply is parsed through the Type from RecommendTypeListType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.RecommendTypeBean;

import unnamed.AsyncHttpTask;
import unnamed.RecommendTypeListType;
import unnamed.ResponseCallback;

@PublicCMD
public class RecommendTypeListAction extends AsyncHttpTask<List<RecommendTypeBean>> {
    @JSONParam(necessity = true)
    private int size = 10;
    /**
     * type is not a constructor argument, so every instance sends 3.
     */
    @JSONParam(necessity = true)
    private int type = 3;
    @JSONParam(necessity = true)
    private long restaurantId;
    @JSONParam(necessity = true)
    private int page;


    RecommendTypeListAction(Context context, long restaurantId,int page, ResponseCallback<List<RecommendTypeBean>> callback) {
        super(context, callback);
        this.restaurantId = restaurantId;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new RecommendTypeListType(this).getType();
    }
}
