/*
 * Sends an order's payment details: account, pay type, serial number, price and discount code, all
 * marked necessity = true. Any reply becomes a true result.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class PayOrderAction extends AsyncHttpTask<Boolean> {
    @JSONParam(necessity = true)
    private  String orderId;
    @JSONParam(necessity = true)
    private  String payAccount;
    @JSONParam(necessity = true)
    private  int payType;
    @JSONParam(necessity = true)
    private  String paySerialNo;
    /**
     * payPrice is a double, so it holds whatever binary floating-point value the caller passes in.
     */
    @JSONParam(necessity = true)
    private  double payPrice;
    @JSONParam(necessity = true)
    private  String payDiscountCode;//折扣码


    public PayOrderAction(Context context, String orderId, String payAccount, int payType, String paySerialNo, double payPrice, String payDiscountCode, ResponseCallback<Boolean> callback) {
        super(context, callback);
        this.orderId = orderId;
        this.payAccount = payAccount;
        this.payType = payType;
        this.paySerialNo = paySerialNo;
        this.payPrice = payPrice;
        this.payDiscountCode = payDiscountCode;
    }

    @Override
    protected Boolean from(String json){
        return true;
    }

    @Override
    protected Type getFromType() {
        return null;
    }
}
