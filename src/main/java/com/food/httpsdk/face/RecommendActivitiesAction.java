/*
 * Loads recommended activities for a city and caches them per city in RecommendStore, with the
 * save time stored in preferences. isFailure reports the cache stale after 15 minutes, onDataGet
 * reads the cached rows, and onDataSave replaces them and refreshes the time.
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
import unnamed.RecommendActivitiesListType;
import unnamed.RecommendStore;
import unnamed.ResponseCallback;

@PublicCMD
public class RecommendActivitiesAction extends AsyncHttpTask<List<RecommendBean>> {

    /**
     * The city id is appended to this prefix, so each city has its own saved time. For example,
     * city 5 uses key_recommend_activities_list_time_5.
     */
    private String KEY_RECOMMEND_LIST_TIME = "key_recommend_activities_list_time_";
    @JSONParam(necessity = true)
    private long cityId;
    private RecommendStore dao;

    RecommendActivitiesAction(Context context, long cityId, ResponseCallback<List<RecommendBean>> callback) {
        super(context, callback);
        this.cityId = cityId;
        dao = RecommendStore.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new RecommendActivitiesListType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        long lastTime = PrefsUtil.getLong(context, KEY_RECOMMEND_LIST_TIME + cityId, 0L);

        // 15 * 60 * 1000 is 900,000 ms. A city saved at 1,000,000 ms becomes stale from 1,900,001
        // ms, and a city never saved defaults to 0 and is stale at once.
        return lastTime + 15 * 60 * 1000 < System.currentTimeMillis();
    }

    @Override
    protected List<RecommendBean> onDataGet() {
        return dao.getCityRecommends(cityId);
    }

    @Override
    protected void onDataSave(List<RecommendBean> data) {
        dao.deleteByCity(cityId);
        dao.saveRecommends(cityId, data);
        // The time is written after every save, whatever saveRecommends did.
        PrefsUtil.putLong(context, KEY_RECOMMEND_LIST_TIME + cityId, System.currentTimeMillis());
    }
}
