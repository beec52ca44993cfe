/*
 * Builds a province table keyed on provinceId with hand-written DDL and forwards each data
 * callback unchanged to the supplied SQLiteDatabase, ignoring mPathIndex and uri. ProvinceColumns
 * names the six columns the DDL uses.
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

public class Province_Table extends BaseTable {
	public static final String table = "province";

	private static final String[] path = { "food.province", };

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		boolean b = true;
		// If building or running the DDL throws, the exception is dropped and false is returned.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ").append(table.toString())
					.append("(");
			// BIGINT PRIMARY KEY is not INTEGER PRIMARY KEY, so SQLite keeps provinceId as a
			// separate unique key beside its rowid. Inserting provinceId 11 twice makes the second
			// insert return -1.
			sb.append(ProvinceColumns.PROVINCEID).append(
					" BIGINT PRIMARY KEY NOT NULL,");
			// provinceName and shortName are NOT NULL, so a ContentValues lacking either one fails
			// to insert.
			sb.append(ProvinceColumns.PROVINCENAME).append(
					" VARCHAR(50) NOT NULL,");
			sb.append(ProvinceColumns.SHORTNAME).append(
					" VARCHAR(50) NOT NULL,");
			sb.append(ProvinceColumns.PROVINCECODE).append(" VARCHAR(20),");
			sb.append(ProvinceColumns.FIRSTPY).append(" VARCHAR(10),");
			sb.append(ProvinceColumns.ORGPROVINCEID).append(" VARCHAR(10)");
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

		// Nothing is added here, because the primary key already gives SQLite an index on
		// provinceId.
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
		// The rowid, not provinceId, is what comes back, as a bare Uri such as "4".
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
		// Returns how many rows matched selection; a null selection updates every row.
		return db.update(table.toString(), values, selection, selectionArgs);
	}

	@Override
	public String getType(int mPathIndex) {
		return null;
	}

	public final class ProvinceColumns implements BaseColumns {
		public static final String PROVINCEID = "provinceId";
		public static final String PROVINCENAME = "provinceName";
		public static final String SHORTNAME = "shortName";
		public static final String PROVINCECODE = "provinceCode";
		public static final String FIRSTPY = "firstPy";
		public static final String ORGPROVINCEID = "orgProvinceId";
	}
}
