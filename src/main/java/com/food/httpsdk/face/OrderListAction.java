/*
 * Requests one page of orders, ten per page, filtered by status, and lets the base AsyncHttpTask
 * parse the list with the Type from OrderListType. Unlike size and page, status has no necessity
 * flag.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.OrderBean;

import unnamed.AsyncHttpTask;
import unnamed.OrderListType;
import unnamed.ResponseCallback;

public class OrderListAction extends AsyncHttpTask<List<OrderBean>> {
	@JSONParam(necessity = true)
	private int size = 10;
	@JSONParam
	private int status;
	@JSONParam(necessity = true)
	private int page;

	OrderListAction(Context context, int status, int page,
			ResponseCallback<List<OrderBean>> callback) {
		super(context, callback);
		this.status = status;
		this.page = page;
	}

	@Override
	protected Type getFromType() {
		return new OrderListType(this).getType();
	}
}
