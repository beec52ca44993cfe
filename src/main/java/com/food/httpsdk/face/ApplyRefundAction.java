/*
 * Sends a refund request for an order by unpacking an ApplyRefundBean into @JSONParam fields, and
 * returns the response text unchanged as its String result.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.ApplyRefundBean;

import unnamed.ApplyRefundTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class ApplyRefundAction extends AsyncHttpTask<String> {

	@JSONParam(necessity = true)
	private String orderId;

	@JSONParam(necessity = true)
	private int refundNum;

	@JSONParam(necessity = true)
	private int refundType;

	@JSONParam(necessity = true)
	private int refundReason;

	@JSONParam()
	private String note;




	/**
	 * Reads each value from refundBean once, at construction, so later changes to the bean are not
	 * sent; refundBean must not be null because its getters are called directly.
	 */
	public ApplyRefundAction(Context context, ApplyRefundBean refundBean,
			ResponseCallback<String> callback) {
		super(context, callback);
		orderId = refundBean.getOrderId();
		refundNum = refundBean.getRefundNum();
		refundType = refundBean.getRefundType();
		refundReason = refundBean.getRefundReason();
		note = refundBean.getNote();
	}


	@Override
	protected Type getFromType() {
		return new ApplyRefundTypeToken(this).getType();
	}

	@Override
	protected String from(String data) {
		return data;
	}

}
