/*
 * Cancels an order by its String id and reports true; getFromType returns null and from ignores
 * the response text.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class CancelOrderAction extends AsyncHttpTask<Boolean>{

	@JSONParam(necessity = true)
	private String orderId;
	
	/**
	 * orderId is stored as given, with no null or empty check here.
	 */
	public CancelOrderAction(Context context, String orderId, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.orderId = orderId;
	}

	@Override
	protected Type getFromType() {
		return null;
	}

	@Override
	protected Boolean from(String data) {
		return true;
	}

}
