/*
 * Defines the SQLite table classifytype for the BaseTable framework. createTable builds the CREATE
 * statement from the ClassifyTypeColumns names. delete, insert, query and update pass straight to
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

public class ClassifyType_Table extends BaseTable {
	
	public final class ClassifyTypeColumns implements BaseColumns {
		// 经营分类id
		public static final String CLASSIFYID = "classifyId";
		// 经营类型id
		public static final String BUSINESSTYPEID = "businessTypeId";
		// 经营分类名称
		public static final String CLASSIFYNAME = "classifyName";
		// 状态
		public static final String STATUS = "status";
		// 备注
		public static final String NOTE = "note";
		// 顺序
		public static final String SORT = "sort";
	}

	public static final String table = "classifytype";

	/**
	 * Path string returned by configPath.
	 */
	private final static String[] path = new String[] { "food.classifytype" };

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
			// INTEGER PRIMARY KEY makes classifyId the SQLite rowid, so the Uri from insert
			// carries the classifyId itself.
			sb.append(ClassifyTypeColumns.CLASSIFYID + " INTEGER PRIMARY KEY NOT NULL,");
			// businessTypeId is required but has no foreign-key constraint, so its value is not
			// checked against any other table.
			sb.append(ClassifyTypeColumns.BUSINESSTYPEID + " INTEGER NOT NULL,");
			sb.append(ClassifyTypeColumns.CLASSIFYNAME + " VARCHAR(50) NOT NULL,");
			sb.append(ClassifyTypeColumns.STATUS + " INTEGER NOT NULL,");
			// note and sort may be null; the other columns reject null on insert.
			sb.append(ClassifyTypeColumns.NOTE + " VARCHAR(200),");
			sb.append(ClassifyTypeColumns.SORT + " INTEGER");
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
