/*
 * Requests the group-buy detail check for one restaurant and deal, with an optional sign id, and
 * parses the reply into a GroupCheckBean via GroupCheckType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.GroupCheckBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GroupCheckType;

/**
 * 团购详情页面接口
 */


public class GroupCheckAction extends AsyncHttpTask<GroupCheckBean> {

    @JSONParam(necessity = true)
    private long restaurantId;
    @JSONParam(necessity = true)
    private long gbId;
    /**
     * signId is an int here, while GroupBuyInfoAction holds it as a long, so a caller holding a
     * long id must narrow it to use this constructor.
     */
    @JSONParam(necessity = false)
    private int signId;



    GroupCheckAction(Context context, long restaurantId,long gbId,int signId, ResponseCallback<GroupCheckBean> cb) {
        super(context, cb);
        this.restaurantId = restaurantId;
        this.gbId = gbId;
        this.signId = signId;


    }

    @Override
    protected Type getFromType() {
        return new GroupCheckType(this).getType();

    }
}
