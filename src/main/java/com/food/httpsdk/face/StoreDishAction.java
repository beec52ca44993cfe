/*
 * Builds a paged POST request whose reply is parsed into DishsAllBean; restaurantId,
 * restaurantId_old, page and size are each marked as required JSON parameters.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.base.AbstractHttpPost;
import com.food.httpsdk.base.callback.ActionListener;
import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import logic.bean.DishsAllBean;

@PublicCMD
public class StoreDishAction extends AbstractHttpPost<DishsAllBean> {

	@JSONParam(necessity = true)
	private long restaurantId;
	
	@JSONParam(necessity = true)
	private long restaurantId_old;
	
	@JSONParam(necessity = true)
	private int page;
	
	@JSONParam(necessity = true)
	private int size;
	
	/**
	 * Package-private constructor; values are stored as given, with no range check on page or
	 * size.
	 */
	StoreDishAction(Context context, long restaurantId, long restaurantId_old, int page, int size, ActionListener<DishsAllBean> resultListener) {
		super(context, resultListener);
		this.restaurantId = restaurantId;
		this.restaurantId_old = restaurantId_old;
		this.page = page;
		this.size = size;
	}

	@Override
	protected Type getFromType() {
		// Gson's TypeToken captures the reply type as a reflective Type through an anonymous
		// subclass.
		return new TypeToken<DishsAllBean>(){}.getType();
	}
}
