/*
 * Fetches the first three hot activities for the selected city near the user's position and caches
 * them per city. onDataSave replaces the city's rows and stamps the time, isFailure treats a stamp
 * older than 15 minutes as stale, and onDataGet reads the rows back. All three use the cityId
 * fixed at construction.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.LocationBean;
import logic.bean.PartnerBean;

import unnamed.AsyncHttpTask;
import unnamed.DbSelection;
import unnamed.EatHotListType;
import unnamed.LocationStore;
import unnamed.PartnerStore;
import unnamed.PrefsUtil;
import unnamed.ResponseCallback;
import unnamed.UserSession;

@PublicCMD
public class EatHotListAction extends AsyncHttpTask<List<PartnerBean>> {

    @JSONParam(necessity = true)
    private long cityId;

    @JSONParam(necessity = true)
    private int page = 1;

    @JSONParam(necessity = true)
    private int size = 3;

    @JSONParam
    private double gpsX;

    @JSONParam
    private double gpsY;

    public EatHotListAction(Context context, ResponseCallback<List<PartnerBean>> response) {
        super(context, response);
        // The city is fixed here, so a task built before the user switches city keeps caching
        // under the old city.
        this.cityId = UserSession.getSelectedCity().getCityId();
        double x = 0;
        double y = 0;
        // Prefers the session's live location and falls back to the stored last LocationBean. If
        // neither exists, it sends 0, 0. gpsX holds longitude and gpsY latitude.
        AMapLocation location = UserSession.getLastLocation();
        if (location == null) {
            LocationBean lastLocation = LocationStore.getInstance(context).getLastLocation();
            if (lastLocation != null) {
                x = lastLocation.getLongitude();
                y = lastLocation.getLatitude();
            }
        } else {
            x = location.getLongitude();
            y = location.getLatitude();
        }
        this.gpsX = x;
        this.gpsY = y;

        dao = PartnerStore.getInstance(context);
    }


    /**
     * Suffixed with cityId, so each city has its own timestamp; for example, city 12 uses
     * key_business_area_data_time_12.
     */
    private String KEY_PARTNER_DATA_TIME = "key_business_area_data_time_";

    private PartnerStore dao;

    @Override
    protected Type getFromType() {
        return new EatHotListType(this).getType();
    }

    // 缓存有效期 15 分钟
    @Override
    protected boolean isFailure() {
        // After a save at time T, the cache counts as fresh through T + 900000 ms. With no stored
        // stamp, the default 0 makes it always stale.
        return PrefsUtil.getLong(context, KEY_PARTNER_DATA_TIME + cityId, 0L) +
                900000L < System.currentTimeMillis();
    }

    @Override
    protected void onDataSave(List<PartnerBean> data) {
        // 先删除该城市的缓存再保存
        dao.deleteWhere("cityId=?", new String[]{cityId + ""});
        dao.saveAll(data);
        // Stamped only after saveAll returns, so a save that throws leaves the old time in place.
        PrefsUtil.putLong(context, KEY_PARTNER_DATA_TIME + cityId, System.currentTimeMillis());
    }

    @Override
    protected List<PartnerBean> onDataGet() {
        DbSelection selection = new DbSelection("cityId=?", new String[]{cityId + ""});
        List<PartnerBean> cacheData = dao.queryBy(selection);
        // An empty list becomes null, so the caller gets no cache rather than an empty one.
        return cacheData.isEmpty() ? null : cacheData;
    }
}
