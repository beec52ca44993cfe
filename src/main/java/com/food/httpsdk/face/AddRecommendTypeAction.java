/*
 * Submits an array of recommend type ids and reports true. from ignores the response text, even
 * though getFromType still supplies a Type from AddRecommendTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AddRecommendTypeToken;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddRecommendTypeAction extends AsyncHttpTask<Boolean> {

	@JSONParam(necessity = true)
	private Long[] recommendTypeIds;

	/**
	 * Package-private constructor; the array is stored by reference, so later changes by the
	 * caller show up in this field.
	 */
	AddRecommendTypeAction(Context context, Long[] recommendTypeIds,
			ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.recommendTypeIds = recommendTypeIds;
	}

	@Override
	protected Type getFromType() {
		return new AddRecommendTypeToken(this).getType();
	}

	@Override
	protected Boolean from(String data) {
		return true;
	}

}
