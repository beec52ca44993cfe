/*
 * Loads classifies for a city and caches them through ClassifyDao, treating the cache as stale 15
 * minutes after the per-city timestamp kept in PrefsUtil.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.ClassifyBean;

import unnamed.AsyncHttpTask;
import unnamed.ClassifyDao;
import unnamed.ClassifyListTypeToken;
import unnamed.PrefsUtil;
import unnamed.ResponseCallback;

@PublicCMD
public class ClassifyListAction extends AsyncHttpTask<List<ClassifyBean>> {
	private String KEY_CLASSIFY_LIST_TIME = "key_classify_list_time_";

	@JSONParam(necessity = true)
	private Long cityId;

	private ClassifyDao dao;

	/**
	 * The primitive long cityId is boxed into the Long field, so the key and the dao calls always
	 * get a non-null id.
	 */
	ClassifyListAction(Context context, long cityId,
			ResponseCallback<List<ClassifyBean>> callback) {
		super(context, callback);

		this.cityId = cityId;
		dao = ClassifyDao.getInstance(context);
	}

	@Override
	protected Type getFromType() {
		return new ClassifyListTypeToken(this).getType();
	}

	@Override
	protected boolean isFailure() {
		// A city with no saved time reads 0 and counts as stale; with a save at T, the cache turns
		// stale just after T+900,000 ms.
		Long updateTime = PrefsUtil.getLong(context,
				KEY_CLASSIFY_LIST_TIME + cityId, 0L);
		// 距上次更新超过15分钟，则本地缓存失效
		return updateTime + (1000 * 60 * 15) < System.currentTimeMillis();
	}

	@Override
	protected List<ClassifyBean> onDataGet() {
		return dao.listClassifiesByCity(cityId);
	}

	@Override
	protected void onDataSave(List<ClassifyBean> data) {
		// Old rows for the city are deleted before the new ones are synced, so rows missing from
		// the response do not survive; the timestamp is written last.
		dao.deleteByCity(cityId);
		dao.syncClassifies(cityId, data);
		PrefsUtil.putLong(context, KEY_CLASSIFY_LIST_TIME + cityId,
				System.currentTimeMillis());
	}
}
