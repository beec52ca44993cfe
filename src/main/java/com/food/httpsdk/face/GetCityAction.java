/*
 * Requests the city list, optionally for one province, and sends the query fields as JSON
 * parameters. The result is mirrored in a local city store. isFailure checks a single save time,
 * and onDataGet reads the cities of the chosen province, or of all provinces when none is chosen.
 * onDataSave clears the matching stored cities before writing the new ones and updating the time.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.CityBean;

import unnamed.CityProvider;
import unnamed.PrefsUtil;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GetCityType;

@PublicCMD
public class GetCityAction extends AsyncHttpTask<List<CityBean>> {

    /**
     * No city or province id is appended to this key, so one timestamp covers every provinceId.
     * Saving cities for one province makes isFailure return false for any provinceId during the
     * next minute.
     */
    private String KEY_CITY_DATA_TIME = "key_city_data_time";

    private CityProvider dao;

    @JSONParam
    private Long provinceId;
    @JSONParam
    private String provinceCode;
    @JSONParam
    private Long cityId;
    @JSONParam
    private String cityCode;
    @JSONParam
    private String cityName;
    @JSONParam
    private String firstPy;
    @JSONParam
    private String isFrequent;
    @JSONParam
    private String businessFlag;

    GetCityAction(Context context, Long provinceId, String provinceCode, Long cityId,
                  String cityCode, String cityName, String firstPy,
                  String isFrequent, String businessFlag,
                  ResponseCallback<List<CityBean>> cb) {
        super(context, cb);
        this.provinceId = provinceId;
        this.provinceCode = provinceCode;
        this.cityId = cityId;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.firstPy = firstPy;
        this.isFrequent = isFrequent;
        this.businessFlag = businessFlag;
        dao = CityProvider.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new GetCityType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        // cached cities expire after one minute
        long t = PrefsUtil.getLong(context, KEY_CITY_DATA_TIME, 0L);
        return t + 60000L < System.currentTimeMillis();
    }

    @Override
    protected List<CityBean> onDataGet() {
        Long pid = null;
        // null, 0 and -1 all mean that no province is chosen, so the store is queried with null.
        // For example, provinceId 5 queries province 5, while provinceId -1 queries with null.
        if (provinceId != null && provinceId != 0 && provinceId != -1) {
            pid = provinceId;
        }

        return dao.getCitiesByProvince(pid);
    }

    @Override
    protected void onDataSave(List<CityBean> cityBeans) {
        // The same three cases apply as in onDataGet: a real province deletes only its own cities,
        // and otherwise deleteAll is called.
        if (provinceId != null && provinceId != 0 && provinceId != -1) {
            dao.deleteCity(provinceId);
        } else {
            dao.deleteAll();
        }
        dao.saveCities(provinceId, cityBeans);
        PrefsUtil.putLong(context, KEY_CITY_DATA_TIME, System.currentTimeMillis());
    }
}
