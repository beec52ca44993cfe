/*
 * Sends feedback text with an optional email and reports true; getFromType gives null and from
 * ignores the text it receives.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AdviceAction extends AsyncHttpTask<Boolean> {

	@JSONParam
	private String email;

	@JSONParam(necessity = true)
	private String note;

	/**
	 * Unlike many sibling tasks, this constructor is public, so it can be called from outside the
	 * package.
	 */
	public AdviceAction(Context context, String email, String note,
			ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.email = email;
		this.note = note;
	}


	@Override
	protected Type getFromType() {
		return null;
	}

	@Override
	protected Boolean from(String line) {
		return true;
	}


}
