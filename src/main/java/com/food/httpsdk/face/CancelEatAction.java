/*
 * Cancels an eat entry by id and reports true; getFromType returns null and from ignores the
 * response text.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class CancelEatAction extends AsyncHttpTask<Boolean>{

	@JSONParam(necessity = true)
	private long eatId;
	
	/**
	 * eatId is the sole request field and is marked necessity = true.
	 */
	public CancelEatAction(Context context, long eatId, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.eatId = eatId;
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
