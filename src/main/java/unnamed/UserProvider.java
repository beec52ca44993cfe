/*
 * Maps the "user" SQLite table into the BaseTable framework. Update, delete, query and insert pass
 * the selection and values directly to SQLiteDatabase on TABLE_NAME and ignore the Uri and
 * uriType. The columns used by createTable come from UserColumns.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** <p>
 * User
 * </p>
 * 
 */
@SuppressWarnings("static-access")
public class UserProvider extends BaseTable {

	/**
	 * This is the single authority reported by getProjectionAuthorities.
	 */
	private static final String[] authorities = new String[] {"food.user"};
	
	@Override
	public String getType(int uriType) {
		// No MIME type is given for any uriType.
		return null;
	}

	@Override
	public int update(SQLiteDatabase database, Context context,
			int uriType, Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return database.update(this.TABLE_NAME, values, selection, selectionArgs);
	}

	@Override
	public int delete(SQLiteDatabase database, Context context, int uriType,
			Uri uri, String selection, String[] selectionArgs) {
		return database.delete(this.TABLE_NAME, selection, selectionArgs);
	}

	@Override
	public Cursor query(SQLiteDatabase database, Context context, int uriType,
			Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Grouping and having are not used; only projection, selection and sort order apply.
		return database.query(this.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(SQLiteDatabase database, Context context, int uriType,
			Uri uri, ContentValues values) {
		long id = database.insert(this.TABLE_NAME, null, values);
		// The returned Uri holds only the new row ID as text; SQLiteDatabase.insert returns -1
		// when the insert fails, which gives the Uri "-1".
		return Uri.parse(String.valueOf(id));
	}


	@Override
	protected String getTableName() {
		return this.TABLE_NAME;
	}


	@Override
	protected String[] getProjectionAuthorities() {
		return this.authorities;
	}

	/** 表名称 */
	public static final String TABLE_NAME = "user";

	


	@Override
	public boolean createTable(SQLiteDatabase database, Context context) {
		try {
			StringBuilder sb = new StringBuilder();
			// IF NOT EXISTS lets this run on every start without failing when the table is already
			// present.
			sb.append("CREATE TABLE IF NOT EXISTS " + this.TABLE_NAME + "(");
			// The column types and constraints here must match those documented in UserColumns.
			sb.append(UserColumns.CUST_ID + " BIGINT PRIMARY KEY NOT NULL,");
			sb.append(UserColumns.ACCOUNT + " VARCHAR(50) NOT NULL,");
			sb.append(UserColumns.PASSWORD + " VARCHAR(50),");
			sb.append(UserColumns.TYPE + " INTEGER NOT NULL,");
			sb.append(UserColumns.USERNAME + " VARCHAR(50),");
			sb.append(UserColumns.IMG_URL + " VARCHAR(200),");
			sb.append(UserColumns.SEX + " INTEGER DEFAULT 0,");
			sb.append(UserColumns.PHONE + " VARCHAR(15),");
			sb.append(UserColumns.ADDRESS_CITY + " VARCHAR(50),");
			sb.append(UserColumns.SCORE_NUM + " INTEGER DEFAULT 0,");
			sb.append(UserColumns.COMMENT_NUM + " INTEGER DEFAULT 0,");
			sb.append(UserColumns.DRAFT_NUM + " INTEGER DEFAULT 0,");
			sb.append(UserColumns.IMGS_NUM + " INTEGER DEFAULT 0,");
			sb.append(UserColumns.LAST_TIME + " BIGINT NOT NULL,");
			// The last column has no trailing comma before the closing parenthesis.
			sb.append(UserColumns.CREATE_TIME + " BIGINT NOT NULL");
			sb.append(");");
			DebugLog.debug("DB", sb.toString());
			database.execSQL(sb.toString());
			return true;
		} catch (Exception e) {
			// Any SQL error is reported to the caller only as false, without logging.
			return false;
		} 
	}

	@Override
	public boolean upgrade(SQLiteDatabase database, Context context) {
		// No schema change is made on upgrade, so existing rows and columns stay as they are.
		return true;
	}

	@Override
	public boolean downgrade(SQLiteDatabase database, Context context) {
		return true;
	}
}
