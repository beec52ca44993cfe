/*
 * Reads and writes business-classify rows through one content provider URI, using the query,
 * update, delete and batch helpers inherited from Dao. getInstance hands out one shared instance.
 * Readers copy cursor rows into ClassifyBean objects and close the cursor in a finally block. On
 * failure they pass the exception to the inherited Exception handler and return null or an empty
 * collection. addClassifys makes one city's stored rows match an incoming list: getClassifyIds
 * supplies the current ids, each bean becomes an update or an insert, and stored ids left over are
 * deleted in the same batch.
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

import logic.bean.ClassifyBean;
import logic.dao.base.Dao;

/**
 * 业务分类
 */
public class ClassifyDao extends Dao {

	/**
	 * Every query, update, delete and batch operation in this class targets this URI, so the
	 * column names used below must match that table.
	 */
	private Uri uriClassify = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.classify");

	private static ClassifyDao classifyDao;

	private ClassifyDao(Context context) {
		super(context);
	}

	/**
	 * The instance is created on the first call only, with that call's context; later calls return
	 * it and ignore their argument.
	 */
	public static ClassifyDao getInstance(Context context) {
		if (classifyDao == null) {
			classifyDao = new ClassifyDao(context);
		}
		return classifyDao;
	}

	/**
	 * 根据id获取业务分类
	 */
	public ClassifyBean getClassifyById(long classifyId) {
		ClassifyBean bean = null;
		Cursor cursor = null;
		try {
			// Filters on the classifyId column only; if several rows share the id, only the first
			// row returned is read.
			cursor = query(uriClassify, null, "classifyId=?", new String[] { String.valueOf(classifyId) }, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				long id = cursor.getLong(cursor.getColumnIndex("classifyId"));
				long cityId = cursor.getLong(cursor.getColumnIndex("cityId"));
				String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				// The obj column holds the value that the writers below take from getObj().
				String url = cursor.getString(cursor.getColumnIndex("obj"));
				int sort = cursor.getInt(cursor.getColumnIndex("sort"));

				bean = new ClassifyBean(id, cityId, imgUrl, name, url, sort);
			}
		} catch (Exception e) {
			// On failure bean stays null, so callers see the same null as for an id that is not
			// stored.
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return bean;
	}

	/**
	 * 根据城市获取业务分类
	 */
	public ArrayList<ClassifyBean> getClassifyByCityId(long cityId) {
		ArrayList<ClassifyBean> classifyList = new ArrayList<ClassifyBean>() {
			@Override
			public boolean add(ClassifyBean object) {
				if (this.contains(object)) {
					return false;
				} else {
					return super.add(object);
				}
			}
		};
		Cursor cursor = null;
		try {
			// The last argument asks the provider to order the rows by the sort column.
			cursor = query(uriClassify, null, "cityId=?", new String[] { String.valueOf(cityId) }, "sort");
			if (cursor != null && cursor.getCount() > 0) {
				classifyList = new ArrayList<ClassifyBean>();
				while (cursor.moveToNext()) {
					long id = cursor.getLong(cursor.getColumnIndex("classifyId"));
					long cityId1 = cursor.getLong(cursor.getColumnIndex("cityId"));
					String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String url = cursor.getString(cursor.getColumnIndex("obj"));
					int sort = cursor.getInt(cursor.getColumnIndex("sort"));

					classifyList.add(new ClassifyBean(id, cityId1, imgUrl, name, url, sort));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return classifyList;
	}

	/**
	 * 更新业务分类
	 */
	public int updateClassify(ClassifyBean classAdver) {
		ContentValues value = new ContentValues();
		value.put("cityId", classAdver.getCityId());
		value.put("imgUrl", classAdver.getImgUrl());
		value.put("name", classAdver.getName());
		value.put("obj", classAdver.getObj());
		value.put("sort", classAdver.getSort());
		// classifyId appears only in the where clause and never in the values, so an update cannot
		// change a row's key; the result is whatever the inherited update reports.
		return update(uriClassify, value, "classifyId=?", new String[] { String.valueOf(classAdver.getClassifyId()) });
	}

	/**
	 * 删除城市业务分类
	 */
	public int deleteClassify(long cityId) {
		// Removes every row stored for the given city.
		return delete(uriClassify, "cityId=?", new String[] { String.valueOf(cityId) });
	}

	/**
	 * 根据cityId得到所有的id
	 */
	public HashMap<Long, Long> getClassifyIds(long cityId) {
		// Used as a set: each id is stored as both key and value, so addClassifys can tick ids off
		// by removing them.
		HashMap<Long, Long> ids = new HashMap<Long, Long>();
		Cursor cursor = null;
		String selection = "cityId = ? ";
		String[] selectionArgs = new String[] { String.valueOf(cityId) };
		try {
			cursor = query(uriClassify, new String[] { "classifyId" }, selection, selectionArgs, null);

			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					// Index 0 is classifyId because the projection asks for that single column.
					ids.put(cursor.getLong(0), cursor.getLong(0));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return ids;
	}

	/**
	 * 将业务表加入数据库或更新
	 */
	public boolean addClassifys(long cityId, List<ClassifyBean> classifylist) {
		boolean inserted = false;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// 数据库的业务id
		HashMap<Long, Long> ids = getClassifyIds(cityId);

		String selection = "classifyId=?";
		String[] selectionArgs = null;

		try {
			for (ClassifyBean classify : classifylist) {
				ContentValues value = new ContentValues();
				// cityId is written from each bean; the method's cityId argument only chooses
				// which stored ids are compared.
				value.put("cityId", classify.getCityId());
				value.put("imgUrl", classify.getImgUrl());
				value.put("name", classify.getName());
				value.put("obj", classify.getObj());
				value.put("sort", classify.getSort());

				// The cast boxes the id as a Long so it can equal the map's Long keys, and remove
				// both tests for the id and marks it as seen. Example: stored ids {1,2,3} and
				// incoming ids 2,3,4 give updates for 2 and 3 and an insert for 4, and they leave
				// 1 in the map to be deleted below. If getClassifyIds failed and returned an empty
				// map, every bean is inserted and nothing is deleted.
				if (ids.remove((long) classify.getClassifyId()) != null) {
					selectionArgs = new String[] { String.valueOf(classify.getClassifyId()) };
					operations.add(getBuilder(uriClassify, OpeartionType.UPDATE).withSelection(selection, selectionArgs).withValues(value).build());
				} else {
					// Only inserts carry classifyId in the values; updates pick out the row by
					// classifyId instead.
					value.put("classifyId", classify.getClassifyId());
					operations.add(getBuilder(uriClassify, OpeartionType.INSERT).withValues(value).build());
				}
			}

			// 移除没有的数据
			for (long classityId : ids.keySet()) {
				// Ids still in the map are stored for this city but absent from the incoming list,
				// so each one gets a delete by classifyId.
				selectionArgs = new String[] { String.valueOf(classityId) };
				operations.add(getBuilder(uriClassify, OpeartionType.DELETE).withSelection(selection, selectionArgs).build());
			}

			// All updates, inserts and deletes go to the provider as one batch. inserted turns
			// true only when this call returns without throwing.
			applyBatch(operations);
			ids.clear();

			inserted = true;
		} catch (Exception e) {
			Exception(e);
		}
		return inserted;
	}

}
