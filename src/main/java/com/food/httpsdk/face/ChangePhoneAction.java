/*
 * Changes the phone number using a new phone, a code and a type, with the old phone optional, and
 * reports true after logging the response.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import unnamed.AsyncHttpTask;
import unnamed.DebugLog;
import unnamed.ResponseCallback;

public class ChangePhoneAction extends AsyncHttpTask<Boolean>{

	@JSONParam
	private String old_phone;
	
	@JSONParam(necessity = true)
	private String new_phone;
	
	@JSONParam(necessity = true)
	private String code;

	@JSONParam(necessity = true)
	private int type;

	ChangePhoneAction(Context context, String old_phone, String new_phone, String code, int type, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.old_phone = old_phone;
		this.new_phone = new_phone;
		this.code = code;
		this.type = type;
	}

	@Override
	protected Type getFromType() {
		return null;
	}

	/**
	 * Writes the raw response to the debug log under the tag QY, then returns true whatever the
	 * response contains.
	 */
	@Override
	protected Boolean from(String data) {
		DebugLog.debug("QY","ChangePhoneAction from:"+data);
		return true;
	}

}
