/*
 * Deletes a booking identified by both a numeric and a string id. No response type is given, and
 * from ignores the body and returns true whenever it is reached.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class DelBooking extends AsyncHttpTask<Boolean> {

    @JSONParam
    private long bookingId;

    @JSONParam
    private String bkId;

    /**
     * delId fills bookingId and id fills bkId.
     */
    public DelBooking(Context context, long delId, String id, ResponseCallback<Boolean> response) {
        super(context, response);
        this.bookingId = delId;
        this.bkId = id;
    }

    @Override
    protected Type getFromType() {
        return null;
    }

    @Override
    protected Boolean from(String jsonStr) {
        return true;
    }
}
