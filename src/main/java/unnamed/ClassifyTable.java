/*
 * Defines the classify table: createTable builds and runs its create statement from
 * ClassifyColumns and returns false on any exception. update, delete, query and insert pass
 * straight through to SQLiteDatabase on the classify table without reading the code or uri
 * arguments. getUriPaths returns the single path food.classify.
 */
package unnamed;

import logic.util.logutil.LogUtil;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 分类表格创建类
 */
public class ClassifyTable extends BaseTable {

    /** 表名 */
    public static final String TABLE_NAME = "classify";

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
        // Returns the number of rows changed; a null selection updates every row.
        return db.update(getTableName(), values, selection, selectionArgs);
    }

    @Override
    public final int delete(SQLiteDatabase db, Context context, int code,
            Uri uri, String selection, String[] selectionArgs) {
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
        // The Uri text is the internal row ID from SQLiteDatabase.insert, not classifyId, since
        // that key is BIGINT rather than SQLite's rowid alias; -1 marks a failed insert, such as a
        // duplicate classifyId.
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
        // Returns true and leaves the table as it is.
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
            StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append("(");
            
            // Only classifyId and cityId are required; name, imgUrl, obj and sort may be null,
            // unlike the banner table where imgUrl and obj are NOT NULL.
            builder.append(ClassifyColumns.ID + " BIGINT PRIMARY KEY NOT NULL,");
            builder.append(ClassifyColumns.CITY_ID + " BIGINT NOT NULL,");
            builder.append(ClassifyColumns.NAME + " VARCHAR(50),");
            builder.append(ClassifyColumns.IMG_URL + " VARCHAR(200),");
            builder.append(ClassifyColumns.OBJ + " TEXT,");
            // sort has no default here, so rows without it hold NULL, which SQLite places before
            // all numbers in ascending order.
            builder.append(ClassifyColumns.SORT + " INTEGER");
            
            builder.append(");");
            LogUtil.debug("DB", builder.toString());
            db.execSQL(builder.toString());
            
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    private static final String[] URI_PATHS = new String[] {"food." + TABLE_NAME};

    @Override
    protected final String[] getUriPaths() {
        return URI_PATHS;
    }
}
