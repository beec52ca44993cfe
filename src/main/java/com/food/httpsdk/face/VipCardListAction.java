/*
 * Pages through membership card offers. The constructor sets only the page, and size keeps its
 * default of 10. getFromType returns the VipCardBean list type from a VipCardListTypeToken built
 * with this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.VipCardBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.VipCardListTypeToken;

// 获取会员卡优惠列表页
public class VipCardListAction extends AsyncHttpTask<List<VipCardBean>> {

    @JSONParam(necessity = true)
    private int page;//当前页第几页

    @JSONParam(necessity = true)
    private int size = 10;//每页数据数量

    VipCardListAction(Context context, int page, ResponseCallback<List<VipCardBean>> callback) {
        super(context, callback);
        this.page = page;
    }

    @Override
    protected Type getFromType() {
        return new VipCardListTypeToken(VipCardListAction.this).getType();
    }
}
