/*
 * Base for tables whose schema is generated from a bean class: a subclass supplies only
 * getTableName and getBeanClass, and every other operation is final here. createTable passes both
 * to ContentDao.buildCreateTableSql and runs the result. update, delete, query and insert forward
 * to SQLiteDatabase on that table name, and getUriPaths derives the single path from it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.Serializable;

/**
 * 表抽象类
 */
public abstract class EntityTable extends BaseTable {
    
    @Override
    protected abstract String getTableName();
    
    @Override
    public final String getType (int code) {
        return null;
    }
    
    @Override
    public final int update (SQLiteDatabase db, Context context, int code, Uri uri,
            ContentValues values, String selection, String[] selectionArgs) {
        return db.update(getTableName(), values, selection, selectionArgs);
    }
    
    @Override
    public final int delete (SQLiteDatabase db, Context context, int code, Uri uri, String selection,
            String[] selectionArgs) {
        return db.delete(getTableName(), selection, selectionArgs);
    }
    
    @Override
    public final Cursor query (SQLiteDatabase db, Context context, int code, Uri uri,
            String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(getTableName(), projection, selection, selectionArgs, null, null, sortOrder);
    }
    
    @Override
    public final Uri insert (SQLiteDatabase db, Context context, int code, Uri uri,
            ContentValues values) {
        // -1 from SQLiteDatabase.insert signals failure and ends up as the Uri text "-1";
        // otherwise the text is the new row ID.
        long rowId = db.insert(getTableName(), null, values);
        Uri insertUri = Uri.parse(String.valueOf(rowId));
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
        // Returns true without changes, and because the method is final, subclasses cannot add
        // migration steps here.
        return true;
    }
    
    @Override
    public final boolean onDowngrade (SQLiteDatabase db, Context context) {
        return true;
    }
    
    /**
     * 创建数据库表格
     * 
     * @param db 数据库
     * @param context 上下文
     * @return 创建是否成功
     */
    @Override
    public final boolean createTable (SQLiteDatabase db, Context context) {
        boolean result = false;
        try {
            // getBeanClass is called only here, when the table is created.
            String sql = ContentDao.buildCreateTableSql(getBeanClass(), getTableName());
            db.execSQL(sql);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
    
    /**
     * 获得表格的UriPath（注：表格的UriPath只能有一个）.
     * 
     * @return 表的UriPath数组
     */
    @Override
    protected final String[] getUriPaths () {
        // A new array is built on each call, so callers never share one copy; for business_area
        // the single entry is food.business_area.
        return new String[] {"food." + getTableName()};
    }
    
    /**
     * 获取Bean的字节码文件
     * @return 用于生成建表语句的Bean类
     */
    protected abstract Class<? extends Serializable> getBeanClass();
}
