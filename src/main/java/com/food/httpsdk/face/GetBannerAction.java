/*
 * Fetches the banner list for one city and keeps a local copy along with a save time for that
 * city. getFromType supplies the response type, and isFailure uses the save time to decide whether
 * the copy is stale. onDataGet reads the stored banners, and onDataSave replaces them and stamps a
 * new time.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.BannerBean;

import unnamed.BannerDao;
import unnamed.PrefsUtil;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GetBannerType;

@PublicCMD
public class GetBannerAction extends AsyncHttpTask<List<BannerBean>> {
    /**
     * The city id is appended to this key, so each city keeps its own timestamp; for example,
     * cityId 21 gives "key_banner_time_21".
     */
    private static final String KEY_BANNER_TIME = "key_banner_time_";
    private BannerDao dao;

    @JSONParam
    private Long cityId;

    GetBannerAction(Context context, long cityId, ResponseCallback<List<BannerBean>> cb) {
        super(context, cb);
        this.cityId = cityId;
        dao = BannerDao.getInstance(context);
    }

    @Override
    protected Type getFromType() {
        return new GetBannerType(this).getType();
    }

    @Override
    protected boolean isFailure() {
        // cached banners expire after 15 minutes
        long t = PrefsUtil.getLong(context, KEY_BANNER_TIME + cityId, 0L);
        // A missing key reads as 0, so a city that was never saved is always stale. Otherwise the
        // result is true once more than 900000 ms have passed: saved at 1000 and checked at 901001
        // gives true.
        return t + 900000L < System.currentTimeMillis();
    }

    @Override
    protected List<BannerBean> onDataGet() {
        return dao.getBannersByCity(cityId);
    }

    @Override
    protected void onDataSave(List<BannerBean> bannerBeans) {
        dao.deleteBannersByCity(cityId);
        dao.replaceBannersByCity(cityId, bannerBeans);
        // The time is stamped only after both store calls return, so an exception in either one
        // leaves the old time in place.
        PrefsUtil.putLong(context, KEY_BANNER_TIME + cityId, System.currentTimeMillis());
    }
}
