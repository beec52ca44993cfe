/*
 * Requests a page of RushToBuyBean items for a sign id and a GPS position, parsed via
 * GroupActiveType; nothing is stored locally.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.RushToBuyBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GroupActiveType;

@PublicCMD
public class GroupActiveAction extends AsyncHttpTask<List<RushToBuyBean>> {

    /**
     * page and size are passed through exactly as the caller gives them; the class checks neither
     * for range nor for sign.
     */
    @JSONParam
    int page;
    @JSONParam
    int size;

    /**
     * These fields are boxed Doubles, but the constructor takes primitive doubles, so they are
     * never null when set from it.
     */
    @JSONParam
    private Double gpsX;
    @JSONParam
    private Double gpsY;
    @JSONParam(necessity = true)
    long  signId;


    public GroupActiveAction(Context context, int page, int size,long signId, double gpsX, double gpsY, ResponseCallback<List<RushToBuyBean>> cb) {
        super(context, cb);
        this.signId=signId;
        this.page = page;
        this.size = size;
        this.gpsX = gpsX;
        this.gpsY = gpsY;


    }

    @Override
    protected Type getFromType() {
        return new GroupActiveType(this).getType();
    }
}
