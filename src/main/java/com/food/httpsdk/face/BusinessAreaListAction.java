/*
 * Loads business areas for a city, optionally narrowed to a district, and keeps them in a
 * BusinessAreaDao cache whose freshness is a per-city timestamp in PrefsUtil. isFailure compares
 * that timestamp with the current time, onDataGet reads matching rows, and onDataSave writes the
 * fetched rows.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.BusinessAreaBean;

import unnamed.AsyncHttpTask;
import unnamed.BusinessAreaDao;
import unnamed.BusinessAreaListTypeToken;
import unnamed.DbSelection;
import unnamed.PrefsUtil;
import unnamed.ResponseCallback;

@PublicCMD
public class BusinessAreaListAction extends
		AsyncHttpTask<List<BusinessAreaBean>> {
	private String KEY_BUSSINESS_AREA_DATA_TIME = "key_business_area_data_time_";

	@JSONParam(necessity = true)
	private int cityId;

	@JSONParam()
	private Integer districtId;

	private BusinessAreaDao dao;

	BusinessAreaListAction(Context context, int cityId, Integer districtId,
			ResponseCallback<List<BusinessAreaBean>> callback) {
		super(context, callback);
		this.cityId = cityId;
		this.districtId = districtId;
		dao = BusinessAreaDao.getInstance(context);
	}

	@Override
	protected Type getFromType() {
		return new BusinessAreaListTypeToken(this).getType();
	}

	@Override
	protected boolean isFailure() {
		// A missing timestamp defaults to 0, so a city that was never saved counts as stale. After
		// a save at time T, T+899,999 ms is still fresh and T+900,001 ms is stale.
		Long updateTime = PrefsUtil.getLong(context,
				KEY_BUSSINESS_AREA_DATA_TIME + cityId, 0L);
		// 距上次更新超过15分钟，则本地缓存失效
		return updateTime + (1000 * 60 * 15) < System.currentTimeMillis();
	}

	@Override
	protected List<BusinessAreaBean> onDataGet() {
		DbSelection selection = new DbSelection("cityId=? and districtId=?",
				new String[] { cityId + "", districtId + "" });
		// The null test runs first so that the later comparisons never unbox null; null, 0 and -1
		// all drop the district filter.
		if (districtId == null || districtId == 0 || districtId == -1) {
			selection = new DbSelection("cityId=?", new String[] { cityId + ""});
		}
		List<BusinessAreaBean> list = dao.queryBy(selection);
		// An empty query result is returned as null instead of an empty list.
		return list.isEmpty() ? null : list;
	}

	@Override
	protected void onDataSave(List<BusinessAreaBean> data) {
		// The timestamp is keyed by city only, so it is refreshed only when the whole city's areas
		// were fetched.
		dao.saveAll(data);
		if (districtId == null || districtId == 0 || districtId == -1) {
			PrefsUtil.putLong(context, KEY_BUSSINESS_AREA_DATA_TIME + cityId,
					System.currentTimeMillis());
		}
	}
}
