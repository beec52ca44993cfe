/*
 * Requests information about one group-buy deal, identified by gbId and restaurantId, with an
 * optional signId. The reply is parsed into a GroupInfo via GroupBuyInfoType.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.GroupInfo;

import unnamed.DebugLog;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.GroupBuyInfoType;

@PublicCMD
public class GroupBuyInfoAction extends AsyncHttpTask<GroupInfo> {
    @JSONParam(necessity = true)
    private long gbId;
    @JSONParam(necessity = true)
    private long restaurantId;
    /**
     * This is the only parameter of the three marked necessity = false; as a primitive long, it
     * holds 0 when the caller passes 0.
     */
    @JSONParam(necessity = false)
    private long signId;

    public GroupBuyInfoAction(Context context, long gbId, long restaurantId, long signId, ResponseCallback<GroupInfo> cb) {
        super(context, cb);
        // Logs the signId argument through DebugLog each time an instance is constructed.
        DebugLog.debug("hss",signId+"=======GroupBuyInfoAction");
        this.gbId = gbId;
        this.restaurantId = restaurantId;
        this.signId = signId;
    }

    @Override
    protected Type getFromType() {
        return new GroupBuyInfoType(this).getType();

    }
}
