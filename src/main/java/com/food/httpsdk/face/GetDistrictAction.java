/*
 * Loads the districts of one city and caches them in a local store with a save time for that city.
 * isFailure compares that time with now, and onDataGet reads the city's stored districts.
 * onDataSave swaps the stored districts for the new list and records the time.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.DistrictBean;

import unnamed.DistrictStore;
import unnamed.PrefsUtil;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GetDistrictType;

@PublicCMD
public class GetDistrictAction extends AsyncHttpTask<List<DistrictBean>> {

    /**
     * cityId is appended to this key, so cities expire independently; for example, cityId 8 gives
     * "key_district_data_time_8".
     */
    private String KEY_DISTRICT_DATA_TIME = "key_district_data_time_";

    @JSONParam(necessity = true)
    private long cityId;

    private DistrictStore dao;

    GetDistrictAction(Context context, long cityId, ResponseCallback<List<DistrictBean>> cb) {
        super(context, cb);
        this.cityId = cityId;
        dao = DistrictStore.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new GetDistrictType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        // cached districts expire after 30 minutes
        long t = PrefsUtil.getLong(context, KEY_DISTRICT_DATA_TIME + cityId, 0L);
        // 1800000 ms is 30 × 60000. A city with no saved time reads as 0 here, so it stays stale
        // until its first save.
        return t + 1800000L < System.currentTimeMillis();
    }

    @Override
    protected List<DistrictBean> onDataGet() {
        return dao.listByCity(cityId);
    }

    @Override
    protected void onDataSave(List<DistrictBean> districtBeans) {
        dao.replaceCityDistricts(cityId, districtBeans);
        PrefsUtil.putLong(context, KEY_DISTRICT_DATA_TIME + cityId, System.currentTimeMillis());
    }
}
