/*
 * Fetches the business type list, syncs it into a shared BusinessTypeDao and records the fetch
 * time in ConfigStore under CacheKey.businessType before passing the data to the base onDataSave.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.BusinessTypeBean;

import unnamed.AsyncHttpTask;
import unnamed.BusinessTypeDao;
import unnamed.BusinessTypeListTypeToken;
import unnamed.CacheKey;
import unnamed.ConfigStore;
import unnamed.ResponseCallback;

@PublicCMD
public class BusinessTypeListAction extends
		AsyncHttpTask<List<BusinessTypeBean>> {

	BusinessTypeListAction(Context context,
			ResponseCallback<List<BusinessTypeBean>> callback) {
		super(context, callback);
	}

	@Override
	protected Type getFromType() {
		return new BusinessTypeListTypeToken(this).getType();
	}

	@Override
	protected void onDataSave(List<BusinessTypeBean> data) {
		// The static instance is created on the first save if nothing has set it yet, and is
		// reused afterwards.
		if (BusinessTypeDao.instance == null) {
			BusinessTypeDao.instance = new BusinessTypeDao(context);
		}
		BusinessTypeDao.instance.syncAll(data);
		// Only a non-empty list updates the timestamp; an empty result is still synced but leaves
		// the previous time in place.
		if (data.size() > 0) {
			ConfigStore.getInstance(context).setValue(
					CacheKey.businessType,
					String.valueOf(System.currentTimeMillis()));
		}
		super.onDataSave(data);
	}

}
