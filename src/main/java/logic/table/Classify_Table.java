/*
 * Defines the SQLite table classify for the BaseTable framework. createTable builds the CREATE
 * statement from the ClassifyColumns names. delete, insert, query and update pass straight to
 * SQLiteDatabase on this table and ignore the Context, the int code and the Uri. configPath and
 * configTableName give the base class its path and name. addIndex and addTrigger do nothing and
 * return true.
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

public class Classify_Table extends BaseTable {

	public final class ClassifyColumns implements BaseColumns {
		// 經營分類id
		public static final String CLASSIFYID = "classifyId";
		// 城市id
		public static final String CITYID = "cityId";
		// 經營分類名字
		public static final String NAME = "name";
		// 圖片url
		public static final String IMGURL = "imgUrl";
		// 對象
		public static final String OBJ = "obj";
		// 順序
		public static final String SORT = "sort";

	}

	public static final String table = "classify";

	/**
	 * Path string returned by configPath.
	 */
	private final static String[] path = new String[] { "food.classify" };

	@Override
	public boolean addIndex(SQLiteDatabase arg0, Context arg1) {
		return true;
	}

	@Override
	public boolean addTrigger(SQLiteDatabase arg0, Context arg1) {
		return true;
	}

	@Override
	protected String[] configPath() {
		return path;
	}

	@Override
	protected String configTableName() {
		return table;
	}

	@Override
	public boolean createTable(SQLiteDatabase db, Context arg1) {
		// Any exception is swallowed with no log, so false is the only sign that creation failed.
		boolean result = false;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append(table+"(");
			// BIGINT PRIMARY KEY is not a rowid alias in SQLite, so the row id returned by insert
			// is separate from classifyId.
			sb.append(ClassifyColumns.CLASSIFYID + " BIGINT PRIMARY KEY NOT NULL,");
			sb.append(ClassifyColumns.CITYID + " BIGINT NOT NULL,");
			// Only classifyId and cityId are required; name, imgUrl, obj and sort may be null.
			sb.append(ClassifyColumns.NAME + " VARCHAR(50),");
			sb.append(ClassifyColumns.IMGURL + " VARCHAR(200),");
			sb.append(ClassifyColumns.OBJ + " TEXT,");
			sb.append(ClassifyColumns.SORT + " INTEGER");
			sb.append(");");
			LogUtil.d("DB", sb.toString());
			db.execSQL(sb.toString());
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int delete(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, String arg4, String[] arg5) {
		// A null where clause deletes every row.
		return db.delete(table, arg4, arg5);
	}

	@Override
	public String getType(int arg0) {
		// No MIME type is given for any code.
		return null;
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, ContentValues arg4) {
		// A failed insert, such as a repeated classifyId, returns −1, giving the Uri "-1".
		return Uri.parse(String.valueOf(db.insert(table, null, arg4)));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, String[] arg4, String arg5, String[] arg6, String arg7) {
		// No group-by or having is passed; arg7 becomes the order-by.
		return db.query(table, arg4, arg5, arg6, null, null, arg7);
	}

	@Override
	public int update(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, ContentValues arg4, String arg5, String[] arg6) {
		// Returns the number of rows changed; 0 when the where clause matches nothing.
		return db.update(table, arg4, arg5, arg6);
	}

}
