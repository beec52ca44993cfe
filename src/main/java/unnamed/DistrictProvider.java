/*
 * Stores districts in a "district" table keyed by the pair of district and city ids. createTable
 * builds the table and then a unique index on that pair; the other data methods hand their
 * arguments unchanged to SQLiteDatabase and ignore uriType and uri. getType yields null, and
 * isReady and isEnabled always return true.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class DistrictProvider extends BaseTable {
	public static final String TABLE_NAME = "district";
	
	private static final String[] URI_PATHS = {"food.district"};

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
			sb.append(DistrictColumns.DISTRICT_ID+" BIGINT NOT NULL,");
			sb.append(DistrictColumns.CITY_ID+" BIGINT NOT NULL,");
			sb.append(DistrictColumns.DISTRICT_NAME+" VARCHAR(50) NOT NULL,");
			sb.append(DistrictColumns.DISTRICT_CODE+" VARCHAR(20)");
			sb.append(");");
			DebugLog.debug("DB", sb.toString());
			db.execSQL(sb.toString());
			
			// The index must follow the table because it names the table's columns; with IF NOT
			// EXISTS both steps can repeat. A second row (3, 10) after (3, 10) is rejected, while
			// (3, 11) is accepted.
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS "+TABLE_NAME+"_key ON "+TABLE_NAME+
					" ("+DistrictColumns.DISTRICT_ID+","+DistrictColumns.CITY_ID+");");
			
			return true;
		}catch(Exception e){
			DebugLog.debug("DB", "createTable " + TABLE_NAME + " failed: " + e);
		}
		return false;
	}
	
	@Override
	public final int update(SQLiteDatabase db, Context context, int uriType, Uri uri, ContentValues values,
			String selection, String[] selectionArgs) {
		// A null selection makes update touch every row of the table.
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
