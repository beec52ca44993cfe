/*
 * Checks booking for a restaurant id and turns the response text into a Boolean.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class CheckBookingAction extends AsyncHttpTask<Boolean>{

	@JSONParam(necessity = true)
	private long restaurantId;
	
	public CheckBookingAction(Context context, long restaurantId, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.restaurantId = restaurantId;
	}

	@Override
	protected Type getFromType() {
		return null;
	}

	/**
	 * Boolean.parseBoolean yields true only for "true" in any letter case; "1", "yes" and null all
	 * give false.
	 */
	@Override
	protected Boolean from(String data) {
		return Boolean.parseBoolean(data);
	}

}
