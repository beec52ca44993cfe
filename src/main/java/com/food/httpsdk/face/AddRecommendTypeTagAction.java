/*
 * Creates a named recommend-type tag for a restaurant, with both fields marked necessity = true,
 * as a task whose result is a Long typed through AddRecommendTypeTagToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddRecommendTypeTagToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddRecommendTypeTagAction extends AsyncHttpTask<Long> {

	@JSONParam(necessity = true)
	private long restaurantId;

	@JSONParam(necessity = true)
	private String name;

	/**
	 * Package-private constructor; the name is stored without trimming or any empty check.
	 */
	AddRecommendTypeTagAction(Context context, long restaurantId, String name,
			ResponseCallback<Long> callback) {
		super(context, callback);
		this.restaurantId = restaurantId;
		this.name = name;
	}

	@Override
	protected Type getFromType() {
		return new AddRecommendTypeTagToken(this).getType();
	}

}
