/*
 * Holds provinces in a "province" table keyed by provinceId. createTable defines the schema with a
 * primary key and two required name columns; update, delete, query and insert call SQLiteDatabase
 * directly on the table, ignoring uriType and uri. getType returns null and isReady and isEnabled
 * always return true.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class ProvinceProvider extends BaseTable {
	public static final String TABLE_NAME = "province";
	
	private static final String[] URI_PATHS = {"food.province"};

	@Override
	protected final String[] getUriPaths() {
		return URI_PATHS;
	}
	
	@Override
	protected final String getTableName() {
		return TABLE_NAME;
	}
	
	@Override
	public final boolean createTable(SQLiteDatabase db, Context context) {
		try{
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS "+TABLE_NAME+"(");
			// Because the type is BIGINT rather than exactly INTEGER, SQLite does not make this
			// column the rowid alias: it is a separate unique key, and insert returns the hidden
			// rowid, not provinceId. Inserting an existing id fails and yields -1.
			sb.append(ProvinceColumns.PROVINCE_ID+" BIGINT PRIMARY KEY NOT NULL,");
			// A row lacking provinceName or shortName fails the NOT NULL check, so insert returns
			// -1.
			sb.append(ProvinceColumns.PROVINCE_NAME+" VARCHAR(50) NOT NULL,");
			sb.append(ProvinceColumns.SHORT_NAME+" VARCHAR(50) NOT NULL,");
			sb.append(ProvinceColumns.PROVINCE_CODE+" VARCHAR(20),");
			sb.append(ProvinceColumns.FIRST_PY+" VARCHAR(10),");
			sb.append(ProvinceColumns.ORG_PROVINCE_ID+" VARCHAR(10)");
			sb.append(");");
			DebugLog.debug("DB", sb.toString());
			db.execSQL(sb.toString());
			return true;
		}catch(Exception e){
			Log.e("DB", TABLE_NAME + " table creation failed", e);
		}
		return false;
	}
	
	@Override
	public final int update(SQLiteDatabase db, Context context, int uriType, Uri uri, ContentValues values,
			String selection, String[] selectionArgs) {
		return db.update(TABLE_NAME, values, selection, selectionArgs);
	}

	@Override
	public final int delete(SQLiteDatabase db, Context context, int uriType, Uri uri, 
			String selection, String[] selectionArgs) {
		return db.delete(TABLE_NAME, selection, selectionArgs);
	}

	@Override
	public final String getType(int uriType) {
		return null;
	}

	@Override
	public final Cursor query(SQLiteDatabase db, Context context, int uriType, Uri uri,
			String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public final Uri insert(SQLiteDatabase db, Context context, int uriType, Uri uri,
			ContentValues values) {
		return Uri.parse(String.valueOf(db.insert(TABLE_NAME, null, values)));
	}

	@Override
	public final boolean isReady(SQLiteDatabase db, Context context) {
		return true;
	}

	@Override
	public final boolean isEnabled(SQLiteDatabase db,Context context) {
		return true;
	}
}
