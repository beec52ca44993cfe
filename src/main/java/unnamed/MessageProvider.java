/*
 * Serves a "message" table whose CREATE statement comes from SqlBuilder.buildCreateTableSql given
 * MessageBean and the table name, not from a column class. The data methods pass arguments
 * unchanged to SQLiteDatabase on that one table and disregard uriType and uri; getType returns
 * null and the table is always ready and enabled.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import logic.bean.MessageBean;

public class MessageProvider extends BaseTable {
	
	public static final String TABLE_NAME = "message";
	private static final String[] URI_PATHS = {"food.message"};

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
			// Anything buildCreateTableSql throws is caught below, so a bad bean definition shows
			// up as a logged error and a false return.
			String sql = SqlBuilder.buildCreateTableSql(MessageBean.class,TABLE_NAME);
			DebugLog.debug("DB", TABLE_NAME + " table-> "+sql.toString());
			db.execSQL(sql.toString());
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
		// db.insert yields the new rowid or -1 on failure, and that number, e.g. 12, becomes a Uri
		// whose whole text is "12".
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
