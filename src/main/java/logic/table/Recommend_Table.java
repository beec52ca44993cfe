/*
 * Creates a recommend table plus a unique index on recommendId and cityId. Every delete, insert,
 * query and update is then handed to the supplied SQLiteDatabase without reading mPathIndex or
 * uri. RecommendColumns, a static nested class, names the columns the DDL is built from.
 */
package logic.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.pelnelor.tina.android.db.api.provider.BaseTable;

import logic.util.logutil.LogUtil;

public class Recommend_Table extends BaseTable {
	public static final String table = "recommend";

	private static final String[] path = { "food.recommend", };

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		boolean b = true;
		// The table and index are created in one try block, so a failing CREATE TABLE skips the
		// index and the method returns false.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ").append(table.toString())
					.append("(");
			// recommendId alone is not unique; only its pair with cityId is, through the index
			// below.
			sb.append(RecommendColumns.RECOMMENDID).append(" INTEGER NOT NULL,");
			sb.append(RecommendColumns.IMGURL).append(" VARCHAR(200),");
			sb.append(RecommendColumns.OBJ).append(" TEXT,");
			sb.append(RecommendColumns.OBJEX).append(" TEXT,");
			sb.append(RecommendColumns.NAME).append(" VARCHAR(50),");
			sb.append(RecommendColumns.NOTE).append(" VARCHAR(200),");
			sb.append(RecommendColumns.SORT).append(" INTEGER,");
			sb.append(RecommendColumns.CITYID).append(" BIGINT NOT NULL");
			sb.append(");");

			LogUtil.d("DB", sb.toString());
			db.execSQL(sb.toString());
			
			// Unique index recommend_pk: recommendId 3 may exist for city 1 and for city 2, but a
			// second (3, 1) row makes insert return -1. IF NOT EXISTS lets createTable run again
			// without error.
			String sbrecommendAlt = "CREATE UNIQUE INDEX IF NOT EXISTS " + table.toString() + "_pk ON "
					+ table.toString()
					+ " ("+ RecommendColumns.RECOMMENDID+","+RecommendColumns.CITYID+");";
			db.execSQL(sbrecommendAlt);
		} catch (Exception e) {
			b = false;
		}
		return b;
	}

	@Override
	public boolean addIndex(SQLiteDatabase db, Context context) {

		// The composite index is built in createTable, so nothing is added here.
		return true;
	}

	@Override
	public boolean addTrigger(SQLiteDatabase db, Context context) {
		return true;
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
		long rowid = db.insert(table.toString(), null, values);
		// Returns the rowid as a bare Uri, for example "8", or "-1" when a duplicate pair or a
		// missing NOT NULL column rejects the insert.
		return Uri.parse(String.valueOf(rowid));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Rows come back in SQLite's own order unless sortOrder is given, for example "sort ASC"
		// using the sort column.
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
		return null;
	}

	public static final class RecommendColumns implements BaseColumns {
		public static final String RECOMMENDID = "recommendId";
		public static final String IMGURL = "imgUrl";
		public static final String OBJ = "obj";
		public static final String OBJEX = "objex";
		public static final String NAME = "name";
		public static final String NOTE = "note";
		public static final String SORT = "sort";
		public static final String CITYID = "cityId";
	}
}
