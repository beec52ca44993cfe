/*
 * Backs one SQLite table: createTable builds it, and delete, insert, query and update pass
 * selection, values and sort order straight to the SQLiteDatabase the caller supplies. Nothing is
 * cached between calls, so every data call needs createTable to have succeeded on that database
 * first.
 */
package logic.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.pelnelor.tina.android.db.api.provider.BaseTable;

import logic.bean.CollectionBean;
import unnamed.ContentDao;
import logic.util.logutil.LogUtil;

/**
 * Collection rows. The schema comes from CollectionBean through ContentDao, and every path index and uri
 * reach this same table.
 */
public class Collection_Table extends BaseTable {
	public static final String table = "collection";

	private static final String[] path = { "food.collection" };

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		// Stays true unless generating or executing the DDL throws; the exception is swallowed, so
		// false is the only sign of failure.
		boolean b = true;
		try {
			String collSb = ContentDao.buildCreateTableSql(CollectionBean.class,
					table.toString());

			LogUtil.d("DB", "DBCollection table-> " + collSb);
			db.execSQL(collSb);
		} catch (Exception e) {
			b = false;
		}
		return b;
	}

	@Override
	public boolean addIndex(SQLiteDatabase db, Context context) {
		// No index is created; success is reported unconditionally.
		boolean b = true;

		return b;
	}

	@Override
	public boolean addTrigger(SQLiteDatabase db, Context context) {
		boolean b = true;

		return b;
	}

	@Override
	protected String[] configPath() {
		return path;
	}

	@Override
	protected String configTableName() {
		return table.toString();
	}

	@Override
	public int delete(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, String selection, String[] selectionArgs) {
		// A null selection deletes every row in the table.
		return db.delete(table.toString(), selection, selectionArgs);
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, ContentValues values) {
		// insert returns the new row id, or -1 when the insert fails; passing null as the
		// null-column hack means an empty ContentValues is not inserted.
		long rowid = db.insert(table.toString(), null, values);
		// The id becomes a bare Uri with no scheme or authority: row 42 yields "42", and a failed
		// insert yields "-1".
		return Uri.parse(String.valueOf(rowid));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// No grouping or having clause is applied; a null projection returns every column.
		return db.query(table.toString(), projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public int update(SQLiteDatabase db, Context context, int mPathIndex,
			Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return db.update(table.toString(), values, selection, selectionArgs);
	}

	@Override
	public String getType(int mPathIndex) {
		// No MIME type is reported for any path index.
		return null;
	}

	/**
	 * Names for selections and ContentValues; createTable never reads them, so they match the real
	 * columns only where CollectionBean's generated columns use the same names.
	 */
	public final class CollectionColumns implements BaseColumns {
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String ADDRESS = "address";
		public static final String DISTANCE = "distance";
		public static final String IMAGEABBRURL = "imageAbbrUrl";
		public static final String AVGCOST = "avgCost";
		public static final String ISGROUPBUY = "isGroupBuy";
		public static final String TYPE = "type";
		public static final String COUPONFLAG = "couponFlag";
		public static final String BUSINESSSTATUS = "businessStatus";
		public static final String ISVIPCARD = "isVipCard";
		public static final String OPFLAG = "opFlag";
		public static final String STARLEVEL = "starLevel";
		public static final String IMAGEFULLURL = "imageFullUrl";
		public static final String COLLECTIONID = "collectionId";
		public static final String CREATETIME = "createtime";
	}
}
