/*
 * Fetches one booking by id as a BookBean, with the result Type taken from BookingDetailTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.BookBean;

import unnamed.AsyncHttpTask;
import unnamed.BookingDetailTypeToken;
import unnamed.ResponseCallback;

public class BookingDetailAction extends AsyncHttpTask<BookBean> {

	@JSONParam(necessity = true)
	private long bookingId;

	/**
	 * bookingId is the only request field and is marked necessity = true.
	 */
	public BookingDetailAction(Context context, long bookingId, ResponseCallback<BookBean> callback) {
		super(context, callback);
		this.bookingId = bookingId;
	}

	@Override
	protected Type getFromType() {
		return new BookingDetailTypeToken(this).getType();
	}


}
