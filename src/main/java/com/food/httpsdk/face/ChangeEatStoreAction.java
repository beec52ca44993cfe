/*
 * Moves an eat entry to another restaurant, sending both ids as necessity = true fields, and
 * reports true without reading the response.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class ChangeEatStoreAction extends AsyncHttpTask<Boolean> {
	
	@JSONParam(necessity = true)
	private long eatId;
	
	@JSONParam(necessity = true)
	private long restaurantId;

	/**
	 * Both ids are stored as given, and nothing here checks that they are positive.
	 */
	public ChangeEatStoreAction(Context context, long eatId, long restaurantId,
			ResponseCallback<Boolean> callback)  {
		super(context, callback);
		this.eatId = eatId;
		this.restaurantId = restaurantId;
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
