/*
 * Stores the user's collection rows through a content provider URI, using helpers inherited from
 * Dao. Rows are keyed by collectionId and looked up by type and id. getInstance returns one shared
 * instance. Reads fill CollectionBean objects from a cursor through the inherited setObject or
 * getObject. insertOrUpdate uses getCollectionIds to choose an update or an insert for each bean
 * and sends them in one batch; unlike the classify daos, it never deletes rows missing from the
 * incoming list.
 */
package logic.dao;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.CollectionBean;
import logic.dao.base.Dao;

public class CollectionDao extends Dao {
	private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.collection");

	private static CollectionDao instance;

	private CollectionDao(Context context) {
		super(context);
	}

	/**
	 * The first call creates the instance with its context; later calls return that instance
	 * unchanged.
	 */
	public static CollectionDao getInstance(Context context) {
		if (instance == null) {
			instance = new CollectionDao(context);
		}
		return instance;
	}

	/**
	 * 
	 * @param type
	 * @param id
	 * @return CollectionBean
	 */
	public CollectionBean getCollectionBean(int type, long id) {
		// The bean is created before the query, so a missing row or a failure gives an empty bean
		// rather than null; hasCollected tells these cases apart.
		CollectionBean bean = new CollectionBean();
		Cursor cursor = null;
		try {
			// Both arguments are turned into strings by concatenation to bind the type and id
			// columns.
			cursor = query(uri, null, "type=? and id=?", new String[] { type + "", id + "" }, null);
			if (cursor == null)
				return bean;
			if (!cursor.moveToFirst())
				return bean;
			setObject(bean, cursor);
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return bean;
	}

	/**
	 * 
	 * @param type
	 * @param id
	 * @return 为假时 未收藏
	 */
	public boolean hasCollected(int type, long id) {
		// has stays true only when the query returns a cursor with a first row; the early returns
		// still run the finally block that closes the cursor.
		boolean has = true;
		Cursor cursor = null;
		try {
			cursor = query(uri, null, "type=? and id=?", new String[] { type + "", id + "" }, null);
			if (cursor == null)
				return false;
			if (!cursor.moveToFirst())
				return false;
		} catch (Exception e) {
			Exception(e);
			// A failed query is reported as not collected.
			has = false;
		} finally {
			CloseCursor(cursor);
		}
		return has;
	}

	/**
	 * 将用户收藏表加入数据库或更新
	 * 
	 * @param list
	 * @return 成功时为真
	 */
	public boolean insertOrUpdate(List<CollectionBean> list) {
		boolean isok = true;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// 数据库的CollectionId
		List<Long> ids = getCollectionIds();

		// Updates select a single row by collectionId.
		String selection = "collectionId=?";
		String[] selectionArgs = null;

		try {
			for (CollectionBean collectionBean : list) {
				ContentValues contentValues = getContentValues(collectionBean);

				// ids holds every stored collectionId, of every type, so any bean whose id is
				// already in the table becomes an update.
				if (ids.contains(collectionBean.getCollectionId())) {
					// collectionId is dropped from the update values so the key column is never
					// rewritten; it is used only in the selection.
					contentValues.remove("collectionId");
					selectionArgs = new String[] { String.valueOf(collectionBean.getCollectionId()) };
					operations.add(getBuilder(uri, OpeartionType.UPDATE).withSelection(selection, selectionArgs).withValues(contentValues).build());
				} else {
					// Inserts set collectionId explicitly so the new row keeps the bean's id.
					contentValues.put("collectionId", collectionBean.getCollectionId());
					operations.add(getBuilder(uri, OpeartionType.INSERT).withValues(contentValues).build());
				}
			}
			// The operations are sent as one batch; isok stays true unless something here throws.
			applyBatch(operations);
			ids.clear();
		} catch (Exception e) {
			Exception(e);
			isok = false;
		}
		return isok;
	}

	/**
	 * 
	 * @return 所有 Collection id
	 */
	public List<Long> getCollectionIds() {
		List<Long> ids = new ArrayList<Long>();
		Cursor cursor = null;
		try {
			// No selection is given, so every row's collectionId is returned.
			cursor = query(uri, new String[] { "collectionId" }, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					ids.add(cursor.getLong(cursor.getColumnIndex("collectionId")));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return ids;
	}

	public List<CollectionBean> getAllCollection() {
		List<CollectionBean> list = new ArrayList<CollectionBean>();

		Cursor cursor = null;
		try {
			cursor = query(uri, null, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					// The inherited getObject maps each row to a CollectionBean.
					list.add(getObject(CollectionBean.class, cursor));
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return list;
	}
}
