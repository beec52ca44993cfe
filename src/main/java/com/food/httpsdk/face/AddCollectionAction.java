/*
 * Builds a request task whose result is a Long, carrying a type plus restaurant, gb and eat ids as
 * @JSONParam fields; only type is marked necessity = true.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddCollectionTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddCollectionAction extends AsyncHttpTask<Long> {

	@JSONParam(necessity = true)
	private int type;

	@JSONParam
	private long restaurantId;

	@JSONParam
	private long gbId;

	@JSONParam
	private long eatId;

	AddCollectionAction(Context context, int type, long restaurantId, long gbId, long eatId, ResponseCallback<Long> callback) {
		super(context, callback);
		this.type = type;
		this.restaurantId = restaurantId;
		this.gbId = gbId;
		this.eatId = eatId;
	}

	/**
	 * The result Type comes from an AddCollectionTypeToken built around this task, and the
	 * constructor above is package-private, so instances are created from inside this package.
	 */
	@Override
	protected Type getFromType() {
		return new AddCollectionTypeToken(this).getType();
	}

}
