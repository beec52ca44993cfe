/*
 * Loads a city's recommendation list and keeps a per-city copy in RecommendStore, plus a save time
 * in preferences. isFailure treats that copy as expired after 15 minutes, and onDataGet returns
 * it.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.RecommendBean;

import unnamed.AsyncHttpTask;
import unnamed.PrefsUtil;
import unnamed.RecommendListType;
import unnamed.RecommendStore;
import unnamed.ResponseCallback;

@PublicCMD
public class RecommendListAction extends AsyncHttpTask<List<RecommendBean>> {

    private String KEY_RECOMMEND_LIST_TIME = "key_recommend_list_time_";
    @JSONParam(necessity = true)
    private long cityId;
    private RecommendStore dao;

    RecommendListAction(Context context, long cityId, ResponseCallback<List<RecommendBean>> callback) {
        super(context, callback);
        this.cityId = cityId;
        dao = RecommendStore.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new RecommendListType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        long lastTime = PrefsUtil.getLong(context, KEY_RECOMMEND_LIST_TIME + cityId, 0L);

        // The list expires 900,000 ms after the saved time. With no saved time, the default 0
        // makes it expired immediately.
        return lastTime + 15 * 60 * 1000 < System.currentTimeMillis();
    }

    @Override
    protected List<RecommendBean> onDataGet() {
        return dao.getRecommendsByCity(cityId);
    }

    @Override
    protected void onDataSave(List<RecommendBean> data) {
        dao.deleteRecommendsByCity(cityId);
        // The save time moves only when replaceRecommends returns true. On false, the previous
        // time stays and isFailure measures expiry from it.
        if (dao.replaceRecommends(cityId, data)) {
            PrefsUtil.putLong(context, KEY_RECOMMEND_LIST_TIME + cityId, System.currentTimeMillis());
        }
    }
}
