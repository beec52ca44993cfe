/*
 * Requests the group-buy list of one restaurant over POST, with restaurantId as its only required
 * JSON parameter and the reply parsed into GroupListBean.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.base.AbstractHttpPost;
import com.food.httpsdk.base.callback.ActionListener;
import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import logic.bean.GroupListBean;

@PublicCMD
public class StoreGroupBuyAction extends AbstractHttpPost<GroupListBean> {

	@JSONParam(necessity = true)
	private long restaurantId;
	
	/**
	 * Only code in the same package can call this; any long id is accepted unchecked.
	 */
	StoreGroupBuyAction(Context context, long restaurantId, ActionListener<GroupListBean> resultListener) {
		super(context, resultListener);
		this.restaurantId = restaurantId;
	}

	@Override
	protected Type getFromType() {
		return new TypeToken<GroupListBean>(){}.getType();
	}
}
