/*
 * Keeps a single last-known location in a content provider table. getLastLocation reads the first
 * row of the table into a LocationBean. updateLastLocation inserts a row when none can be read,
 * and otherwise updates every row with the bean's fields. Because the choice between insert and
 * update depends on getLastLocation, a read failure, which returns null, also leads to an insert.
 */
package logic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import logic.bean.LocationBean;
import logic.dao.base.Dao;
import logic.util.logutil.LogUtil;

public class LocationDao extends Dao {

	private static LocationDao locationDao;
	private Uri uriLocation = Uri
			.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.location");


	private LocationDao(Context context) {
		super(context);
	}

	public static LocationDao getInstance(Context context) {
		if (locationDao == null) {
			locationDao = new LocationDao(context);
		}
		return locationDao;
	}

	/**
	 * The query has no selection or sort order, so the bean comes from whichever row the provider
	 * returns first; the result is null when the table is empty or reading fails.
	 */
	public LocationBean getLastLocation() {
		LocationBean bean = null;
		LogUtil.d("QY","getLastLocation start!");
		Cursor c = null;
		try {
			c = query(uriLocation, null, null, null, null);
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				String city = c.getString(c.getColumnIndex("city"));
				String cityCode = c.getString(c
						.getColumnIndex("cityCode"));
				long cityId = c.getLong(c
						.getColumnIndex("cityId"));
				String district = c.getString(c
						.getColumnIndex("district"));
				long districtId = c.getLong(c
						.getColumnIndex("districtId"));
				String province = c.getString(c
						.getColumnIndex("province"));
				long provinceId = c.getLong(c
						.getColumnIndex("provinceId"));
				double latitude = c.getDouble(c
						.getColumnIndex("latitude"));
				double longitude = c.getDouble(c
						.getColumnIndex("longitude"));
				double accuracy = c.getDouble(c.getColumnIndex("accuracy"));
				String desc = c
						.getString(c
								.getColumnIndex("desc"
										));
				long time = c.getLong(c
						.getColumnIndex("time"));
				String provider = c.getString(c
						.getColumnIndex("provider"));
				String poiId = c.getString(c
						.getColumnIndex("poiId"));
				String adCode = c.getString(c.getColumnIndex("adCode"));
				double altitude = c.getDouble(c
						.getColumnIndex("altitude"));
				double bearing = c.getDouble(c
						.getColumnIndex("bearing"));
				
				bean = new LocationBean(
						city, 
						cityCode,
						cityId, 
						district,
						districtId, 
						province, 
						provinceId, 
						latitude, 
						longitude, 
						accuracy,
						desc, 
						time, 
						provider,
						poiId, 
						adCode, 
						altitude, 
						bearing
				);
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(c);
		}
		return bean;
	}

	/**
	 * Ids are written only when positive, and desc only when not null, so an update keeps the
	 * stored values of those columns; for example, a bean with cityId 0 leaves the stored cityId
	 * unchanged.
	 */
	public boolean updateLastLocation(LocationBean bean) {
		boolean flag = true;
		LogUtil.d("QY","updateLastLocation start!" + bean.toString());
		ContentValues values = new ContentValues();
		values.put("accuracy", bean.getAccuracy());
		values.put("adCode", bean.getAdCode());
		values.put("altitude", bean.getAltitude());
		values.put("bearing", bean.getBearing());
		values.put("city", bean.getCity());
		values.put("cityCode", bean.getCityCode());
		if(bean.getCityId()>0){
			values.put("cityId", bean.getCityId());
		}
		if(bean.getDesc()!=null){
			values.put("desc", bean.getDesc());
		}
		values.put("district", bean.getDistrict());
		if(bean.getDistrictId()>0){
			values.put("districtId", bean.getDistrictId());
		}
		values.put("latitude", bean.getLatitude());
		values.put("longitude", bean.getLongitude());
		values.put("poiId", bean.getPoiId());
		values.put("provider", bean.getProvider());
		values.put("province", bean.getProvince());
		if(bean.getProvinceId()>0){
			values.put("provinceId", bean.getProvinceId());
		}
		values.put("time", bean.getTime());
		try {
			if(getLastLocation()==null){
				insert(uriLocation, values);
				LogUtil.d("QY", "插入：" + bean.toString());
			}else {
				// A null selection updates all rows of the table, which keeps every row in step
				// with the latest location.
				update(uriLocation, values, null, null);
				LogUtil.d("QY", "更新：" + bean.toString());
			}
		} catch (Exception e) {
			Exception(e);
			flag = false;
		}
		// Returns false only when the insert or update throws.
		return flag;
	}
}
