/*
 * Queries collection-card data by type and by restaurant, gb and eat ids, and returns a
 * CollectionCardBean typed through CheckCollectionCardTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.CollectionCardBean;

import unnamed.AsyncHttpTask;
import unnamed.CheckCollectionCardTypeToken;
import unnamed.ResponseCallback;

public class CheckCollectionCardAction extends AsyncHttpTask<CollectionCardBean> {

	/**
	 * None of the four fields is marked necessity = true, unlike AddCollectionAction, where type
	 * is.
	 */
	@JSONParam
	private int type;

	@JSONParam
	private long restaurantId;

	@JSONParam
	private long gbId;
	
	@JSONParam
	private long eatId;

	CheckCollectionCardAction(Context context, int type, long restaurantId, long gbId, long eatId,
			ResponseCallback<CollectionCardBean> callback) {
		super(context, callback);
		this.type = type;
		this.restaurantId = restaurantId;
		this.gbId = gbId;
		this.eatId = eatId;
	}

	@Override
	protected Type getFromType() {
		return new CheckCollectionCardTypeToken(this).getType();
	}
}
