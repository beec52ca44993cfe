/*
 * Sends the app's version code and, when the result is for Android, stores the returned type and
 * code in ConfigStore.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.Util;

import java.lang.reflect.Type;

import logic.bean.AppBean;
import logic.bean.OsType;

import unnamed.AsyncHttpTask;
import unnamed.CacheKey;
import unnamed.CheckUpdateTypeToken;
import unnamed.ConfigStore;
import unnamed.ResponseCallback;

@PublicCMD
public class CheckUpdateAction extends AsyncHttpTask<AppBean> {

	@JSONParam(necessity = true)
	private int versionCode;

	CheckUpdateAction(Context context, int versionCode,
			ResponseCallback<AppBean> callback) {
		super(context, callback);
		this.versionCode = versionCode;
	}

	@Override
	protected Type getFromType() {
		return new CheckUpdateTypeToken(this).getType();
	}

	@Override
	protected void onDataSave(AppBean data) {

		// A null result, or one whose OsType differs from android, leaves ConfigStore untouched.
		if (data == null || data.getOsType() != OsType.android.getValue())
			return;

		// The type is saved as text under checkVersion, and the code under appCode after passing
		// through Util.NUllToString.
		ConfigStore.getInstance(context).setValue(CacheKey.checkVersion,
				String.valueOf(data.getType()));
		ConfigStore.getInstance(context).setValue(CacheKey.appCode,
				Util.NUllToString(data.getCode()));
	}

}
