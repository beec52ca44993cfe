/*
 * Defines the city table: createTable builds its create statement from CityColumns with a primary
 * key spanning cityId and provinceId, runs it, and turns any exception into false. update, delete,
 * query and insert forward to SQLiteDatabase on the city table, ignoring the code and uri
 * arguments, and getUriPaths exposes food.city.
 */
package unnamed;

import logic.util.logutil.LogUtil;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 城市表格创建类
 */
public class CityTable extends BaseTable {

    /** 表名 */
    public static final String TABLE_NAME = "city";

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
        // A null selection deletes every row in the table.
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
        // The composite key is not SQLite's rowid alias, so the returned Uri holds the internal
        // row ID, not cityId; a failed insert, such as a repeated cityId and provinceId pair,
        // yields "-1".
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
        // Returns true without changing the table.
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
            
            // The create statement holds the composite primary key. cityId and provinceId are both
            // required.
            builder.append(CityColumns.ID + " BIGINT NOT NULL,");
            builder.append(CityColumns.PROVINCE_ID + " BIGINT NOT NULL,");
            builder.append(CityColumns.CITY_NAME + " VARCHAR(50) NOT NULL,");
            // Everything after cityName is optional; SQLite does not enforce VARCHAR lengths, so
            // longer text is still stored.
            builder.append(CityColumns.CITY_CODE + " VARCHAR(20),");
            builder.append(CityColumns.AREA_CODE + " VARCHAR(20),");
            builder.append(CityColumns.FIRST_PY + " VARCHAR(10),");
            builder.append(CityColumns.IS_FREQUENT + " VARCHAR(4),");
            // orgCityId and orgProvinceId are text columns, unlike the BIGINT cityId and
            // provinceId.
            builder.append(CityColumns.ORG_CITY_ID + " VARCHAR(10),");
            builder.append(CityColumns.ORG_PROVINCE_ID + " VARCHAR(10),");
            // hot defaults to 0 when an insert omits it.
            builder.append(CityColumns.HOT + " INTEGER(1) DEFAULT 0,");
            //以cityId和provinceId作为联合主键
            builder.append("PRIMARY KEY (" + CityColumns.ID + "," + CityColumns.PROVINCE_ID + ")");
            
            // The key clause has no trailing comma, so it must remain the last entry before this
            // closing parenthesis.
            builder.append(");");
            LogUtil.debug("DB", builder.toString());
            // An exception from the create ends in false.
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
