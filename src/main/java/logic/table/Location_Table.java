/*
 * Stores rows of place and coordinate fields in a single table with no key or constraint, built
 * from hand-written DDL. Each data callback is forwarded to the supplied SQLiteDatabase, and
 * mPathIndex and uri are ignored. LocationColumns lists the seventeen column names that
 * createTable joins into the statement.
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

public class Location_Table extends BaseTable {
	public static final String table = "location";

	private static final String[] path = { "food.location", };

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		boolean b = true;
		try {
			StringBuilder sb = new StringBuilder();
			// The order of appends sets the column order, and every column but the last ends with
			// a comma; adding a column after bearing means moving that comma.
			sb.append("CREATE TABLE IF NOT EXISTS ").append(table.toString())
					.append("(");
			// No column is NOT NULL or unique, so any ContentValues, even a duplicate of an
			// existing row, inserts as a new row. SQLite gives VARCHAR TEXT affinity, BIGINT
			// INTEGER affinity and DOUBLE REAL affinity, and it does not enforce the length
			// limits.
			sb.append(LocationColumns.CITY).append(" VARCHAR(50),");
			sb.append(LocationColumns.CITYCODE).append(" VARCHAR(50),");
			sb.append(LocationColumns.CITYID).append(" BIGINT,");
			sb.append(LocationColumns.DISTRICT).append(" VARCHAR(50),");
			sb.append(LocationColumns.DISTRICTID).append(" BIGINT,");
			sb.append(LocationColumns.PROVINCE).append(" VARCHAR(50),");
			sb.append(LocationColumns.PROVINCEID).append(" BIGINT,");
			sb.append(LocationColumns.DESC).append(" VARCHAR(200),");
			sb.append(LocationColumns.TIME).append(" BIGINT,");
			sb.append(LocationColumns.ACCURACY).append(" DOUBLE,");
			sb.append(LocationColumns.ADCODE).append(" VARCHAR(50),");
			sb.append(LocationColumns.ALTITUDE).append(" DOUBLE,");
			sb.append(LocationColumns.LATITUDE).append(" DOUBLE,");
			sb.append(LocationColumns.LONGITUDE).append(" DOUBLE,");
			sb.append(LocationColumns.PROVIDER).append(" VARCHAR(50),");
			sb.append(LocationColumns.POIID).append(" VARCHAR(50),");
			sb.append(LocationColumns.BEARING).append(" DOUBLE");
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

		// No index exists, so lookups by cityId or districtId scan the whole table.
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
		// The row id comes back as a bare Uri, for example "3", or "-1" when insert fails.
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

	/**
	 * These names feed both the DDL above and callers' selections. Renaming one changes only newly
	 * created tables, because IF NOT EXISTS skips existing ones.
	 */
	public final class LocationColumns implements BaseColumns {
		public static final String ACCURACY = "accuracy";
		public static final String ADCODE = "adCode";
		public static final String ALTITUDE = "altitude";
		public static final String BEARING = "bearing";
		public static final String CITY = "city";
		public static final String CITYCODE = "cityCode";
		public static final String CITYID = "cityId";
		public static final String DESC = "desc";
		public static final String DISTRICT = "district";
		public static final String DISTRICTID = "districtId";
		public static final String LATITUDE = "latitude";
		public static final String LONGITUDE = "longitude";
		public static final String POIID = "poiId";
		public static final String PROVIDER = "provider";
		public static final String PROVINCE = "province";
		public static final String PROVINCEID = "provinceId";
		public static final String TIME = "time";
	}
}
