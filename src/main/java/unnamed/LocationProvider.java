/*
 * Keeps location records in a "location" table with seventeen nullable columns and no key.
 * createTable builds that schema; update, delete, query and insert forward straight to
 * SQLiteDatabase on the one table, ignoring uriType and uri. getType gives null for every type,
 * and isReady and isEnabled always report true.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class LocationProvider extends BaseTable{
	public static final String TABLE_NAME = "location";
	
	private static final String[] URI_PATHS = {"food.location"};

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
			// With no primary key or unique index, each insert adds a new row, so callers that
			// want a single current location must delete or update older rows themselves.
			sb.append("CREATE TABLE IF NOT EXISTS "+TABLE_NAME+"(");
			sb.append(LocationColumns.CITY+" VARCHAR(50),");
			sb.append(LocationColumns.CITY_CODE+" VARCHAR(50),");
			sb.append(LocationColumns.CITY_ID+" BIGINT,");
			sb.append(LocationColumns.DISTRICT+" VARCHAR(50),");
			sb.append(LocationColumns.DISTRICT_ID+" BIGINT,");
			sb.append(LocationColumns.PROVINCE+" VARCHAR(50),");
			sb.append(LocationColumns.PROVINCE_ID+" BIGINT,");
			sb.append(LocationColumns.DESC+" VARCHAR(200),");
			// BIGINT gives integer affinity while the DOUBLE columns get real affinity, so a
			// latitude such as 31.2 stays a float and time keeps a 64-bit integer.
			sb.append(LocationColumns.TIME+" BIGINT,");
			sb.append(LocationColumns.ACCURACY+" DOUBLE,");
			sb.append(LocationColumns.AD_CODE+" VARCHAR(50),");
			sb.append(LocationColumns.ALTITUDE+" DOUBLE,");
			sb.append(LocationColumns.LATITUDE+" DOUBLE,");
			sb.append(LocationColumns.LONGITUDE+" DOUBLE,");
			sb.append(LocationColumns.PROVIDER+" VARCHAR(50),");
			sb.append(LocationColumns.POI_ID+" VARCHAR(50),");
			// The last column has no trailing comma, since SQL allows none before the closing
			// parenthesis.
			sb.append(LocationColumns.BEARING+" DOUBLE");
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
		// Passing a null selection deletes every location row.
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
