/*
 * Base for the DAOs. It keeps a Context and its ContentResolver and wraps insert, query, update,
 * delete and batch apply against one provider authority. Table URIs are that authority's content
 * prefix plus a table name. Reflection helpers map between objects and rows through declared
 * fields: setObject and getObject fill an object from the current cursor row, getContentValues
 * turns an object into column values honouring Column and Except, and getCreateTableSQL builds a
 * matching CREATE TABLE statement. Errors are printed through Exception, and cursors are closed
 * through CloseCursor.
 */
package logic.dao.base;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import logic.dao.annotations.Column;
import logic.dao.annotations.Except;

public class Dao {
    protected static final String TAG = "QY";

    /**
     * Every table URI is this prefix plus a name; for example, user_table is the prefix followed
     * by "user". BaseDao builds its uri the same way.
     */
    protected static final String content = "content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.";

    public static final String user_table = content + "user";             //用戶
    public static final String city_table = content + "city";             //城市
    public static final String district_table = content + "district";             //地區
    public static final String province_table = content + "province";             //省

    public static final String classify_table = content + "classify";             //美食分类
    public static final String recommend_table = content + "recommend";           //美食推荐
    public static final String location_table = content + "location";             //地理位置
    public static final String banner_table = content + "banner";                 //banner
    public static final String message_table = content + "message";               //消息
    public static final String config_table = content + "config";                 //系统配置
    public static final String collection_table = content + "collection";         //收藏美食
    public static final String search_result_table = content + "search_result";   //搜索结果
    public static final String classifytype_table = content + "classifytype";     //美食分类类型
    public static final String businesstype_table = content + "businesstype";     //美食商圈类型


    protected Context context;

    protected ContentResolver contentResolver;

    /**
     * The resolver is fetched once here and reused by every call.
     */
    public Dao(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    public Uri insert(Uri url, ContentValues values) {
        return contentResolver.insert(url, values);
    }

    public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return contentResolver.query(url, projection, selection, selectionArgs, sortOrder);
    }

    public int update(Uri url, ContentValues values, String selection, String[] selectionArgs) {
        return contentResolver.update(url, values, selection, selectionArgs);
    }

    public int delete(Uri url, String where, String[] selectionArgs) {
        return contentResolver.delete(url, where, selectionArgs);
    }


    /**
     * The authority passed here must match the one inside content, because batches built from
     * those URIs are applied through it.
     */
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws RemoteException, OperationApplicationException {
        return this.contentResolver.applyBatch("com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY", operations);
    }

    /**
     * The switch covers every OpeartionType constant, so a builder is returned for each one. A
     * null type throws NullPointerException at the switch.
     */
    public ContentProviderOperation.Builder getBuilder(Uri uri, OpeartionType type) {
        ContentProviderOperation.Builder builder = null;
        switch (type) {
            case INSERT:
                builder = ContentProviderOperation.newInsert(uri);
                break;
            case UPDATE:
                builder = ContentProviderOperation.newUpdate(uri);
                break;
            case DELETE:
                builder = ContentProviderOperation.newDelete(uri);
                break;
        }
        return builder;
    }

    public static enum OpeartionType {
        INSERT, UPDATE, DELETE
    }

    /**
     * Only prints the stack trace, so callers signal failure through their own return values.
     */
    public void Exception(Throwable e) {
        e.printStackTrace();
    }

    public void CloseCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Sets only fields declared on obj's own class, matched by field name; Column's columnName is
     * not consulted here. Fields with no matching column (index -1) are left as they are. Any
     * other type is read with getString, so such a field must accept a String, or set throws
     * IllegalArgumentException.
     */
    protected void setObject(Object obj, Cursor cursor) throws IllegalArgumentException, IllegalAccessException {
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String key = field.getName();
            int index = cursor.getColumnIndex(key);
            if (index != -1) {
                if (field.getGenericType() == Long.class || field.getGenericType() == long.class) {
                    field.set(obj, cursor.getLong(index));
                } else if (field.getGenericType() == String.class) {
                    field.set(obj, cursor.getString(index));
                } else if (field.getGenericType() == Double.class || field.getGenericType() == double.class) {
                    field.set(obj, cursor.getDouble(index));
                } else if (field.getGenericType() == Integer.class || field.getGenericType() == int.class) {
                    field.set(obj, cursor.getInt(index));
                } else if (field.getGenericType() == Float.class || field.getGenericType() == float.class) {
                    field.set(obj, cursor.getFloat(index));
                } else if (field.getGenericType() == Short.class || field.getGenericType() == short.class) {
                    field.set(obj, cursor.getShort(index));
                } else if (field.getGenericType() == Byte[].class || field.getGenericType() == byte[].class) {
                    field.set(obj, cursor.getBlob(index));
                } else {
                    field.set(obj, cursor.getString(index));
                }
            }
        }
    }

    /**
     * clazz needs an accessible no-argument constructor, because newInstance is used.
     */
    protected <T extends Serializable> T getObject(Class<T> clazz, Cursor cursor) throws InstantiationException, IllegalAccessException {
        T obj = clazz.newInstance();
        setObject(obj, cursor);
        return obj;
    }

    /**
     * Static fields and fields carrying Except are skipped. The key is Column's columnName when it
     * is non-empty, otherwise the field name.
     */
    protected ContentValues getContentValues(Object obj) throws IllegalArgumentException, IllegalAccessException {
        ContentValues values = new ContentValues();
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            /** 如果是静态类 或者 是不加入数据库的类，则不加到数据库 */
            if (Modifier.isStatic(field.getModifiers()) || field.getAnnotation(Except.class) != null) {
                continue;
            }
            Column annotation = field.getAnnotation(Column.class);
            Object value = field.get(obj);
            String key;
            if (annotation == null) {
                key = field.getName();
            } else if (TextUtils.isEmpty(annotation.columnName())) {
                key = field.getName();
            } else {
                key = annotation.columnName();
            }
            // A primaryKey field is always written as null whatever its value. BaseDao later
            // removes or overwrites that key.
            if (annotation != null && annotation.primaryKey())
                values.put(key, (String) null);
            else {
                if (value instanceof Long) {
                    values.put(key, (Long) value);
                } else if (value instanceof String) {
                    values.put(key, (String) value);
                } else if (value instanceof Double) {
                    values.put(key, (Double) value);
                } else if (value instanceof Integer) {
                    values.put(key, (Integer) value);
                } else if (value instanceof Float) {
                    values.put(key, (Float) value);
                } else if (value instanceof Short) {
                    values.put(key, (Short) value);
                } else if (value instanceof Byte) {
                    values.put(key, (Byte) value);
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                } else {
                    // Other types, such as Boolean, are stored as their toString text, and a null
                    // value is stored as an empty string.
                    values.put(key, value != null ? value.toString() : "");
                }

            }
        }

        return values;
    }


    /**
     * 创建table
     */
    public static String getCreateTableSQL(Class<? extends Serializable> clazz, String tablename) {
        // Columns follow declared field order, and only primaryKey fields get INTEGER; all others
        // are TEXT. For example, fields id (primaryKey) and name give "CREATE TABLE IF NOT EXISTS
        // t(id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT);".
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS " + tablename + "(");
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            Column annotation = field.getAnnotation(Column.class);
            Except except = field.getAnnotation(Except.class);
            if (Modifier.isStatic(field.getModifiers()) || except != null) {//如果是静态类或者是不加入数据库的类，则不加到数据库
                continue;
            }
            if (annotation != null) {
                String name = annotation.columnName();
                if (!"".equals(name)) {
                    sb.append(annotation.columnName());
                } else {
                    sb.append(field.getName());
                }
                if (annotation.primaryKey()) {//判断是否是主鍵
                    sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT ");
                } else {
                    sb.append(" TEXT ");
                }
                if (annotation.notNull()) {//判斷是否可空
                    sb.append(" NOT NULL ");
                }
                sb.append(",");
            } else {
                sb.append(field.getName());
                sb.append(" TEXT,");
            }

        }
        // Drops the comma left after the last column. With no eligible field, it drops the "("
        // instead.
        sb.deleteCharAt(sb.length() - 1);

        sb.append(");");
        return sb.toString();
    }


}
