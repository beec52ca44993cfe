/*
 * Reads and writes classify-type rows, grouped by businessTypeId, through one content provider URI
 * using the query, update, delete and batch helpers inherited from Dao. getInstance hands out one
 * shared instance. Readers copy cursor rows into ClassifyTypeBean objects and close the cursor in
 * a finally block. On failure they pass the exception to the inherited Exception handler and
 * return null or an empty collection. addClassifyTypes makes one business type's stored rows match
 * a given list: getClassifyTypeIds supplies the current ids, each entry becomes an update or an
 * insert, and stored ids that are not in the list are deleted in the same batch.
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

import logic.bean.ClassifyTypeBean;
import logic.dao.base.Dao;

/**
 * 业务分类的类型
 */
public class ClassifyTypeDao extends Dao {
	/**
	 * Every method in this class targets this one table URI, so the column names below must match
	 * it.
	 */
	private Uri uriClassifyType = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.classifytype");

	private static ClassifyTypeDao classifyTypeDao;

	private ClassifyTypeDao(Context context) {
		super(context);
	}

	/**
	 * The instance is created on the first call only; later calls return it and ignore their
	 * context.
	 */
	public static ClassifyTypeDao getInstance(Context context) {
		if (classifyTypeDao == null) {
			classifyTypeDao = new ClassifyTypeDao(context);
		}
		return classifyTypeDao;
	}

	/**
	 * 根据id获取业务分类的类型
	 */
	public ClassifyTypeBean getClassityTypeById(int classifyTypeId) {
		ClassifyTypeBean bean = null;
		Cursor cursor = null;
		try {
			// The type's own id is kept in the classifyId column, and only the first matching row
			// is read.
			cursor = query(uriClassifyType, null, "classifyId=?", new String[] { String.valueOf(classifyTypeId) }, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				int id = cursor.getInt(cursor.getColumnIndex("classifyId"));
				String classifyName = cursor.getString(cursor.getColumnIndex("classifyName"));
				int businessTypeId = cursor.getInt(cursor.getColumnIndex("businessTypeId"));
				int status = cursor.getInt(cursor.getColumnIndex("status"));
				String note = cursor.getString(cursor.getColumnIndex("note"));
				int sort = cursor.getInt(cursor.getColumnIndex("sort"));

				bean = new ClassifyTypeBean(id, classifyName, businessTypeId, status, note, sort);
			}
		} catch (Exception e) {
			// Any failure leaves bean null, so the method returns the same null as for an id that
			// is not stored.
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return bean;
	}

	/**
	 * 根据业务id获取业务分类的类型
	 */
	public ArrayList<ClassifyTypeBean> getClassityType(int businessTypeId) {
		ArrayList<ClassifyTypeBean> classifyTypeList = new ArrayList<ClassifyTypeBean>();
		Cursor cursor = null;
		try {
			// No sort order is passed, so the rows arrive in whatever order the provider returns
			// them.
			cursor = query(uriClassifyType, null, "businessTypeId=?", new String[] { String.valueOf(businessTypeId) }, null);
			if (cursor != null && cursor.getCount() > 0) {
				// A fresh list is started once rows exist; with no rows, the empty list created
				// above is returned.
				classifyTypeList = new ArrayList<ClassifyTypeBean>();
				while (cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("classifyId"));
					String classifyName = cursor.getString(cursor.getColumnIndex("classifyName"));
					int businessTypeId1 = cursor.getInt(cursor.getColumnIndex("businessTypeId"));
					int status = cursor.getInt(cursor.getColumnIndex("status"));
					String note = cursor.getString(cursor.getColumnIndex("note"));
					int sort = cursor.getInt(cursor.getColumnIndex("sort"));

					classifyTypeList.add(new ClassifyTypeBean(id, classifyName, businessTypeId1, status, note, sort));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return classifyTypeList;
	}

	/**
	 * 删除业务分类，businessTypeId为0或-1时删除全部
	 */
	public int deleteClassifyType(int businessTypeId) {
		String selection = null;
		String[] selectionArgs = null;
		// For 0 and -1, selection and selectionArgs stay null, so the delete is sent with no row
		// filter. Any other value deletes only that business type's rows.
		if (businessTypeId == 0 || businessTypeId == -1) {
		} else {
			selection = "businessTypeId=?";
			selectionArgs = new String[] { String.valueOf(businessTypeId) };
		}
		return delete(uriClassifyType, selection, selectionArgs);
	}

	/**
	 * 更新业务分类
	 */
	public int updateClassifyType(ClassifyTypeBean classAdver) {
		ContentValues value = new ContentValues();
		value.put("businessTypeId", classAdver.getBusinessTypeId());
		value.put("classifyName", classAdver.getClassifyName());
		value.put("note", classAdver.getNote());
		value.put("sort", classAdver.getSort());
		value.put("status", classAdver.getStatus());
		// classifyId only selects the row and is not among the values, so an update never moves a
		// type to another id; the result is the count from the inherited update.
		return update(uriClassifyType, value, "classifyId=?", new String[] { String.valueOf(classAdver.getClassifyId()) });
	}

	/**
	 * 根据businessTypeId得到所有的ids
	 */
	public HashMap<Integer, Integer> getClassifyTypeIds(int businessTypeId) {
		// Doubles as a set: each id is both key and value, so addClassifyTypes can remove ids as
		// it matches them.
		HashMap<Integer, Integer> ids = new HashMap<Integer, Integer>();
		Cursor cursor = null;
		try {
			String selection = "businessTypeId=?";
			String[] selectionArgs = new String[] { String.valueOf(businessTypeId) };
			cursor = query(uriClassifyType, new String[] { "classifyId" }, selection, selectionArgs, null);

			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					// Index 0 is safe because the projection holds only classifyId.
					int id = cursor.getInt(0);
					ids.put(id, id);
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
	 * 将业务分类加入数据库或更新
	 */
	public boolean addClassifyTypes(int businessTypeId, List<ClassifyTypeBean> classfiyTypelist) {
		boolean inserted = false;
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// 数据库的classifyType id
		HashMap<Integer, Integer> ids = getClassifyTypeIds(businessTypeId);

		// Updates and deletes both pick out a single row by classifyId, and selectionArgs is
		// rebuilt for each operation.
		String selection = "classifyId=?";
		String[] selectionArgs = null;

		try {
			for (ClassifyTypeBean classifyType : classfiyTypelist) {
				ContentValues value = new ContentValues();
				// businessTypeId is written from each entry, so a newly inserted entry is stored
				// under its own business type, not under the method argument.
				value.put("businessTypeId", classifyType.getBusinessTypeId());
				value.put("classifyName", classifyType.getClassifyName());
				value.put("note", classifyType.getNote());
				value.put("sort", classifyType.getSort());
				value.put("status", classifyType.getStatus());

				// remove returns non-null only for an id already stored under this businessTypeId,
				// and taking the id out marks it as kept. Example: stored ids {5,6} and list ids
				// 6,7 give an update for 6 and an insert for 7, and they leave 5 in the map for
				// deletion.
				if (ids.remove(classifyType.getClassifyId()) != null) {
					selectionArgs = new String[] { String.valueOf(classifyType.getClassifyId()) };
					operations.add(getBuilder(uriClassifyType, OpeartionType.UPDATE).withSelection(selection, selectionArgs).withValues(value).build());
				} else {
					// Only inserts put classifyId into the values.
					value.put("classifyId", classifyType.getClassifyId());
					operations.add(getBuilder(uriClassifyType, OpeartionType.INSERT).withValues(value).build());
				}
			}

			// 移除没有的数据
			for (int classifyTypeId : ids.keySet()) {
				// Ids left in the map exist in storage but not in the list, so each one is
				// deleted.
				selectionArgs = new String[] { String.valueOf(classifyTypeId) };
				operations.add(getBuilder(uriClassifyType, OpeartionType.DELETE).withSelection(selection, selectionArgs).build());
			}
			// All operations are sent together as one batch. inserted becomes true only when
			// nothing above throws.
			applyBatch(operations);
			ids.clear();
			inserted = true;

		} catch (Exception e) {
			Exception(e);
		}
		return inserted;
	}

}
