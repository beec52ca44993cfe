/*
 * Defines the SQLite "user" table for the BaseTable provider framework: it supplies the table name
 * and one path, builds the schema in createTable, and passes delete, insert, query and update
 * straight to SQLiteDatabase on that table. The path index and Uri arguments are accepted but
 * never read, so every path behaves the same. Trigger and index setup do no work and report
 * success.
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

/**
 * 表名user<br>
 * <p/>
 * 主键 <br>
 * custId <br>
 * <p/>
 * 字段<br>
 * custId 用户编号 BIGINT PRIMARY KEY NOT NULL,
 * account 账号 VARCHAR(50) NOT NULL,
 * password 密码 VARCHAR(50),
 * type 账号类型 INTEGER NOT NULL,
 * username 用户名 VARCHAR(50),
 * imgUrl 用户头像 VARCHAR(200),
 * sex 性别 INTEGER DEFAULT 0,
 * phone 电话 VARCHAR(15)
 * addressCity 用户地址城市  VARCHAR(50)
 * scoreNum 积分      INTEGER DEFAULT 0,
 * commentNum 评论      INTEGER DEFAULT 0,
 * draftNum 草稿      INTEGER DEFAULT 0,
 * imgsNum 图片      INTEGER DEFAULT 0,
 * lasttime 上次登录时间 BIGINT NOT NULL,
 * createtime 创建时间 BIGINT NOT NULL,
 */
public class User_Table extends BaseTable {

    /**
     * Column-name constants used both in the CREATE statement and by callers building
     * ContentValues or selections. BaseColumns also contributes the _ID and _COUNT constants, but
     * createTable declares no _id column; custId is the primary key.
     */
    public final class UserColumns implements BaseColumns {
        public static final String CUSTID = "custId";
        public static final String ACCOUNT = "account";
        public static final String PASSWORD = "password";
        public static final String TYPE = "type";
        public static final String USERNAME = "username";
        public static final String IMGURL = "imgUrl";
        public static final String SEX = "sex";
        public static final String PHONE = "phone";
        public static final String ADDRESSCITY = "addressCity";
        public static final String SCORENUM = "scoreNum";
        public static final String COMMENTNUM = "commentNum";
        public static final String DRAFTNUM = "draftNum";
        public static final String IMGSNUM = "imgsNum";
        public static final String LASTTIME = "lasttime";
        public static final String CREATETIME = "createtime";
    }

    /**
     * Public so callers can name the table; configTableName and every SQL call below use this same
     * value.
     */
    public static final String table = "user";
    /**
     * A single provider path; the mPathIndex that the CRUD methods receive is ignored.
     */
    private static final String[] path = {"food.user"};

    @Override
    protected String configTableName() {
        return table;
    }

    @Override
    protected String[] configPath() {
        return path;
    }

    @Override
    public boolean createTable(SQLiteDatabase db, Context context) {
        // Stays false unless execSQL returns without throwing; any exception is swallowed and
        // reported only through this false result.
        boolean result = false;
        try {
            StringBuilder query = new StringBuilder();
            // IF NOT EXISTS lets repeated calls on an existing database succeed without altering
            // the table.
            query.append("CREATE TABLE IF NOT EXISTS ");
            query.append(table).append("(");
            query.append(UserColumns.CUSTID).append(" BIGINT PRIMARY KEY NOT NULL,");
            query.append(UserColumns.ACCOUNT).append(" VARCHAR(50) NOT NULL,");
            query.append(UserColumns.PASSWORD).append(" VARCHAR(50),");
            query.append(UserColumns.TYPE).append(" INTEGER NOT NULL,");
            query.append(UserColumns.USERNAME).append(" VARCHAR(50),");
            query.append(UserColumns.IMGURL).append(" VARCHAR(200),");
            query.append(UserColumns.SEX).append(" INTEGER DEFAULT 0,");
            query.append(UserColumns.PHONE).append(" VARCHAR(15),");
            query.append(UserColumns.ADDRESSCITY).append(" VARCHAR(50),");
            query.append(UserColumns.SCORENUM).append(" INTEGER DEFAULT 0,");
            query.append(UserColumns.COMMENTNUM).append(" INTEGER DEFAULT 0,");
            query.append(UserColumns.DRAFTNUM).append(" INTEGER DEFAULT 0,");
            query.append(UserColumns.IMGSNUM).append(" INTEGER DEFAULT 0,");
            query.append(UserColumns.LASTTIME).append(" BIGINT NOT NULL,");
            // The last column has no trailing comma, so any column added after it must put a comma
            // back on this line.
            query.append(UserColumns.CREATETIME).append(" BIGINT NOT NULL");
            query.append(");");
            // Logs the full statement under the "DB" tag before running it.
            LogUtil.d("DB", query.toString());
            db.execSQL(query.toString());
            result = true;
        } catch (Exception e) {
            // 建表失败时返回 false
        }

        return result;
    }

    @Override
    public boolean addTrigger(SQLiteDatabase db, Context context) {
        // Touches nothing and always returns true.
        return true;
    }

    @Override
    public boolean addIndex(SQLiteDatabase db, Context context) {
        // No index is created; always returns true.
        return true;
    }

    @Override
    public String getType(int mPathIndex) {
        // Returns null as the MIME type for every path.
        return null;
    }

    @Override
    public int delete(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed; with a null selection SQLiteDatabase deletes every
        // row.
        return db.delete(table, selection, selectionArgs);
    }

    @Override
    public Uri insert(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure. The id is wrapped as a
        // bare Uri (row 5 gives "5", a failure gives "-1") with no scheme or authority.
        long id = db.insert(table, null, values);
        return Uri.parse(String.valueOf(id));
    }

    @Override
    public Cursor query(SQLiteDatabase db, Context context, int mPathIndex, Uri globalUri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No GROUP BY or HAVING is applied; projection, selection and sort order go straight
        // through.
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        // Returns the count of rows changed by the update.
        return db.update(table, values, selection, selectionArgs);
    }
}
