/*
 * Sends changes to an existing booking. The fields hold the booking and restaurant ids, customer
 * details, time, party size and optional diner details, all fixed at construction. The reply is
 * not parsed: from returns true for any response text.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class ModifyBookingAction extends AsyncHttpTask<Boolean> {

    @JSONParam(necessity = true)
    private long bookingId;//订单ID
    @JSONParam(necessity = true)
    private long restaurantId;//餐厅ID
    @JSONParam(necessity = true)
    private String custName;//客户姓名
    @JSONParam()
    private int sex;//客户性别
    @JSONParam(necessity = true)
    private String custTel;//客户电话号码
    /**
     * The time is a string whose format this class does not check; it is sent exactly as given.
     */
    @JSONParam(necessity = true)
    private String bookTime;//订餐时间
    @JSONParam(necessity = true)
    private int bookPersonNum;//订餐人数
    /**
     * This flag is an int rather than a boolean, and the constructor passes it through unchecked.
     * otherName, otherSex and otherTel stay unmarked as necessary whatever its value.
     */
    @JSONParam(necessity = true)
    private int isForOther;// 订餐人与就餐人是否为同一人
    @JSONParam()
    private String otherName;// 就餐人姓名
    @JSONParam()
    private int otherSex;// 就餐人性别
    @JSONParam()
    private String otherTel;// 就餐人电话号码
    @JSONParam()
    private int mealEnvironment;// 就餐环境
    @JSONParam()
    private String remark;// 订单备注

    public ModifyBookingAction(Context context, long bookingId, long restaurantId, String custName, int sex,
                               String custTel, String bookTime, int bookPersonNum,
                               int isForOther, String otherName, int otherSex,
                               String otherTel, int mealEnvironment, String remark,
                               ResponseCallback<Boolean> cb) {
        super(context, cb);
        this.bookingId = bookingId;
        this.restaurantId = restaurantId;
        this.custName = custName;
        this.sex = sex;
        this.custTel = custTel;
        this.bookTime = bookTime;
        this.bookPersonNum = bookPersonNum;
        this.isForOther = isForOther;
        this.otherName = otherName;
        this.otherSex = otherSex;
        this.otherTel = otherTel;
        this.mealEnvironment = mealEnvironment;
        this.remark = remark;
    }

    @Override
    protected Type getFromType() {
        // Returns null; the from method below supplies the Boolean without reading the response.
        return null;
    }

    @Override
    protected Boolean from(String response) {
        return true;
    }
}
