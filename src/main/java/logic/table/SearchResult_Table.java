/*
 * Backs the search_result table and forwards delete, insert, query and update unchanged to the
 * supplied SQLiteDatabase. No state is kept; each call works on whatever database is passed, so
 * data calls need createTable to have succeeded there first.
 */
package logic.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.pelnelor.tina.android.db.api.provider.BaseTable;

import logic.bean.SearchResultBean;
import unnamed.ContentDao;
import logic.util.logutil.LogUtil;

/**
 * Search result rows. The DDL comes from SearchResultBean through ContentDao, and every path index
 * reaches this table.
 */
public class SearchResult_Table extends BaseTable {
	public static final String table = "search_result";

	private static final String[] path = { "food.search_result" };

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		boolean b = true;
		try {
			// The generated SQL is logged under tag DB and then run; an exception from either step
			// is swallowed and becomes false.
			String collSb = ContentDao.buildCreateTableSql(SearchResultBean.class,
					table.toString());

			LogUtil.d("DB", "DBCollection table-> " + collSb);
			db.execSQL(collSb);
		} catch (Exception e) {
			b = false;
		}
		return b;
	}

	@Override
	public boolean addIndex(SQLiteDatabase db, Context context) {
		boolean b = true;

		return b;
	}

	@Override
	public boolean addTrigger(SQLiteDatabase db, Context context) {
		boolean b = true;

		return b;
	}

	@Override
	protected String[] configPath() {
		return path;
	}

	@Override
	protected String configTableName() {
		return table.toString();
	}

	@Override
	public int delete(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, String selection, String[] selectionArgs) {
		return db.delete(table.toString(), selection, selectionArgs);
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, ContentValues values) {
		// insert gives the row id or -1, wrapped as a bare Uri such as "5"; with null as the
		// null-column hack, an empty ContentValues is not inserted.
		long rowid = db.insert(table.toString(), null, values);
		return Uri.parse(String.valueOf(rowid));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return db.query(table.toString(), projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public int update(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return db.update(table.toString(), values, selection, selectionArgs);
	}

	@Override
	public String getType(int mPathIndex) {
		// No MIME type is reported for any path index.
		return null;
	}

}
