/*
 * Sends a complaint about a restaurant with a complain type, a type, and optional content and
 * email, and hands the response text back unchanged as its String result.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddComplainTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddComplainAction extends AsyncHttpTask<String> {

	/**
	 * These fields are package-private rather than private, so other classes in the package can
	 * reach them directly.
	 */
	@JSONParam(necessity = true)
	long restaurantId;

	@JSONParam(necessity = true)
	int complainType;

	@JSONParam(necessity = true)
	int type;

	@JSONParam
	String content;

	@JSONParam
	String email;


	AddComplainAction(Context context, long restaurantId, int complainType, int type, String content, String email,
			ResponseCallback<String> callback) {
		super(context, callback);
		this.restaurantId = restaurantId;
		this.complainType = complainType;
		this.type = type;
		this.content = content;
		this.email = email;
	}

	@Override
	protected Type getFromType() {
		return new AddComplainTypeToken(this).getType();
	}

	/**
	 * Returns the raw response text as the result without parsing it, so callers receive exactly
	 * what came back.
	 */
	@Override
	protected String from(String data) {
		return data;
	}

}
