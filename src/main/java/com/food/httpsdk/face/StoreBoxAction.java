/*
 * Describes one paged POST request whose reply is read as a StroeBoxList. It carries two
 * restaurant ids plus page and size, and each of the four is marked as a required JSON parameter.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.base.AbstractHttpPost;
import com.food.httpsdk.base.callback.ActionListener;
import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import logic.bean.StroeBoxList;

@PublicCMD
public class StoreBoxAction extends AbstractHttpPost<StroeBoxList> {

	@JSONParam(necessity = true)
	private long restaurantId;
	
	@JSONParam(necessity = true)
	private long restaurantId_old;
	
	@JSONParam(necessity = true)
	private int page;
	
	@JSONParam(necessity = true)
	private int size;
	
	/**
	 * Package-private, so only classes in com.food.httpsdk.face can build this request; the
	 * context and listener are handed to the superclass.
	 */
	StoreBoxAction(Context context, long restaurantId, long restaurantId_old, int page, int size, ActionListener<StroeBoxList> resultListener) {
		super(context, resultListener);
		this.restaurantId = restaurantId;
		this.restaurantId_old = restaurantId_old;
		this.page = page;
		this.size = size;
	}

	@Override
	protected Type getFromType() {
		return new TypeToken<StroeBoxList>(){}.getType();
	}
}
