/*
 * Fetches provinces and caches them locally with one save time that every request shares.
 * isFailure treats the copy as stale after 30 days, and onDataGet returns every stored province
 * whatever provinceId or provinceCode holds. onDataSave hands the new list to the store and stamps
 * the time.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ProvinceBean;

import unnamed.ProvinceStore;
import unnamed.PrefsUtil;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GetProvinceType;

@PublicCMD
public class GetProvinceAction extends AsyncHttpTask<List<ProvinceBean>> {

    /**
     * Unlike the banner and district keys, this key has no suffix, so requests with different
     * provinceId, provinceCode or businessFlag values share one expiry.
     */
    private String KEY_PROVINCE_DATA_TIME = "key_province_data_time";

    private ProvinceStore dao;

    @JSONParam
    private Long provinceId;
    @JSONParam
    private String provinceCode;
    @JSONParam
    private String businessFlag;

    GetProvinceAction(Context context, Long provinceId, String provinceCode, String businessFlag,
                      ResponseCallback<List<ProvinceBean>> cb) {
        super(context, cb);
        this.provinceId = provinceId;
        this.provinceCode = provinceCode;
        this.businessFlag = businessFlag;
        dao = ProvinceStore.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new GetProvinceType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        // cached provinces expire after 30 days
        long t = PrefsUtil.getLong(context, KEY_PROVINCE_DATA_TIME, 0L);
        // 2592000000 ms is 30 × 86400000. A missing key reads as 0, so the first request on a
        // device always finds the copy stale.
        return t + 2592000000L < System.currentTimeMillis();
    }

    @Override
    protected List<ProvinceBean> onDataGet() {
        return dao.getAllProvinces();
    }

    @Override
    protected void onDataSave(List<ProvinceBean> provinceBeans) {
        dao.saveProvinces(provinceBeans);
        PrefsUtil.putLong(context, KEY_PROVINCE_DATA_TIME, System.currentTimeMillis());
    }

}
