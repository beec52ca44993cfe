/*
 * Stores entries in a "recommend" table whose rows are unique per pair of recommendId and cityId.
 * createTable creates the table and then the index; the data methods forward their arguments to
 * SQLiteDatabase on that table without looking at uriType or uri. getType gives null and the table
 * is always ready and enabled.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class RecommendProvider extends BaseTable {
	public static final String TABLE_NAME = "recommend";
	
	private static final String[] URI_PATHS = {"food.recommend"};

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
			sb.append(RecommendColumns.RECOMMEND_ID+" INTEGER NOT NULL,");
			sb.append(RecommendColumns.IMG_URL+" VARCHAR(200),");
			sb.append(RecommendColumns.OBJ+" TEXT,");
			sb.append(RecommendColumns.OBJEX+" TEXT,");
			sb.append(RecommendColumns.NAME+" VARCHAR(50),");
			sb.append(RecommendColumns.NOTE+" VARCHAR(200),");
			// sort is a plain INTEGER column; query orders by it only when the caller passes it in
			// sortOrder, e.g. "sort ASC".
			sb.append(RecommendColumns.SORT+" INTEGER,");
			sb.append(RecommendColumns.CITY_ID+" BIGINT NOT NULL");
			sb.append(");");
			DebugLog.debug("DB", sb.toString());
			db.execSQL(sb.toString());
			
			// A unique index, not a primary key, allows one row per (recommendId, cityId):
			// recommendId 5 may appear under cityId 1 and cityId 2, but a second insert of (5, 1)
			// fails and insert returns -1. IF NOT EXISTS leaves an existing index as it is.
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS "+TABLE_NAME+"_pk ON "+TABLE_NAME+
					" ("+RecommendColumns.RECOMMEND_ID+","+RecommendColumns.CITY_ID+");");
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
		// groupBy and having are always null, so query can only filter, project and sort.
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
