/*
 * Reports a pair of coordinates, both flagged with necessity = true and taken from the
 * constructor. The result does not depend on the body: from maps any response string to true, and
 * getFromType returns null.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class UploadGPSAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private double gpsX;//x坐标

    @JSONParam(necessity = true)
    private double gpsY;//y坐标

    public UploadGPSAction(Context context, double gpsX, double gpsY, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.gpsX = gpsX;
        this.gpsY = gpsY;

    }

    @Override
    protected Boolean from(String response) {
        return true;
    }

    @Override
    protected Type getFromType() {
        return null;
    }
}
