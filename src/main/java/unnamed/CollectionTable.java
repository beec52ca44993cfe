/*
 * Defines the collection table, whose columns come from CollectionBean through
 * ContentDao.buildCreateTableSql rather than from a columns class. createTable logs and runs the
 * generated statement and reports any exception, including one thrown while building the SQL, as
 * false. update, delete, query and insert forward to SQLiteDatabase on the same table name.
 */
package unnamed;

import logic.util.logutil.LogUtil;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import logic.bean.CollectionBean;

/**
 * 收藏表格创建类
 */
public class CollectionTable extends BaseTable {

    /** 表名 */
    public static final String TABLE_NAME = "collection";

    @Override
    protected final String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public final String getType(int code) {
        return null;
    }

    @Override
    public final int update(SQLiteDatabase db, Context context, int code,
            Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return db.update(getTableName(), values, selection, selectionArgs);
    }

    @Override
    public final int delete(SQLiteDatabase db, Context context, int code,
            Uri uri, String selection, String[] selectionArgs) {
        // A null selection removes every row in the collection table.
        return db.delete(getTableName(), selection, selectionArgs);
    }

    @Override
    public final Cursor query(SQLiteDatabase db, Context context, int code,
            Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return db.query(getTableName(), 
                projection, 
                selection, 
                selectionArgs, 
                null, 
                null, 
                sortOrder);
    }

    @Override
    public final Uri insert(SQLiteDatabase db, Context context, int code,
            Uri uri, ContentValues values) {
        // Returns the row ID from SQLiteDatabase.insert as the Uri text, for example "5", or "-1"
        // if the insert failed.
        Uri insertUri = Uri.parse(String.valueOf(db.insert(getTableName(), null, values)));
        return insertUri;
    }

    /**
     * 版本升级
     * @param db 数据库
     * @param context 上下文
     * @return 升级是否成功
     */
    @Override
    public final boolean onUpgrade (SQLiteDatabase db, Context context) {
        // Returns true without altering the table.
        return true;
    }
    
    @Override
    public final boolean onDowngrade (SQLiteDatabase db, Context context) {
        return true;
    }

    @Override
    public final boolean createTable(SQLiteDatabase db, Context context) {
        boolean result = false;
        try {
            // Changing CollectionBean changes the columns built here, but onUpgrade does nothing,
            // so a table already on the device keeps its old columns.
            String createSql = ContentDao.buildCreateTableSql(CollectionBean.class, TABLE_NAME);
            LogUtil.debug("DB", "DBCollection table-> " + createSql.toString());
            db.execSQL(createSql.toString());
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * One path, food.collection, built once when the class loads.
     */
    private static final String[] URI_PATHS = new String[] {"food." + TABLE_NAME};

    @Override
    protected final String[] getUriPaths() {
        return URI_PATHS;
    }
}
