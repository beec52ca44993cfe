/*
 * Defines the banner table: createTable builds and runs a CREATE TABLE IF NOT EXISTS statement
 * from the BannerColumns names. update, delete, query and insert pass their arguments straight to
 * SQLiteDatabase on the same table name and never read the code or uri arguments. getUriPaths
 * exposes the single path food.banner.
 */
package unnamed;

import logic.util.logutil.LogUtil;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Banner表格创建类
 */
public class BannerTable extends BaseTable {

    /** 表名 */
    public static final String TABLE_NAME = "banner";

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
        return db.delete(getTableName(), selection, selectionArgs);
    }

    @Override
    public final Cursor query(SQLiteDatabase db, Context context, int code,
            Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // groupBy and having are fixed to null, so callers can filter and sort but not group.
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
        // SQLiteDatabase.insert returns the new row ID or -1 on error, and that number becomes the
        // whole Uri text: row 42 gives the Uri "42", a failed insert gives "-1".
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
        // Reports success without altering the table, so an existing banner table keeps its schema
        // across version changes.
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
            
            // BIGINT PRIMARY KEY is not an alias for SQLite's rowid, so bannerID is stored as its
            // own column and the row ID returned by insert is separate from it.
            builder.append(BannerColumns.ID + " BIGINT PRIMARY KEY NOT NULL,");
            builder.append(BannerColumns.CITY_ID + " BIGINT NOT NULL,");
            builder.append(BannerColumns.IMG_URL + " VARCHAR(200) NOT NULL,");
            builder.append(BannerColumns.OBJ + " TEXT NOT NULL,");
            // Rows inserted without a sort value get 999, so in an ascending sort on this column
            // they follow any row given a smaller value.
            builder.append(BannerColumns.SORT + " INTEGER NOT NULL DEFAULT 999,");
            builder.append(BannerColumns.CREATE_TIME + " BIGINT NOT NULL");
            
            builder.append(");");
            LogUtil.debug("DB", builder.toString()); 
            db.execSQL(builder.toString());
            
            result = true;
        } catch (SQLException e) {
            // Only android.database.SQLException is caught here; the stack trace is printed and
            // false reports that the statement failed.
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    private static final String[] URI_PATHS = new String[] {"food." + TABLE_NAME};

    @Override
    protected final String[] getUriPaths() {
        return URI_PATHS;
    }
}
