/*
 * Requests a page of eat activities for the selected city, filtered by type, sex limit and time
 * type, with the user's position attached. The reply is read as a list of PartnerBean through a
 * type token, and the page size stays at 10.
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
import unnamed.EatListType;
import unnamed.LocationStore;
import unnamed.ResponseCallback;
import unnamed.UserSession;

@PublicCMD
public class EatListAction extends AsyncHttpTask<List<PartnerBean>> {

    /**
     * This and the other numeric filters are long fields filled from int constructor arguments by
     * widening.
     */
    @JSONParam
    private long type;

    @JSONParam(necessity = true)
    private long cityId;

    @JSONParam
    private long limitSex;

    @JSONParam
    private long timeType;

    @JSONParam(necessity = true)
    private long page;

    @JSONParam(necessity = true)
    private long size = 10;

    @JSONParam(necessity = true)
    private double gpsX;

    @JSONParam(necessity = true)
    private double gpsY = size;


    EatListAction(Context context, int type, int limitSex, int timeType, int page,
                  ResponseCallback<List<PartnerBean>> response) {
        super(context, response);
        // Read from the session at construction, so the request uses whichever city was selected
        // at that moment.
        cityId = UserSession.getSelectedCity().getCityId();
        this.type = type;
        this.limitSex = limitSex;
        this.timeType = timeType;
        this.page = page;
        double x = 0;
        double y = 0;
        // Looks up the position in order: the live session location, then the stored last
        // LocationBean, then 0, 0. Longitude goes to gpsX and latitude to gpsY.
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
    }

    @Override
    protected Type getFromType() {
        return new EatListType(this).getType();
    }
}
