/*
 * Sends a phone, a type and a code, all marked necessity = true, and reports Boolean.TRUE whatever
 * the response text is.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

@PublicCMD
public class CheckCodeAction extends AsyncHttpTask<Boolean> {

	@JSONParam(necessity = true)
	private String phone;
	
	@JSONParam(necessity = true)
	private int type;
	
	@JSONParam(necessity = true)
	private String code;
	
	public CheckCodeAction(Context context, String phone, int type, String code, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.phone = phone;
		this.type = type;
		this.code = code;
	}
	
	@Override
	protected Type getFromType() {
		return null;
	}

	/**
	 * getFromType is null and the response is not inspected, so a true result here says only that
	 * from was reached.
	 */
	@Override
	protected Boolean from(String data) {
		return Boolean.TRUE;
	}

}
