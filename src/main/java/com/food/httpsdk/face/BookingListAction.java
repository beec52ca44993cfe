/*
 * Requests one page of bookings as a List<BookBean>, filtered by type, restaurant and booking
 * status, with the result Type from BookingListTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.BookBean;

import unnamed.AsyncHttpTask;
import unnamed.BookingListTypeToken;
import unnamed.ResponseCallback;

public class BookingListAction extends AsyncHttpTask<List<BookBean>> {

	/**
	 * The initializer 1 is always overwritten by the constructor's type argument.
	 */
	@JSONParam(necessity = true)
	private int type = 1;

	/**
	 * No constructor argument sets size, so every request built here asks for 10 entries per page.
	 */
	@JSONParam(necessity = true)
	private int size = 10;

	@JSONParam(necessity = true)
	private int page;

	@JSONParam
	private long restaurantId;

	@JSONParam
	private int bookingStatus;

	public BookingListAction(Context context, int type, long restaurantId, int bookingStatus, int page, ResponseCallback<List<BookBean>> callback) {
		super(context, callback);
		this.type = type;
		this.page = page;
		this.restaurantId = restaurantId;
		this.bookingStatus = bookingStatus;
	}

	@Override
	protected Type getFromType() {
		return new BookingListTypeToken(this).getType();
	}
}
