/*
 * Creates a district table and a unique index over districtId and cityId in one createTable call.
 * Every delete, insert, query and update then goes straight to the supplied SQLiteDatabase without
 * using mPathIndex or uri. DistrictColumns holds the column names the DDL is built from.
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

public class District_Table extends BaseTable {
	public static final String table = "district";

	private static final String[] path = { "food.district", };

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		boolean b = true;
		// The table and its index share one try block, so if CREATE TABLE throws, the index is
		// never attempted and false is returned.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ").append(table.toString())
					.append("(");
			sb.append(DistrictColumns.DISTRICTID).append(" BIGINT NOT NULL,");
			sb.append(DistrictColumns.CITYID).append(" BIGINT NOT NULL,");
			sb.append(DistrictColumns.DISTRICTNAME).append(
					" VARCHAR(50) NOT NULL,");
			sb.append(DistrictColumns.DISTRICTCODE).append(" VARCHAR(20)");
			sb.append(");");

			LogUtil.d("DB", sb.toString());
			db.execSQL(sb.toString());

			// The unique index district_pk acts as the composite key the table itself lacks. The
			// same districtId may appear under several cities, but inserting (5, 10) twice makes
			// the second insert return -1 and the Uri "-1".
			String sbrecommendAlt = "CREATE UNIQUE INDEX IF NOT EXISTS "
					+ table.toString() + "_pk ON " + table.toString()
					+ " (" + DistrictColumns.DISTRICTID + ","
					+ DistrictColumns.CITYID + ");";
			db.execSQL(sbrecommendAlt);
		} catch (Exception e) {
			b = false;
		}
		return b;
	}

	@Override
	public boolean addIndex(SQLiteDatabase db, Context context) {

		// The unique index is already made in createTable, so nothing is added here.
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
		// Passing null as the null-column hack means an empty ContentValues is rejected; NOT NULL
		// columns left out of values also make insert return -1.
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
		return null;
	}

	public final class DistrictColumns implements BaseColumns {
		public static final String DISTRICTID = "districtId";
		public static final String CITYID = "cityId";
		public static final String DISTRICTNAME = "districtName";
		public static final String DISTRICTCODE = "districtCode";
	}
}
