/*
 * Reads and writes district rows through a content provider URI, mapping the districtId, cityId,
 * districtName and districtCode columns of each row to a DistrictBean. Lookups by id, or by city
 * and name, share one private query that builds a bean from the first matching row.
 * getDistrictByCityId returns every row of a city. addDistricts syncs a city's stored districts
 * with a given list: it reads the existing ids through getDistrictIds, then applies one batch of
 * updates, inserts and deletes.
 */
package logic.dao;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logic.bean.DistrictBean;
import logic.dao.base.Dao;

public class DistrictDao extends Dao {

	/**
	 * Built from the Context passed to the first getInstance call; Contexts passed to later calls
	 * are ignored.
	 */
	private static DistrictDao districtDao;
	private Uri uriDistrict = Uri
			.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.district");


	private DistrictDao(Context context) {
		super(context);
	}

	public static DistrictDao getInstance(Context context) {
		if (districtDao == null) {
			districtDao = new DistrictDao(context);
		}
		return districtDao;
	}

	public DistrictBean getDistrictByName(long cityId, String districtName) {
		String whereClause = "cityId=? and districtName=?";
		String[] whereArgs = { String.valueOf(cityId), districtName };
		return query(whereClause, whereArgs);
	}

	public DistrictBean getDistrictById(long districtId) {
		String whereClause = "districtId=?";
		String[] whereArgs = { String.valueOf(districtId) };
		return query(whereClause, whereArgs);
	}
	
	/**
	 * Returns a bean for the first row matching the selection, or null when the cursor is null or
	 * empty; further matching rows are ignored, and the cursor is handed to CloseCursor in both
	 * cases.
	 */
	private DistrictBean query(String whereClause, String[] whereArgs) {
		DistrictBean bean = null;
		Cursor c = query(uriDistrict, null, whereClause, whereArgs, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			long _id = c.getLong(c
					.getColumnIndex("districtId"));
			long _cityId = c.getLong(c
					.getColumnIndex("cityId"));
			String _name = c
					.getString(c
							.getColumnIndex("districtName"));
			String _code = c
					.getString(c
							.getColumnIndex("districtCode"));
			bean = new DistrictBean(_id, _cityId, _name, _code);
		}
		CloseCursor(c);
		
		return bean;
	}

	/**
	 * Returns an empty list, never null, when the city has no districts or the query throws; rows
	 * are added in cursor order.
	 */
	public ArrayList<DistrictBean> getDistrictByCityId(long cityId) {
		ArrayList<DistrictBean> list = new ArrayList<DistrictBean>();
		Cursor c = null;
		String whereClause = "cityId=?";
		String[] whereArgs = { String.valueOf(cityId) };
		try {
			c = query(uriDistrict, null, whereClause, whereArgs, null);
			if (c != null && c.getCount() > 0) {
				list = new ArrayList<DistrictBean>();
				while (c.moveToNext()) {
					long _id = c.getLong(c
							.getColumnIndex("districtId"));
					long _cityId = c.getLong(c
							.getColumnIndex("cityId"));
					String _name = c
							.getString(c
									.getColumnIndex("districtName"));
					String _code = c
							.getString(c
									.getColumnIndex("districtCode"));
					list.add(new DistrictBean(_id, _cityId, _name,_code));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(c);
		}
		return list;
	}

	/**
	 * Returns the count that the inherited delete reports for rows with this districtId.
	 */
	public int deleteDistrict(long districtId) {
		String whereClause = "districtId=?";
		String[] whereArgs = { String.valueOf(districtId) };
		return delete(uriDistrict, whereClause, whereArgs);
	}

	/**
	 * The row is chosen by the bean's districtId, which is not itself written; cityId is stored as
	 * its decimal string.
	 */
	public int updateDistrict(DistrictBean bean) {
		ContentValues values = new ContentValues();
		values.put("cityId", String.valueOf(bean.getCityId()));
		values.put("districtName", bean.getDistrictName());
		values.put("districtCode", bean.getDistrictCode());
		String whereClause = "districtId=?";
		String[] whereArgs = { String.valueOf(bean.getDistrictId()) };
		return update(uriDistrict, values, whereClause, whereArgs);
	}

	/**
	 * Maps each stored districtId of the city to itself, so addDistricts can test membership and
	 * remove the ids it matches; the map is empty when there are no rows or the query throws.
	 */
	public HashMap<Long, Long> getDistrictIds(long cityId) {
		HashMap<Long, Long> map = new HashMap<Long, Long>();
		Cursor c = null;
		String whereClause = "cityId=?";
		String[] whereArgs = { String.valueOf(cityId) };
		try {
			c = query(uriDistrict, new String[] { "districtId" },
					whereClause, whereArgs, null);
			if (c != null && c.getCount() > 0) {
				while (c.moveToNext()) {
					long id = c.getLong(0);
					map.put(id, id);
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(c);
		}
		return map;
	}

	/**
	 * Example: stored ids {1, 2, 3} and list ids {2, 4}. Id 2 is removed from the map and updated,
	 * 4 is inserted with its id, and the leftover ids 1 and 3 are deleted. Returns false only if
	 * building or applying the batch throws.
	 */
	public boolean addDistricts(long cityId, List<DistrictBean> list) {
		boolean isSuccess = true;
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		HashMap<Long, Long> map = getDistrictIds(cityId);

		String whereClause = "cityId=? and districtId=?";
		String[] whereArgs = null;
		ContentValues values = null;
		try {
			for (DistrictBean bean : list) {
				values = new ContentValues();
				values.put("cityId",
						String.valueOf(bean.getCityId()));
				values.put("districtName",
						bean.getDistrictName());
				values.put("districtCode",
						bean.getDistrictCode());
				// remove both tests for the id and consumes it, so after the loop the map holds
				// only ids that are absent from the list.
				if (map.remove(bean.getDistrictId()) != null) {
					/*
					 * update
					 */
					whereArgs = new String[] { String.valueOf(cityId),
							String.valueOf(bean.getDistrictId()) };
					// The selection uses the method's cityId, while the values carry the bean's
					// own cityId, so a bean with a different cityId moves the matched row to that
					// city.
					operations.add(getBuilder(uriDistrict, OpeartionType.UPDATE)
							.withSelection(whereClause, whereArgs)
							.withValues(values).build());
				} else {
					/*
					 * insert
					 */
					values.put("districtId",
							Long.valueOf(bean.getDistrictId()));
					// Inserted rows get districtId from the bean, because the update branch only
					// uses it in the selection.
					operations.add(getBuilder(uriDistrict, OpeartionType.INSERT)
							.withValues(values).build());
				}
			}

			/*
			 * delete
			 */
			for (Long id : map.keySet()) {
				whereArgs = new String[] { String.valueOf(cityId),
						String.valueOf(id) };
				operations.add(getBuilder(uriDistrict, OpeartionType.DELETE)
						.withSelection(whereClause, whereArgs).build());
			}
			// All queued operations go to applyBatch together; an exception there makes the method
			// return false.
			applyBatch(operations);
			map.clear();
		} catch (Exception e) {
			Exception(e);
			isSuccess = false;
		}
		return isSuccess;
	}

}
