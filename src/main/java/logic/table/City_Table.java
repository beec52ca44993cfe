/*
 * Defines the SQLite table city for the BaseTable framework. createTable runs two statements in
 * order: the table, then a unique index on cityId and provinceId. delete, insert, query and update
 * pass straight to SQLiteDatabase on this table and ignore the Context, the int code and the Uri.
 * configPath and configTableName give the base class its path and name. addIndex and addTrigger do
 * nothing, so the index is made inside createTable.
 */
package logic.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import com.pelnelor.tina.android.db.api.provider.BaseTable;

import logic.util.logutil.LogUtil;

public class City_Table extends BaseTable {

	/**
	 * These names must match the literal column names in the index statement in createTable.
	 */
	public final class CityColumns implements BaseColumns {
		// 城市id
		public static final String CITYID = "cityId";

		// 省份id
		public static final String PROVINCEID = "provinceId";
		// 城市名称
		public static final String CITYNAME = "cityName";
		// 城市code
		public static final String CITYCODE = "cityCode";

		// 电话区号code
		public static final String AREACODE = "areaCode";
		// 首字母
		public static final String FIRSTPY = "firstPy";
		// 是否常用城市
		public static final String ISFREQUENT = "isFrequent";
		// 原城市id
		public static final String ORGCITYID = "orgCityId";
		// 原省份id
		public static final String ORGPROVINCEID = "orgProvinceId";
		//是否热门
		public static final String HOT="hot";

	}

	public static final String table = "city";

	/**
	 * Path string returned by configPath.
	 */
	private final static String[] path = new String[] { "food.city" };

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
		// Stays false if either statement throws; in that case the exception is logged under the
		// tag DB.
		boolean result = false;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append(table+"(");
			// The CREATE statement declares no key. The pair (cityId, provinceId) is made unique
			// by the statement after it.
			sb.append(CityColumns.CITYID + " BIGINT NOT NULL,");
			sb.append(CityColumns.PROVINCEID + " BIGINT NOT NULL,");
			sb.append(CityColumns.CITYNAME + " VARCHAR(50) NOT NULL,");
			sb.append(CityColumns.CITYCODE + " VARCHAR(20),");
			sb.append(CityColumns.AREACODE + " VARCHAR(20),");
			sb.append(CityColumns.FIRSTPY + " VARCHAR(10),");
			sb.append(CityColumns.ISFREQUENT + " VARCHAR(4),");
			sb.append(CityColumns.ORGCITYID + " VARCHAR(10),");
			sb.append(CityColumns.ORGPROVINCEID + " VARCHAR(10),");
			// hot defaults to 0 when an insert leaves it out.
			sb.append(CityColumns.HOT + " INTEGER(1) DEFAULT 0");
			sb.append(");");
			LogUtil.d("DB", sb.toString());
			// The table must exist before the index can be built on it, so this statement runs
			// first; if it throws, the index is skipped.
			db.execSQL(sb.toString());
			// The index is named city_key. It spells out the columns instead of using CityColumns,
			// so renaming either column means changing this line too. Inserting a pair that
			// already exists fails.
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + table + "_key ON " + table + " (cityId,provinceId);");
			result = true;
		} catch (Exception e) {
			Log.e("DB", "create table " + table + " failed", e);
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
		// With no declared key, the returned Uri holds the implicit rowid, not cityId; a duplicate
		// pair gives "-1".
		return Uri.parse(String.valueOf(db.insert(table, null, arg4)));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, String[] arg4, String arg5, String[] arg6, String arg7) {
		// No group-by or having is passed; arg7 becomes the order-by.
		return db.query(table, arg4, arg5, arg6, null, null, arg7);
	}

	@Override
	public int update(SQLiteDatabase db, Context arg1, int arg2, Uri arg3, ContentValues arg4, String arg5, String[] arg6) {
		// An update that makes two rows share a (cityId, provinceId) pair breaks the unique index
		// and fails.
		return db.update(table, arg4, arg5, arg6);
	}

}
