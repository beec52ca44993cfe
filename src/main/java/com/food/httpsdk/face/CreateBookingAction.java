/*
 * Creates an online booking from customer, party and timing details and reads the reply as an
 * OnlineBookingSuccessBean through a type token. The constructor copies each argument into a
 * @JSONParam field, with the required ones marked necessity = true. Unlike several sibling tasks,
 * it carries no @PublicCMD marker.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.OnlineBookingSuccessBean;

import unnamed.AsyncHttpTask;
import unnamed.CreateBookingTypeToken;
import unnamed.DebugLog;
import unnamed.ResponseCallback;

public class CreateBookingAction extends AsyncHttpTask<OnlineBookingSuccessBean> {

    @JSONParam
    private long eatId;//活动
    @JSONParam(necessity = true)
    private long restaurantId;//联盟商家的Id
    @JSONParam(necessity = true)
    private String custName;//留存用户的名字
    @JSONParam(necessity = true)
    private int bookPersonNum;//预定的人数
    @JSONParam
    private int sex;//顾客性别
    /**
     * The -1 default never lasts, since the constructor always assigns otherSex from its argument.
     */
    @JSONParam
    private int otherSex = -1;//代订人性别
    @JSONParam(necessity = true)
    private String custTel;//留存用户手机号吗
    @JSONParam(necessity = true)
    private String bookTime;//预定的时间
    @JSONParam(necessity = true)
    private int isForOther;//是否是代订
    @JSONParam
    private String otherName;//代订人名字
    @JSONParam
    private String otherTel;//代订人手机
    @JSONParam
    private int mealEnvironment;//环境
    @JSONParam
    private String remark;//备注

    /**
     * Parameter names differ from field names: restaurant goes to restaurantId, isOtherDo to
     * isForOther, phb to mealEnvironment, and otherPersonName and otherPersonNumber to otherName
     * and otherTel.
     */
    public CreateBookingAction(Context context, long restaurant, String name, int sex, String phoneNumber, String bookTime, int bookPersonNum, int isOtherDo,
                               String otherPersonName, int otherSex, String otherPersonNumber, int phb, String remark, long eatId, ResponseCallback<OnlineBookingSuccessBean> response) {
        super(context, response);
        // Logs the remark before any field is set; a null remark prints as "null".
        DebugLog.debug("hss",remark+"========remark  action");
        this.restaurantId = restaurant;
        this.custName = name;
        this.sex = sex;
        this.custTel = phoneNumber;
        this.bookTime = bookTime;
        this.bookPersonNum = bookPersonNum;
        this.isForOther = isOtherDo;
        this.otherName = otherPersonName;
        this.otherSex = otherSex;
        this.otherTel = otherPersonNumber;
        this.mealEnvironment = phb;
        this.remark = remark;
        this.eatId = eatId;
    }

    @Override
    protected Type getFromType() {
        return new CreateBookingTypeToken(this).getType();
    }
}
