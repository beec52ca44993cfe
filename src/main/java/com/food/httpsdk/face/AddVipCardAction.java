/*
 * Requests a VIP card for a restaurant with a customer name, sex and birthday, as a task whose
 * result is a Long typed through AddVipCardTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddVipCardTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddVipCardAction extends AsyncHttpTask<Long> {

	@JSONParam(necessity = false)
	private Long branchRestaurantId;

	@JSONParam(necessity = true)
	private long restaurantId;
	
	@JSONParam(necessity = true)
	private String custName;
	
	@JSONParam(necessity = true)
	private int sex;
	
	@JSONParam(necessity = true)
	private String birthday;

	/**
	 * birthday is kept as the caller's String, and no date parsing or format check is done here.
	 */
	AddVipCardAction(Context context, long restaurantId, String custName, 
			int sex, String birthday, ResponseCallback<Long> callback) {
		super(context, callback);
		this.restaurantId = restaurantId;
		this.custName = custName;
		this.sex = sex;
		this.birthday = birthday;
	}

	@Override
	protected Type getFromType() {
		return new AddVipCardTypeToken(this).getType();
	}
}
