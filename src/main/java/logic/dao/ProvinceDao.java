/*
 * Reads and writes province rows through a content provider URI, mapping the six columns of each
 * row to a ProvinceBean and back. Lookups by id or by name go through one private query helper
 * that keeps only the first matching row, while getAllProvince reads every row. addProvinces makes
 * the table match a given list in one batch: it loads the stored ids with getProvinceIds, then
 * updates, inserts or deletes rows. Reads close their cursor in finally and pass any exception to
 * the base Dao's Exception method.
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

import logic.bean.ProvinceBean;
import logic.dao.base.Dao;

public class ProvinceDao extends Dao {

	/**
	 * Built from the first Context passed to getInstance; later calls ignore their argument.
	 */
	private static ProvinceDao provinceDao;
	private Uri uriProvince = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.province");

	public static ProvinceDao getInstance(Context context) {
		if (provinceDao == null) {
			provinceDao = new ProvinceDao(context);
		}
		return provinceDao;
	}

	private ProvinceDao(Context context) {
		super(context);
	}

	public ProvinceBean getProvinceById(final long provinceId) {
		String where = "provinceId = ? ";
		String[] selectionArgs = { String.valueOf(provinceId) };
		return query(where, selectionArgs);
	}

	public ProvinceBean getProvinceByName(String name) {
		// A name matches either the full name or the short name; when several rows match, query
		// keeps the first one the cursor yields.
		String where = "provinceName=? or shortName =?";
		String[] selectionArgs = { name, name };
		return query(where, selectionArgs);
	}

	/**
	 * Builds a bean from the first cursor row only, and returns null when the cursor is null or
	 * empty or an exception occurs.
	 */
	private ProvinceBean query(String where, String[] selectionArgs) {
		ProvinceBean province = null;
		Cursor cursor = null;
		try {
			cursor = query(uriProvince, null, where, selectionArgs, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					final long provinceId = cursor.getLong(cursor.getColumnIndex("provinceId"));
					String provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));
					String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
					String provinceCode = cursor.getString(cursor.getColumnIndex("provinceCode"));
					String firstPy = cursor.getString(cursor.getColumnIndex("firstPy"));
					String orgProvinceId = cursor.getString(cursor.getColumnIndex("orgProvinceId"));
					province = new ProvinceBean(provinceId, provinceName, shortName, provinceCode, firstPy, orgProvinceId);
				}
			}
		} catch (Exception exception) {
			Exception(exception);
		} finally {
			CloseCursor(cursor);
		}
		return province;
	}

	public ArrayList<ProvinceBean> getAllProvince() {
		ArrayList<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
		Cursor cursor = null;
		try {
			cursor = query(uriProvince, null, null, null, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					provinces = new ArrayList<ProvinceBean>();
					while (cursor.moveToNext()) {
						final long provinceId = cursor.getLong(cursor.getColumnIndex("provinceId"));
						String provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));
						String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
						String provinceCode = cursor.getString(cursor.getColumnIndex("provinceCode"));
						String firstPy = cursor.getString(cursor.getColumnIndex("firstPy"));
						String orgProvinceId = cursor.getString(cursor.getColumnIndex("orgProvinceId"));
						ProvinceBean province = new ProvinceBean(provinceId, provinceName, shortName, provinceCode, firstPy, orgProvinceId);
						provinces.add(province);
					}
				}
			}
		} catch (Exception exception) {
			Exception(exception);
		} finally {
			CloseCursor(cursor);
		}
		return provinces;
	}

	/**
	 * Projects only provinceId and stores each id as both key and value, so addProvinces can use
	 * the map as a set of the ids already stored.
	 */
	public HashMap<Long, Long> getProvinceIds() {
		HashMap<Long, Long> provinceIds = new HashMap<Long, Long>();
		Cursor cursor = null;
		try {
			String[] projection = { String.valueOf("provinceId") };
			cursor = query(uriProvince, projection, null, null, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						provinceIds.put(cursor.getLong(0), cursor.getLong(0));
					}
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return provinceIds;
	}

	public int deleteProvince(final long proninceId) {
		String where = "provinceId=?";
		String[] selectionArgs = { String.valueOf(proninceId) };
		return delete(uriProvince, where, selectionArgs);
	}

	/**
	 * Rewrites every column except provinceId on the row with the bean's id, and returns the count
	 * reported by the base update.
	 */
	public int updateProvince(ProvinceBean province) {
		ContentValues values = new ContentValues();
		values.put("provinceName", province.getProvinceName());
		values.put("provinceCode", province.getProvinceCode());
		values.put("shortName", province.getShortName());
		values.put("orgProvinceId", province.getOrgProvinceId());
		values.put("firstPy", province.getFirstPy());

		String where = "provinceId = ? ";
		String[] selectionArgs = { String.valueOf(province.getProvinceId()) };

		return update(uriProvince, values, where, selectionArgs);
	}

	/**
	 * Example: with ids 1, 2 and 3 stored and a list holding ids 2 and 4, the batch updates 2,
	 * inserts 4, and deletes 1 and 3. An empty list deletes every stored province.
	 */
	public boolean addProvinces(List<ProvinceBean> listProvince) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		HashMap<Long, Long> destProvinceIds = getProvinceIds();
		String where = "provinceId=?";
		try {
			for (ProvinceBean bean : listProvince) {
				ContentValues values = new ContentValues();
				values.put("provinceName", bean.getProvinceName());
				values.put("provinceCode", bean.getProvinceCode());
				values.put("shortName", bean.getShortName());
				values.put("orgProvinceId", bean.getOrgProvinceId());
				values.put("firstPy", bean.getFirstPy());

				// remove both tests for the id and consumes it, so the ids left in the map
				// afterwards are exactly the rows to delete. A second bean with an id that was
				// already consumed takes the insert branch.
				if (destProvinceIds.remove(Long.valueOf(bean.getProvinceId())) != null) {
					String[] selectionArgs = { String.valueOf(bean.getProvinceId()) };
					ops.add(getBuilder(uriProvince, OpeartionType.UPDATE).withSelection(where, selectionArgs).withValues(values).build());
				} else {
					// New rows keep the bean's own id instead of one assigned by the provider.
					values.put("provinceId", Long.valueOf(bean.getProvinceId()));
					ops.add(getBuilder(uriProvince, OpeartionType.INSERT).withValues(values).build());
				}
			}

			// ids left over are no longer in the given list
			for (Long provinceId : destProvinceIds.keySet()) {
				String[] selectionArgs = { String.valueOf(provinceId) };
				ops.add(getBuilder(uriProvince, OpeartionType.DELETE).withSelection(where, selectionArgs).build());
			}

			// All operations are sent in one applyBatch call. The method returns false only when
			// an exception reaches the catch below.
			applyBatch(ops);
			destProvinceIds.clear();
		} catch (Exception e) {
			Exception(e);
			return false;
		}

		return true;
	}
}
