/*
 * Keeps search entries of several types in a content provider table, with a time column that
 * orders them newest first. insertOrUpdate loads the current entries of a type through
 * getAllSearchResultBean, whose list overrides contains to match keys regardless of case. Matching
 * keys get their time refreshed by _id, and new keys are inserted, all in one batch.
 */
package logic.dao;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.SearchResultBean;
import logic.dao.base.Dao;

public class SearchResultDao extends Dao {
	private static SearchResultDao instance;
	private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.search_result");

	public static SearchResultDao getInstance(Context context) {
		if (instance == null) {
			instance = new SearchResultDao(context);
		}
		return instance;
	}

	private SearchResultDao(Context context) {
		super(context);
	}

	/**
	 * Always returns a bean. It is filled from the first row with this key only when such a row
	 * exists; otherwise it is left as the no-argument constructor made it.
	 */
	public SearchResultBean getSearchResultBean(String key) {
		SearchResultBean searchResultBean = new SearchResultBean();
		Cursor cursor = null;
		try {
			String where = "key=?";
			String[] selectionArgs = { String.valueOf(key) };
			cursor = query(uri, null, where, selectionArgs, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					setObject(searchResultBean, cursor);
				}
			}
		} catch (Exception exception) {
			Exception(exception);
		} finally {
			CloseCursor(cursor);
		}
		return searchResultBean;
	}

	/**
	 * Wraps the key in a one-element list so it takes the same batch path as the list version.
	 */
	public boolean insertOrUpdate(String key, int type) {
		List<SearchResultBean> searchResultBeans = new ArrayList<SearchResultBean>();
		SearchResultBean searchResultBean = new SearchResultBean(key, type);
		searchResultBeans.add(searchResultBean);
		return insertOrUpdate(searchResultBeans, type);
	}

	public boolean insertOrUpdate(final List<SearchResultBean> searchResultBeans, final int type) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		List<SearchResultBean> beans = getAllSearchResultBean(type);
		try {
			String where = "_id=?";
			for (SearchResultBean searchResult : searchResultBeans) {
				ContentValues values = getContentValues(searchResult);
				values.put("time", System.currentTimeMillis());
				// Example: with "Pizza" stored under type 1, an incoming "pizza" of type 1 updates
				// that row, while the same key carrying another type fails the type check and is
				// inserted. Keys repeated within one call are each inserted, because beans is not
				// refreshed inside the loop.
				if (beans.contains(searchResult)) {
					// _id is removed so the update keeps the stored primary key. The target row is
					// the first key match that contains returns, compared without regard to case.
					values.remove("_id");
					String[] selectionArgs = { String.valueOf(contains(searchResult, beans).getId()) };
					operations.add(getBuilder(uri, OpeartionType.UPDATE).withSelection(where, selectionArgs).withValues(values).build());
				} else {
					// A null _id replaces any id the bean carried, so the insert does not reuse
					// it.
					values.put("_id", (String) null);
					operations.add(getBuilder(uri, OpeartionType.INSERT).withValues(values).build());
				}
			}
			applyBatch(operations);
			return true;
		} catch (Exception e) {
			Exception(e);
			return false;
		}
	}

	public int clearAll(int type) {
		String where = "type=?";
		String[] selectionArgs = { String.valueOf(type) };
		return delete(uri, where, selectionArgs);
	}

	public int getId(String key) {
		SearchResultBean bean = getSearchResultBean(key);
		return bean == null ? 0 : bean.getId();
	}

	/**
	 * Returns null for a null object, a null or empty list, or no match, and types are not
	 * compared. With the list from getAllSearchResultBean, the first match is the newest entry.
	 */
	public SearchResultBean contains(SearchResultBean object, List<SearchResultBean> searchResultBeans) {
		if (searchResultBeans == null || searchResultBeans.isEmpty() || object == null) {
			return null;
		}
		for (int i = 0; i < searchResultBeans.size(); i++) {
			if (object.getKey().equalsIgnoreCase(searchResultBeans.get(i).getKey())) {
				return searchResultBeans.get(i);
			}
		}
		return null;
	}

	/**
	 * Returns the entries of one type, newest first, or an empty list when there are none or the
	 * query fails.
	 */
	public List<SearchResultBean> getAllSearchResultBean(final int type) {
		// contains() matches on the key, ignoring case, and on the requested type
		List<SearchResultBean> beans = new ArrayList<SearchResultBean>() {

			private static final long serialVersionUID = 453929444835953322L;

			@Override
			public boolean contains(Object object) {
				if (object instanceof SearchResultBean) {
					for (int i = 0; i < this.size(); i++) {
						if (((SearchResultBean) object).getKey().equalsIgnoreCase(this.get(i).getKey())) {
							if (((SearchResultBean) object).getType() == type) {
								return true;
							}
						}
					}
				}
				return false;
			}
		};
		Cursor cursor = null;
		try {
			String where = "type=?";
			String[] selectionArgs = { String.valueOf(type) };
			String orderBy = " time desc ";

			cursor = query(uri, null, where, selectionArgs, orderBy);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						SearchResultBean b = getObject(SearchResultBean.class, cursor);
						beans.add(b);
					}
				}
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return beans;
	}
}
