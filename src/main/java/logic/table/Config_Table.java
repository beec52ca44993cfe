/*
 * Defines a two-column key/value table in hand-written DDL and routes the data callbacks straight
 * to the SQLiteDatabase passed in, ignoring mPathIndex and uri. The nested Config enum supplies
 * string constants through getValue, and ConfigColumns names the two columns that createTable
 * uses.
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

public class Config_Table extends BaseTable {
	public static final String table = "config";

	private static final String[] path = { "food.config", };

	/**
	 * Each constant carries a string from getValue that differs from its name() for all but
	 * appCode; for example, province gives province_time and GPS gives gps.
	 */
	public enum Config {
		GPS("gps"), province("province_time"), city("city_time"), district(
				"district_time"), banner("banner_time"), classify(
				"classify_time"), recommend("recommend_time"), businessType(
				"businessType_time"), checkVersion("chechVersion"), appCode(
				"appCode"), downLoad("download"), downLoad_app("download_app");
		private String value;

		Config(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		boolean b = true;
		// Any exception while building or running the DDL is swallowed and reported only as false.
		try {
			StringBuilder sb = new StringBuilder();
			// IF NOT EXISTS makes a repeat call a no-op and leaves an existing table as it is,
			// even if its columns differ.
			sb.append("CREATE TABLE IF NOT EXISTS ").append(table.toString())
					.append("(");
			// key is the primary key, so a second insert with an existing key fails: insert
			// returns -1 and the caller gets the Uri "-1". Changing a stored value needs update
			// instead.
			sb.append(ConfigColumns.KEY).append(" TEXT PRIMARY KEY NOT NULL,");
			sb.append(ConfigColumns.VALUE).append(" TEXT");
			sb.append(");");

			LogUtil.d("DB", sb.toString());
			db.execSQL(sb.toString());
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
		long rowid = db.insert(table.toString(), null, values);
		// The row id is wrapped as a bare Uri, for example "7".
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
		return null;
	}

	public final class ConfigColumns implements BaseColumns {
		public static final String KEY = "key";
		public static final String VALUE = "value";
	}
}
