/*
 * Requests the banner info for one sign id and parses it through GroupBannerType into a
 * BannerInfo; signId is the only value this action carries.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.BannerInfo;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GroupBannerType;

@PublicCMD
public class GroupBannerAction extends AsyncHttpTask<BannerInfo> {
    @JSONParam(necessity = true)
    long signId;
    /**
     * This constructor is public, and signId is set only here.
     */
    public GroupBannerAction(Context context, long signId,ResponseCallback<BannerInfo> cb) {
        super(context, cb);
        this.signId = signId;
    }

    @Override
    protected Type getFromType() {
        return new GroupBannerType(this).getType();
    }
}
