/*
 * Lists the user's coupons one page at a time, filtered by a coupon type and a status code. The
 * constructor takes type and status before page, in a different order from the fields, and size
 * stays at 10. getFromType supplies the VoucherBean list type through a VouchersTypeToken built
 * with this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.VoucherBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.VouchersTypeToken;

// 获取用户优惠券信息
public class VouchersAction extends AsyncHttpTask<List<VoucherBean>> {

    @JSONParam(necessity = true)
    private int page;//当前页第几页

    @JSONParam(necessity = true)
    private int size = 10;//每页数据数量

    @JSONParam(necessity = true)
    private int vouchersType;//优惠券类型

    @JSONParam(necessity = true)
    private int vouchersStatus;//优惠券状态

    VouchersAction(Context context, int vouchersType, int vouchersStatus,
                   int page, ResponseCallback<List<VoucherBean>> callback) {
        super(context, callback);
        this.page = page;
        this.vouchersType = vouchersType;
        this.vouchersStatus = vouchersStatus;
    }

    @Override
    protected Type getFromType() {
        return new VouchersTypeToken(VouchersAction.this).getType();
    }
}
