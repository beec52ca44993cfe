/*
 * Stores recommend rows for each city through a content provider, turning cursor rows into
 * RecommendBean objects and beans into ContentValues. Each city has two groups of rows: plain
 * recommends stored under the city id itself, and activity recommends stored under the city id
 * plus INCREASE. The activity methods shift the id and then reuse the plain ones. addRecommends
 * upserts a list in one batch, checking it against the ids already stored for that city, and
 * leaves stored rows that are missing from the list in place.
 */
package logic.dao;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendBean;
import logic.dao.base.Dao;

public class RecommendDao extends Dao {

	private static RecommendDao recommendDao;
	// offset added to the city id to store activity recommends apart from plain ones
	private static long INCREASE = 1_000_000;
	private Uri uriRecommend = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.recommend");

	public static RecommendDao getInstance(Context context) {
		if (recommendDao == null) {
			recommendDao = new RecommendDao(context);
		}
		return recommendDao;
	}

	private RecommendDao(Context context) {
		super(context);
	}

	/**
	 * Reads only the first matching row, and returns null when no row has this id or the query
	 * fails.
	 */
	public RecommendBean getRecommendById(final int recommendId) {
		RecommendBean bean = null;
		Cursor cursor = null;
		try {
			String where = "recommendId=?";
			String[] selectionArgs = { String.valueOf(recommendId) };
			cursor = query(uriRecommend, null, where, selectionArgs, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();

					final int mRecommendId = cursor.getInt(cursor.getColumnIndex("recommendId"));
					String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
					String obj = cursor.getString(cursor.getColumnIndex("obj"));
					String objex = cursor.getString(cursor.getColumnIndex("objex"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String note = cursor.getString(cursor.getColumnIndex("note"));
					int sort = cursor.getInt(cursor.getColumnIndex("sort"));
					long cityId = cursor.getLong(cursor.getColumnIndex("cityId"));

					bean = new RecommendBean(mRecommendId, imgUrl, obj, name, note, sort, cityId, objex);
				}
			}
		} catch (Exception exception) {
			Exception(exception);
		} finally {
			CloseCursor(cursor);
		}
		return bean;
	}

	/**
	 * Example: for city 25 this reads the rows stored under cityId 1000025, in the same sort order
	 * as plain recommends.
	 */
	public ArrayList<RecommendBean> getRecommendActivitiesByCityId(long cityId) {
		return getRecommendByCityId(INCREASE + cityId);
	}

	/**
	 * Rows come back in ascending sort order. The list is empty when the city has none or the
	 * query fails, and each bean carries the stored cityId, which for activities includes the
	 * offset.
	 */
	public ArrayList<RecommendBean> getRecommendByCityId(final long cityId) {
		ArrayList<RecommendBean> recommends = new ArrayList<RecommendBean>();
		Cursor cursor = null;
		try {
			String where = "cityId=?";
			String[] selectionArgs = { String.valueOf(cityId) };
			String orderBy = "sort asc ";
			cursor = query(uriRecommend, null, where, selectionArgs, orderBy);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					recommends = new ArrayList<RecommendBean>();
					while (cursor.moveToNext()) {
						final int mRecommendId = cursor.getInt(cursor.getColumnIndex("recommendId"));
						String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
						String obj = cursor.getString(cursor.getColumnIndex("obj"));
						String objex = cursor.getString(cursor.getColumnIndex("objex"));
						String name = cursor.getString(cursor.getColumnIndex("name"));
						String note = cursor.getString(cursor.getColumnIndex("note"));
						int sort = cursor.getInt(cursor.getColumnIndex("sort"));
						long _cityId = cursor.getLong(cursor.getColumnIndex("cityId"));
						RecommendBean bean = new RecommendBean(mRecommendId, imgUrl, obj, name, note, sort, _cityId, objex);
						recommends.add(bean);
					}
				}
			}
		} catch (Exception exception) {
			Exception(exception);
		} finally {
			CloseCursor(cursor);
		}
		return recommends;
	}

	/**
	 * Deletes only the activity group, for example the rows under 1000025 for city 25, and leaves
	 * the plain rows of city 25 in place.
	 */
	public int deleteRecommendActivities(long cityId) {
		String where = "cityId=?";
		String[] selectionArgs = { String.valueOf(INCREASE + cityId) };
		return delete(uriRecommend, where, selectionArgs);
	}

	public int deleteRecommend(long cityId) {
		String where = "cityId=?";
		String[] selectionArgs = { String.valueOf(cityId) };
		return delete(uriRecommend, where, selectionArgs);
	}

	/**
	 * Matches the row by recommendId and rewrites the listed columns, cityId among them, so the
	 * call can move a row to another city value.
	 */
	public int updateRecommend(RecommendBean recommend) {
		ContentValues values = new ContentValues();
		values.put("cityId", recommend.getCityId());
		values.put("imgUrl", recommend.getImgUrl());
		values.put("name", recommend.getName());
		values.put("note", recommend.getNote());
		values.put("obj", recommend.getObj());
		values.put("sort", recommend.getSort());

		String where = "recommendId=?";
		String[] selectionArgs = { String.valueOf(recommend.getRecommendId()) };

		return update(uriRecommend, values, where, selectionArgs);
	}

	/**
	 * Lists the recommendIds stored under exactly this cityId value, so callers pass the shifted
	 * id when they want activity rows.
	 */
	public List<Integer> getRecommendIds(long cityId) {
		List<Integer> recommend = new ArrayList<Integer>();
		Cursor cursor = null;
		try {
			String[] projection = { "recommendId" };
			String where = "cityId=?";
			String[] selectionArgs = { String.valueOf(cityId) };
			cursor = query(uriRecommend, projection, where, selectionArgs, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						int recommendId = cursor.getInt(0);
						recommend.add(recommendId);
					}
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return recommend;
	}

	/**
	 * The id is shifted once here and the shifted value is passed on. The beans in the caller's
	 * list are changed in place.
	 */
	public boolean addRecommendActivities(long cityId, List<RecommendBean> recommendBeans) {
		for (RecommendBean bean : recommendBeans) {
			bean.setCityId(INCREASE + cityId);
		}
		return addRecommends(INCREASE + cityId, recommendBeans);
	}

	public boolean addRecommends(long cityId, List<RecommendBean> recommendBeans) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// Existing ids are looked up only within this cityId, so an id stored under another city
		// counts as new and takes the insert branch.
		List<Integer> currentInfo = getRecommendIds(cityId);
		try {
			String where = "recommendId=?";
			for (RecommendBean recommend : recommendBeans) {
				// Overwrites each bean's cityId with the argument, so the written rows belong to
				// the city passed in whatever the beans held before.
				recommend.setCityId(cityId);
				ContentValues values = new ContentValues();
				values.put("cityId", recommend.getCityId());
				values.put("imgUrl", recommend.getImgUrl());
				values.put("name", recommend.getName());
				values.put("note", recommend.getNote());
				values.put("obj", recommend.getObj());
				values.put("objex", recommend.getObjex());
				values.put("sort", recommend.getSort());

				if (currentInfo.contains(recommend.getRecommendId())) {
					String[] selectionArgs = { String.valueOf(recommend.getRecommendId()) };
					operations.add(getBuilder(uriRecommend, OpeartionType.UPDATE).withSelection(where, selectionArgs).withValues(values).build());
				} else {
					values.put("recommendId", recommend.getRecommendId());
					operations.add(getBuilder(uriRecommend, OpeartionType.INSERT).withValues(values).build());
				}
			}
			// The whole list is applied in one batch. true means no exception reached the catch
			// below.
			applyBatch(operations);
			currentInfo.clear();
			return true;
		} catch (Exception e) {
			Exception(e);
			return false;
		}
	}
}
