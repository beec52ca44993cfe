/*
 * Builds a paged request for the user's collection list from the constructor values and the
 * device's last known position, then stores the parsed list locally. getFromType hands the base
 * AsyncHttpTask the list Type from MyCollectionListType, and onDataSave passes the result to the
 * static CollectionDao.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.CollectionBean;
import logic.bean.LocationBean;

import unnamed.AsyncHttpTask;
import unnamed.CollectionDao;
import unnamed.LocationStore;
import unnamed.MyCollectionListType;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class MyCollectionAction extends AsyncHttpTask<List<CollectionBean>> {
    /**
     * The page size is fixed at 10, so only type and page change from one instance to the next.
     */
    @JSONParam(necessity = true)
    private int size = 10;
    @JSONParam
    private int type;
    @JSONParam
    private double gpsX;
    @JSONParam
    private double gpsY;
    @JSONParam(necessity = true)
    private int page;

    MyCollectionAction(Context context, int type, int page, ResponseCallback<List<CollectionBean>> callback) {
        super(context, callback);
        this.type = type;
        // Both coordinates start at 0, so the fields still hold numbers when neither location
        // source has a fix.
        double longitude = 0;
        double latitude = 0;
        // The AMapLocation held by UserSession is used first. LocationStore's saved LocationBean
        // is read only when that is null, and with neither source both values stay 0.
        AMapLocation lastLocation = UserSession.getLastLocation();
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
            latitude = lastLocation.getLatitude();
        } else {
            LocationBean lastBdLocation = LocationStore.getInstance(context).getLastLocation();
            if (lastBdLocation != null) {
                longitude = lastBdLocation.getLongitude();
                latitude = lastBdLocation.getLatitude();
            }
        }
        // gpsX carries the longitude and gpsY the latitude. For example, a fix at latitude 30.5
        // and longitude 114.3 gives gpsX 114.3 and gpsY 30.5.
        gpsX = longitude;
        gpsY = latitude;
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new MyCollectionListType(this).getType();
    }

    @Override
    protected void onDataSave(List<CollectionBean> data) {
        Context context = this.context;
        // lazily create the shared collection store
        if (CollectionDao.instance == null) {
            CollectionDao.instance = new CollectionDao(context);
        }
        // syncCollections gets the whole parsed list. CollectionDao.instance is static, so later
        // saves reuse the store created on the first save.
        CollectionDao.instance.syncCollections(data);
    }
}
