/*
 * Requests the hot cities of one province and parses them into CityBean items via HotCityType.
 * Unlike GetCityAction, it keeps no local copy and no save time.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.CityBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.HotCityType;

@PublicCMD
public class HotCityAction extends AsyncHttpTask<List<CityBean>> {

    /**
     * This field is a primitive long, so unlike GetCityAction there is no null case meaning that
     * no province is chosen.
     */
    @JSONParam(necessity = true)
    private long provinceId;

    public HotCityAction(Context context, long provinceId, ResponseCallback<List<CityBean>> cb) {
        super(context, cb);
        this.provinceId = provinceId;
    }

    @Override
    protected Type getFromType() {
        return new HotCityType(this).getType();
    }
}
