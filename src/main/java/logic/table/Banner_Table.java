/*
 * Defines the SQLite table banner for the BaseTable framework. createTable builds and runs the
 * CREATE statement. delete, insert, query and update pass straight to SQLiteDatabase on this table
 * and ignore the Context, the int code and the Uri. configPath and configTableName give the base
 * class its path and table name. addIndex and addTrigger add nothing and report success.
 */
package logic.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.pelnelor.tina.android.db.api.provider.BaseTable;

import logic.util.logutil.LogUtil;

public class Banner_Table extends BaseTable {

	/**
	 * BaseColumns adds the _ID and _COUNT constants, but the CREATE statement below defines no _id
	 * column.
	 */
	public final class BannerColumns implements BaseColumns {
		public static final String BANNERID = "bannerID";
		public static final String CITYID = "cityId";
		public static final String IMGURL = "imgUrl";
		public static final String OBJ = "obj";
		public static final String SORT = "sort";
		public static final String CREATETIME = "createtime";
	}

	public static final String table = "banner";

	private final static String[] path = new String[] { "food.banner" };

	@Override
	public boolean addIndex(SQLiteDatabase db, Context arg1) {
		return true;
	}

	@Override
	public boolean addTrigger(SQLiteDatabase db, Context arg1) {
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
		// result stays false if execSQL throws SQLException; the exception is only printed, so
		// callers learn of failure through the return value.
		boolean result = false;
		try {
			StringBuilder sb = new StringBuilder();
			// IF NOT EXISTS makes repeat calls harmless, but it also leaves an existing table with
			// an older schema unchanged.
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append(table+"(");
			// BIGINT PRIMARY KEY is not a rowid alias in SQLite, so inserting an existing bannerID
			// fails and the row id from insert is separate from bannerID.
			sb.append(BannerColumns.BANNERID + " BIGINT PRIMARY KEY NOT NULL,");
			sb.append(BannerColumns.CITYID + " BIGINT NOT NULL,");
			sb.append(BannerColumns.IMGURL + " VARCHAR(200) NOT NULL,");
			sb.append(BannerColumns.OBJ + " TEXT NOT NULL,");
			// sort falls back to 999 when an insert leaves it out.
			sb.append(BannerColumns.SORT + " INTEGER NOT NULL DEFAULT 999,");
			sb.append(BannerColumns.CREATETIME + " BIGINT NOT NULL");
			sb.append(");");
			LogUtil.d("DB", sb.toString());
			db.execSQL(sb.toString());
			result = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int delete(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, String arg4, String[] arg5) {
		// The where clause and its arguments pass unchanged; a null where clause deletes every
		// row.
		return db.delete(table, arg4, arg5);
	}

	@Override
	public String getType(int arg0) {
		// No MIME type is given for any code.
		return null;
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, ContentValues arg4) {
		// Wraps the row id as a Uri string: row 12 becomes "12", and a failed insert (−1) becomes
		// "-1".
		return Uri.parse(String.valueOf(db.insert(table, null, arg4)));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, String[] arg4, String arg5, String[] arg6, String arg7) {
		// No group-by or having is passed; arg7 becomes the order-by.
		return db.query(table, arg4, arg5, arg6, null, null, arg7);
	}

	@Override
	public int update(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, ContentValues arg4, String arg5, String[] arg6) {
		return db.update(table, arg4, arg5, arg6);
	}

}
