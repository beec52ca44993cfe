/*
 * Builds a whole BaseTable from two answers of the subclass, the table name and the bean class:
 * the CREATE statement comes from ContentDao, and delete, insert, query and update pass the
 * caller's arguments straight to SQLiteDatabase on that table. No indexes or triggers are added,
 * and getType answers null.
 */
package logic.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.pelnelor.tina.android.db.api.provider.BaseTable;

import java.io.Serializable;

import unnamed.ContentDao;

/**
 * A table whose columns come from its bean class (see ContentDao.buildCreateTableSql), reached
 * under the one path "food." + table name. Subclasses give the table name and the bean class.
 */
public abstract class AbstractBaseTable extends BaseTable {

	/** 获取Bean的字节码文件 */
	protected abstract Class<? extends Serializable> getType();

	@Override
	protected String[] configPath() {
		// For a table named user this is the single path food.user, so the provider always passes
		// path index 0.
		return new String[] { "food." + configTableName() };
	}

	@Override
	public boolean createTable(SQLiteDatabase db, Context context) {
		try {
			// Any failure, including one while building the SQL, becomes false, which upgrade
			// folds into its result.
			db.execSQL(ContentDao.buildCreateTableSql(getType(), configTableName()));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean addIndex(SQLiteDatabase db, Context context) {
		return true;
	}

	@Override
	public boolean addTrigger(SQLiteDatabase db, Context context) {
		return true;
	}

	@Override
	public String getType(int mPathIndex) {
		return null;
	}

	@Override
	public int delete(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, String selection,
			String[] selectionArgs) {
		return db.delete(configTableName(), selection, selectionArgs);
	}

	@Override
	public Uri insert(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, ContentValues values) {
		// The returned Uri holds only the row id as text, such as 42, or -1 when
		// SQLiteDatabase.insert fails.
		return Uri.parse(String.valueOf(db.insert(configTableName(), null, values)));
	}

	@Override
	public Cursor query(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		return db.query(configTableName(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, ContentValues values,
			String selection, String[] selectionArgs) {
		return db.update(configTableName(), values, selection, selectionArgs);
	}
}
