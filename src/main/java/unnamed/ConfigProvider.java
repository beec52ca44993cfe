/*
 * Backs a "config" key-value table as a BaseTable subclass. createTable issues the schema, and
 * update, delete, query and insert each pass their arguments straight to SQLiteDatabase on that
 * one table, ignoring the uriType and uri they receive. getType reports no MIME type, and the
 * table always counts as ready and enabled.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class ConfigProvider extends BaseTable{
	public static final String TABLE_NAME = "config";
	
	private static final String[] URI_PATHS = {"food.config"};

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
			// IF NOT EXISTS lets createTable run again without an error once the table exists.
			sb.append("CREATE TABLE IF NOT EXISTS "+TABLE_NAME+"(");
			// Keys are unique, so inserting a key that already exists fails and insert reports row
			// id -1 instead of replacing the old value.
			sb.append(ConfigColumns.KEY+" TEXT PRIMARY KEY NOT NULL,");
			sb.append(ConfigColumns.VALUE+" TEXT");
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
		// The new rowid is wrapped as a Uri whose whole text is the number, e.g. "7", or "-1" when
		// SQLiteDatabase.insert fails.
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
