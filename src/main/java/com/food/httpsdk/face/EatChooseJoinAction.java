/*
 * Submits a choice of ids for one eat activity and reads back a PartnerBean through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.PartnerBean;

import unnamed.AsyncHttpTask;
import unnamed.EatChooseJoinType;
import unnamed.ResponseCallback;

public class EatChooseJoinAction extends AsyncHttpTask<PartnerBean> {

    @JSONParam(necessity = true)
    private long eatId;

    @JSONParam(necessity = true)
    private Long[] choose;

    public EatChooseJoinAction(Context context, long eatId, Long[] choose, ResponseCallback<PartnerBean> response) {
        super(context, response);
        this.eatId = eatId;
        // Stores the caller's array reference itself, so later changes the caller makes to that
        // array are seen through this field.
        this.choose = choose;
    }

    @Override
    protected Type getFromType() {
        return new EatChooseJoinType(this).getType();
    }
}
