/*
 * Cancels a booking by id and reports true; getFromType returns null and from ignores the response
 * text.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class CancelBookingAction extends AsyncHttpTask<Boolean>{

	@JSONParam(necessity = true)
	private long bookingId;
	
	/**
	 * bookingId is the sole request field and is marked necessity = true.
	 */
	public CancelBookingAction(Context context, long bookingId, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.bookingId = bookingId;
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
