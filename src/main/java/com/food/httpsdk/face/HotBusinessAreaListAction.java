/*
 * Requests the hot business areas for a province and a city, optionally narrowed by district, and
 * parses them into BusinessAreaBean items via HotBusinessAreaListType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.BusinessAreaBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.HotBusinessAreaListType;

@PublicCMD
public class HotBusinessAreaListAction extends AsyncHttpTask<List<BusinessAreaBean>> {
    @JSONParam(necessity = true)
    private int provinceId;
    @JSONParam(necessity = true)
    private int cityId;
    /**
     * Unlike provinceId and cityId, this field is not marked necessary. As an int, it holds
     * whatever the caller passed, including 0.
     */
    @JSONParam()
    private int districtId;

    HotBusinessAreaListAction(Context context, int provinceId, int cityId, int districtId, ResponseCallback<List<BusinessAreaBean>> cb) {
        super(context, cb);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        // Writes the three ids to standard output on every construction, for example "provinceId=1
        // cityId=2  districtId=0".
        System.out.println("provinceId=" + provinceId + "   cityId=" + cityId + "  districtId=" + districtId);
    }

    @Override
    protected Type getFromType() {
        return new HotBusinessAreaListType(this).getType();
    }
}
