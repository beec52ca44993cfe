/*
 * Reads and writes city rows through one content provider URI, turning each cursor row into a
 * CityBean. The inherited Dao helpers (query, update, delete, getBuilder, applyBatch, CloseCursor,
 * Exception) do the provider calls, cursor cleanup and error logging. The lookups by name, by name
 * plus area code, by province, by hot flag and by search text all use the same column-to-bean
 * mapping. addCitys brings one province's stored rows in line with a given list in a single batch,
 * using getCityIds to choose between update, insert and delete. getLastCity combines the config
 * and location DAOs to pick a current city, falling back to a built-in default bean.
 */
package logic.dao;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logic.bean.CityBean;
import logic.bean.LocationBean;
import logic.dao.base.Dao;
import logic.table.Config_Table;
import logic.util.logutil.LogUtil;

public class CityDao extends Dao {

	/**
	 * Lazily created shared instance; getInstance keeps the Context from the first call only.
	 */
	private static CityDao cityDao;
	/**
	 * Every query, update, delete and batch operation in this class targets this single URI.
	 */
	private Uri uriCity = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.city");
	// 默认城市
	public static CityBean defCityBean = new CityBean();
	static {
		// getLastCity returns this static bean itself when no stored row matches, so any caller
		// that changes it changes it for every later caller.
		defCityBean.setCityName("长沙市");
		defCityBean.setCityId(186);
		defCityBean.setProvinceId(18);
		defCityBean.setCityCode("430100");
		defCityBean.setAreaCode("0731");
	}

	private CityDao(Context context) {
		super(context);
	};

	/**
	 * Later calls return the existing instance and ignore the context they pass.
	 */
	public static CityDao getInstance(Context context) {
		if (cityDao == null) {
			cityDao = new CityDao(context);
		}
		return cityDao;
	}

	/**
	 * Exact match on cityName, and only the first row is read, so when several provinces hold the
	 * same name the result depends on the provider's row order. Returns null when no row matches;
	 * an exception is passed to Exception and swallowed, and the cursor is closed in finally in
	 * every case.
	 */
	public CityBean getCity(String cityName) {
		Cursor cursor = null;
		CityBean bean = null;
		try {
			String selection = "cityName = ? ";
			String[] selectionArgs = { cityName };
			cursor = query(uriCity, null, selection, selectionArgs, null);
			if (null != cursor && cursor.moveToFirst()) {
				// Indexes are looked up by column name once before reading, so this mapping does
				// not depend on the provider's column order.
				int CITYID_index = cursor.getColumnIndex("cityId");
				int PROVINCEID_index = cursor.getColumnIndex("provinceId");
				int CITYNAME_index = cursor.getColumnIndex("cityName");
				int CITYCODE_index = cursor.getColumnIndex("cityCode");
				int AREACODE_index = cursor.getColumnIndex("areaCode");
				int FIRSTPY_index = cursor.getColumnIndex("firstPy");
				int ISFREQUENT_index = cursor.getColumnIndex("isFrequent");
				int ORGCITYID_index = cursor.getColumnIndex("orgCityId");
				int ORGPROVINCEID_index = cursor.getColumnIndex("orgProvinceId");
				int HOT_index = cursor.getColumnIndex("hot");

				bean = new CityBean();
				bean.setCityId(cursor.getLong(CITYID_index));
				bean.setProvinceId(cursor.getLong(PROVINCEID_index));
				bean.setCityName(cursor.getString(CITYNAME_index));
				bean.setCityCode(cursor.getString(CITYCODE_index));
				bean.setAreaCode(cursor.getString(AREACODE_index));
				bean.setFirstPy(cursor.getString(FIRSTPY_index));
				bean.setIsFrequent(cursor.getString(ISFREQUENT_index));
				bean.setOrgCityId(cursor.getString(ORGCITYID_index));
				bean.setOrgProvinceId(cursor.getString(ORGPROVINCEID_index));
				// hot is read as an int; updateCity and addCitys write it back as 1 or 0 from
				// isHot.
				bean.setHot(cursor.getInt(HOT_index));
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return bean;
	}

	/**
	 * @Title: getCity
	 * @Description:根据cityName和areaCode来查找，确定的唯一城市。避免不同省份下有同名的城市
	 * @param cityName
	 *            city名
	 * @param cityCode
	 *            areaCode
	 * @return CityBean
	 */
	public CityBean getCity(String cityName, String cityCode) {
		Cursor cursor = null;
		CityBean bean = null;
		try {
			// The second argument is matched against the areaCode column, not cityCode; for
			// example ("name", "0731") finds the row with that name whose areaCode is 0731.
			String selection = "cityName=? and areaCode=?";
			String[] selectionArgs = { cityName, cityCode };
			cursor = query(uriCity, null, selection, selectionArgs, null);
			if (null != cursor && cursor.moveToFirst()) {
				int CITYID_index = cursor.getColumnIndex("cityId");
				int PROVINCEID_index = cursor.getColumnIndex("provinceId");
				int CITYNAME_index = cursor.getColumnIndex("cityName");
				int CITYCODE_index = cursor.getColumnIndex("cityCode");
				int AREACODE_index = cursor.getColumnIndex("areaCode");
				int FIRSTPY_index = cursor.getColumnIndex("firstPy");
				int ISFREQUENT_index = cursor.getColumnIndex("isFrequent");
				int ORGCITYID_index = cursor.getColumnIndex("orgCityId");
				int ORGPROVINCEID_index = cursor.getColumnIndex("orgProvinceId");
				int HOT_index = cursor.getColumnIndex("hot");

				bean = new CityBean();
				bean.setCityId(cursor.getLong(CITYID_index));
				bean.setProvinceId(cursor.getLong(PROVINCEID_index));
				bean.setCityName(cursor.getString(CITYNAME_index));
				bean.setCityCode(cursor.getString(CITYCODE_index));
				bean.setAreaCode(cursor.getString(AREACODE_index));
				bean.setFirstPy(cursor.getString(FIRSTPY_index));
				bean.setIsFrequent(cursor.getString(ISFREQUENT_index));
				bean.setOrgCityId(cursor.getString(ORGCITYID_index));
				bean.setOrgProvinceId(cursor.getString(ORGPROVINCEID_index));
				bean.setHot(cursor.getInt(HOT_index));
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return bean;
	}
	
	/**
	 * 获取热门城市
	 * @param provinceId 省份id，为null时查询全部省份
	 */
	public ArrayList<CityBean> getHOTCitys(Long provinceId){
		// The list is never null: it stays empty when nothing matches or the query throws, unlike
		// getCitys, which returns null.
		ArrayList<CityBean> cities = new ArrayList<CityBean>();
		Cursor cursor = null;
		String selection = "provinceId=? and hot=1 ";
		// String.valueOf on a null Long gives the text "null"; the branch below replaces both the
		// selection and its arguments in that case, so that text is never sent.
		String[] selectionArgs = { String.valueOf(provinceId) };
		try {
			if (provinceId == null) {
				selection = "hot=1 ";
				selectionArgs = null;
			}
			// Rows are ordered by firstPy.
			cursor = query(uriCity, null, selection, selectionArgs, "firstPy");
			if (cursor != null) {
				int CITYID_index = cursor.getColumnIndex("cityId");
				int PROVINCEID_index = cursor.getColumnIndex("provinceId");
				int CITYNAME_index = cursor.getColumnIndex("cityName");
				int CITYCODE_index = cursor.getColumnIndex("cityCode");
				int AREACODE_index = cursor.getColumnIndex("areaCode");
				int FIRSTPY_index = cursor.getColumnIndex("firstPy");
				int ISFREQUENT_index = cursor.getColumnIndex("isFrequent");
				int ORGCITYID_index = cursor.getColumnIndex("orgCityId");
				int ORGPROVINCEID_index = cursor.getColumnIndex("orgProvinceId");
				int HOT_index = cursor.getColumnIndex("hot");
				
				// The cursor starts before the first row, so moveToNext visits each row once, the
				// first one included.
				while(cursor.moveToNext()){
					CityBean bean = new CityBean();
					bean.setCityId(cursor.getLong(CITYID_index));
					bean.setProvinceId(cursor.getLong(PROVINCEID_index));
					bean.setCityName(cursor.getString(CITYNAME_index));
					bean.setCityCode(cursor.getString(CITYCODE_index));
					bean.setAreaCode(cursor.getString(AREACODE_index));
					bean.setFirstPy(cursor.getString(FIRSTPY_index));
					bean.setIsFrequent(cursor.getString(ISFREQUENT_index));
					bean.setOrgCityId(cursor.getString(ORGCITYID_index));
					bean.setOrgProvinceId(cursor.getString(ORGPROVINCEID_index));
					bean.setHot(cursor.getInt(HOT_index));
					cities.add(bean);
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return cities;
	}

	public ArrayList<CityBean> getCitys(Long provinceId) {
		// Stays null when the query returns no rows or throws, so callers must check for null
		// rather than for an empty list.
		ArrayList<CityBean> cities = null;
		Cursor cursor = null;
		try {
			if (provinceId == null) {
				// A null provinceId selects every city.
				cursor = query(uriCity, null, null, null, "firstPy");
			} else {
				String selection = "provinceId = ? ";
				String[] selectionArgs = { String.valueOf(provinceId) };
				cursor = query(uriCity, null, selection, selectionArgs, "firstPy");
			}
			if (null != cursor && cursor.getCount() > 0) {
				cities = new ArrayList<CityBean>();
				int CITYID_index = cursor.getColumnIndex("cityId");
				int PROVINCEID_index = cursor.getColumnIndex("provinceId");
				int CITYNAME_index = cursor.getColumnIndex("cityName");
				int CITYCODE_index = cursor.getColumnIndex("cityCode");
				int AREACODE_index = cursor.getColumnIndex("areaCode");
				int FIRSTPY_index = cursor.getColumnIndex("firstPy");
				int ISFREQUENT_index = cursor.getColumnIndex("isFrequent");
				int ORGCITYID_index = cursor.getColumnIndex("orgCityId");
				int ORGPROVINCEID_index = cursor.getColumnIndex("orgProvinceId");
				int HOT_index = cursor.getColumnIndex("hot");

				while (cursor.moveToNext()) {
					CityBean bean = new CityBean();
					bean.setCityId(cursor.getLong(CITYID_index));
					bean.setProvinceId(cursor.getLong(PROVINCEID_index));
					bean.setCityName(cursor.getString(CITYNAME_index));
					bean.setCityCode(cursor.getString(CITYCODE_index));
					bean.setAreaCode(cursor.getString(AREACODE_index));
					bean.setFirstPy(cursor.getString(FIRSTPY_index));
					bean.setIsFrequent(cursor.getString(ISFREQUENT_index));
					bean.setOrgCityId(cursor.getString(ORGCITYID_index));
					bean.setOrgProvinceId(cursor.getString(ORGPROVINCEID_index));
					bean.setHot(cursor.getInt(HOT_index));

					cities.add(bean);
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return cities;
	}

	/**
	 * 根据输入的字符匹配城市数据，模糊匹配，重点匹配开头
	 * **/
	public ArrayList<CityBean> searchCity(String searchContent, Long provinceId) {
		LogUtil.d("QY", "搜索城市：" + searchContent);
		ArrayList<CityBean> cities = new ArrayList<CityBean>();
		Cursor cursor = null;
		String selection = "cityName like ? or firstPy like ?";
		String pifyContent = searchContent + "%";
		// For searchContent "ch", the name pattern is "%ch%" (anywhere in the name) and the
		// firstPy pattern is "ch%" (prefix only). A null searchContent becomes "null%", and any %
		// or _ in the input act as LIKE wildcards.
		String[] selectionArgs = {"%" + pifyContent, pifyContent };
		try {
			if(provinceId != null){
				// The parentheses keep the OR inside the province filter; since AND binds tighter
				// than OR, leaving them out would apply provinceId only to the cityName match.
				selection = "provinceId=? and (cityName like ? or firstPy like ?)";
				selectionArgs = new String[]{String.valueOf(provinceId), "%" + pifyContent, pifyContent};
			}
			cursor = query(uriCity, null, selection, selectionArgs, "firstPy");
			if (cursor != null) {
				int CITYID_index = cursor.getColumnIndex("cityId");
				int PROVINCEID_index = cursor.getColumnIndex("provinceId");
				int CITYNAME_index = cursor.getColumnIndex("cityName");
				int CITYCODE_index = cursor.getColumnIndex("cityCode");
				int AREACODE_index = cursor.getColumnIndex("areaCode");
				int FIRSTPY_index = cursor.getColumnIndex("firstPy");
				int ISFREQUENT_index = cursor.getColumnIndex("isFrequent");
				int ORGCITYID_index = cursor.getColumnIndex("orgCityId");
				int ORGPROVINCEID_index = cursor.getColumnIndex("orgProvinceId");
				int HOT_index = cursor.getColumnIndex("hot");
				
				while(cursor.moveToNext()){
					CityBean bean = new CityBean();
					bean.setCityId(cursor.getLong(CITYID_index));
					bean.setProvinceId(cursor.getLong(PROVINCEID_index));
					bean.setCityName(cursor.getString(CITYNAME_index));
					bean.setCityCode(cursor.getString(CITYCODE_index));
					bean.setAreaCode(cursor.getString(AREACODE_index));
					bean.setFirstPy(cursor.getString(FIRSTPY_index));
					bean.setIsFrequent(cursor.getString(ISFREQUENT_index));
					bean.setOrgCityId(cursor.getString(ORGCITYID_index));
					bean.setOrgProvinceId(cursor.getString(ORGPROVINCEID_index));
					bean.setHot(cursor.getInt(HOT_index));
					
					cities.add(bean);
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return cities;
	}

	/**
	 * Key and value are both the cityId, so the map works as a set of stored ids. A provinceId of
	 * zero or less collects the ids of all cities.
	 */
	public HashMap<Long, Long> getCityIds(long provinceId) {
		HashMap<Long, Long> maps = new HashMap<Long, Long>();
		String selection = null;
		String[] selectionArgs = null;
		Cursor cursor = null;
		try {
			if (provinceId > 0) {
				selection = "provinceId = ? ";
				selectionArgs = new String[] { String.valueOf(provinceId) };
			}
			cursor = query(uriCity, null, selection, selectionArgs, null);
			if (null != cursor) {
				int cityIdIndex = cursor.getColumnIndex("cityId");
				while (cursor.moveToNext()) {
					// Duplicate cityIds in the cursor collapse into one entry.
					maps.put(cursor.getLong(cityIdIndex), cursor.getLong(cityIdIndex));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return maps;
	}

	/**
	 * Rows are matched by cityId, which is not itself changed; returns the row count reported by
	 * the provider.
	 */
	public int updateCity(CityBean cityBean) {
		ContentValues values = new ContentValues();
		values.put("provinceId", cityBean.getProvinceId());
		values.put("cityName", cityBean.getCityName());
		values.put("cityCode", cityBean.getCityCode());
		values.put("areaCode", cityBean.getAreaCode());
		values.put("firstPy", cityBean.getFirstPy());
		values.put("isFrequent", cityBean.getIsFrequent());
		values.put("orgCityId", cityBean.getOrgCityId());
		values.put("orgProvinceId", cityBean.getOrgProvinceId());
		values.put("hot", cityBean.isHot() ? 1: 0);
		String selection = "cityId = ? ";
		String[] selectionArgs = { String.valueOf(cityBean.getCityId()) };
		return update(uriCity, values, selection, selectionArgs);
	}

	public int deleteCity(long cityId) {
		String selection = "cityId=?";
		String[] selectionArgs = { String.valueOf(cityId) };
		return delete(uriCity, selection, selectionArgs);
	}

	public int deleteCityByProvinceId(long provinceId) {
		String selection = "provinceId=?";
		String[] selectionArgs = { String.valueOf(provinceId) };
		return delete(uriCity, selection, selectionArgs);
	}

	public int deleteAllCity() {
		// "1=1" matches every row, so the whole city table is cleared.
		String selection = "1=1";
		return delete(uriCity, selection, null);
	}
	
	/**
	 * @Title: addCitys
	 * @Description:添加city
	 * @return true 添加成功；false 添加失败
	 */
	public boolean addCitys(long provinceId, List<CityBean> cities) {
		try {
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			// The ids stored for this province (or for all cities when provinceId <= 0); each id
			// that the incoming list matches is removed below, so after the loop only the stored
			// rows absent from the list remain.
			HashMap<Long, Long> maps = getCityIds(provinceId);
			for (CityBean cityBean : cities) {
				ContentValues values = new ContentValues();
				// A positive provinceId overrides the bean's own province, so every row written
				// belongs to the province being synced.
				values.put("provinceId", provinceId > 0 ? provinceId : cityBean.getProvinceId());
				values.put("cityName", cityBean.getCityName());
				values.put("cityCode", cityBean.getCityCode());
				values.put("areaCode", cityBean.getAreaCode());
				values.put("firstPy", cityBean.getFirstPy());
				values.put("isFrequent", cityBean.getIsFrequent());
				values.put("orgCityId", cityBean.getOrgCityId());
				values.put("orgProvinceId", cityBean.getOrgProvinceId());
				values.put("hot", cityBean.isHot() ? 1: 0);

				// remove returns non-null only for an id that was stored and not yet matched. If
				// the list holds the same id twice, the first becomes an update and the second an
				// insert.
				if (maps.remove(Long.valueOf(cityBean.getCityId())) != null) {
					// 更新
					String selection = "cityId = ? ";
					String[] selectionArgs = { String.valueOf(cityBean.getCityId()) };
					operations.add(getBuilder(uriCity, OpeartionType.UPDATE).withSelection(selection, selectionArgs).withValues(values).build());
				} else {
					// 添加
					values.put("cityId", cityBean.getCityId());
					operations.add(getBuilder(uriCity, OpeartionType.INSERT).withValues(values).build());
				}
			}
			// 如果剩余的，则为不存在的数据，应该删除
			for (Long cityId : maps.keySet()) {
				String selection = "cityId = ? ";
				// Arguments are joined with commas and split below; cityId 12 with province 3
				// gives "12,3", which becomes ["12", "3"] for the two placeholders.
				String selectionArgs = String.valueOf(cityId);
				if (provinceId > 0) {
					selection += " and provinceId = ? ";
					selectionArgs += "," + String.valueOf(provinceId);
				}
				operations.add(getBuilder(uriCity, OpeartionType.DELETE).withSelection(selection, selectionArgs.split(",")).build());
			}
			// All updates, inserts and deletes go to the provider in one call. true is returned
			// only if building and applying them throws nothing; otherwise the exception is logged
			// and false returned.
			applyBatch(operations);
			maps.clear();
			return true;
		} catch (Exception e) {
			Exception(e);
		}
		return false;
	}

	/**
	 * @Title: getLastCity
	 * @Description:获取上一次查询的城市
	 * @return CityBean
	 */
	public CityBean getLastCity() {
		// The last location is read before the config so it is on hand when no city name is
		// configured.
		LocationDao locationDao = LocationDao.getInstance(context);
		LocationBean locationBean = locationDao.getLastLocation();

		// Priority: configured city name, then the city of the last stored location, then a
		// hard-coded name.
		String curCityName = ConfigDao.getInstance(context).getConfig(Config_Table.Config.city);
		if (null == curCityName) {
			if (null == locationBean) {
				curCityName = "杭州市";
			} else {
				// The location's city may itself be null, in which case getCity runs with a null
				// name and the default bean is returned.
				curCityName = locationBean.getCity();
			}
		}
		CityBean cityBean = getCity(curCityName);
		// A missing row or an empty name falls back to defCityBean, whose name may differ from the
		// one looked up, for example when the hard-coded fallback name has no stored row.
		if(cityBean == null || TextUtils.isEmpty(cityBean.getCityName())){
			cityBean = defCityBean;
		}
		return cityBean;
	}

}
