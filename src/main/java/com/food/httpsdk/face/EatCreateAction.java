/*
 * Creates an eat activity from city, type, limits, times and text fields, and reads the reply as a
 * Long through a type token. The location and restaurant fields are marked necessity = false, and
 * every other parameter is required.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.EatCreateType;
import unnamed.ResponseCallback;

public class EatCreateAction extends AsyncHttpTask<Long> {

    @JSONParam(necessity = true)
    private long cityId;

    @JSONParam(necessity = true)
    private int type;

    @JSONParam(necessity = false)
    private double gpsX;

    @JSONParam(necessity = false)
    private double gpsY;

    @JSONParam(necessity = true)
    private int limitSize;

    @JSONParam(necessity = true)
    private int limitSex;

    @JSONParam(necessity = true)
    private String endTime_s;

    @JSONParam(necessity = true)
    private String activityTime_s;

    @JSONParam(necessity = true)
    private String title;

    @JSONParam(necessity = true)
    private String note;

    @JSONParam(necessity = true)
    private String activityAddress;

    @JSONParam(necessity = false)
    private long restaurantId;

    /**
     * Argument order differs from field order: restaurantId, gpsX and gpsY come last, just before
     * the callback.
     */
    EatCreateAction(Context context, long cityId, int type, int limitSize, int limitSex,
                    String endTime_s, String activityTime_s, String title, String note, String activityAddress,
                    long restaurantId, double gpsX, double gpsY, ResponseCallback<Long> response) {
        super(context, response);
        this.cityId = cityId;
        this.type = type;
        this.limitSize = limitSize;
        this.limitSex = limitSex;
        this.endTime_s = endTime_s;
        this.activityTime_s = activityTime_s;
        this.title = title;
        // A null, empty or whitespace-only note, such as "   ", is replaced by a fixed default
        // text so the required note is never blank.
        if (note == null || note.trim().equals("")) {
            note = "大家一起来玩呗~";
        }
        // Assigned after the check so the field receives the substituted text, not the caller's
        // original value.
        this.note = note;
        this.activityAddress = activityAddress;
        this.restaurantId = restaurantId;
        this.gpsX = gpsX;
        this.gpsY = gpsY;
    }

    @Override
    protected Type getFromType() {
        return new EatCreateType(this).getType();
    }
}
