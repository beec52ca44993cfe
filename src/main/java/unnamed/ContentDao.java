/*
 * Wraps a ContentResolver for the app's content provider and maps entity objects to and from
 * provider rows by reflection. Every URI constant shares one authority prefix, and applyBatch
 * sends operations to that same authority, so builders from createOperationBuilder on these URIs
 * can be batched together. toContentValues turns an entity's fields into ContentValues for inserts
 * or updates, buildCreateTableSql derives a matching CREATE TABLE statement from the same fields,
 * and createFromCursor with fillFromCursor copies the current cursor row back into an entity.
 * Static fields and fields carrying the Table annotation are skipped when writing values and
 * building SQL.
 */
package unnamed;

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
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 内容操作类
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ContentDao {
	protected static final String logTag = "QY";
	// Each table URI below appends a table name to this prefix, e.g. configUri ends in
	// food.config; the authority part must match the one passed to applyBatch.
	protected static final String uriPrefix = "content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.";
	/** 程序配置uri */
	public static final String configUri = uriPrefix + "config";
	/** 用户信息uri */
	public static final String userUri = uriPrefix + "user";
	/** 省份uri */
	public static final String provinceUri = uriPrefix + "province";
	/** 地区uri */
	public static final String districtUri = uriPrefix + "district";
	/** 城市uri */
	public static final String cityUri = uriPrefix + "city";
	/** banner广告uri */
	public static final String bannerUri = uriPrefix + "banner";
	/** 分类uri */
	public static final String classifyUri = uriPrefix + "classify";
	/** 位置uri */
	public static final String locationUri = uriPrefix + "location";
	/** 分类类型uri */
	public static final String classifyTypeUri = uriPrefix + "classifytype";
	/** 商户类型uri */
	public static final String businessTypeUri = uriPrefix + "businesstype";
	/** 推荐uri */
	public static final String recommendUri = uriPrefix + "recommend";
	/** 收藏uri */
	public static final String collectionUri = uriPrefix + "collection";
	/** 搜索结果uri */
	public static final String searchResultUri = uriPrefix + "search_result";
	/** 消息uri */
	public static final String messageUri = uriPrefix + "message";
	
	protected ContentResolver resolver;
	protected Context context;
	
	public ContentDao(Context context) {
		this.context = context;
		this.resolver = context.getContentResolver();
	}
	
	// Maps a DbOperation to the matching provider operation builder for the uri; callers add
	// values or a selection before build(). Each of the three constants has its own case.
	public static ContentProviderOperation.Builder createOperationBuilder(Uri uri, DbOperation operaName) {
		ContentProviderOperation.Builder operBuilder = null;
		switch (operaName) {
		case INSERT:
			operBuilder = ContentProviderOperation.newInsert(uri);
			break;
		case UPDATE:
			operBuilder = ContentProviderOperation.newUpdate(uri);
			break;
		case DELETE:
			operBuilder = ContentProviderOperation.newDelete(uri);
			break;

		default:
			break;
		}
		
		return operBuilder;
	}
	
	// updateRows, deleteRows, queryRows and insertRow pass their arguments straight to the
	// resolver and return its result: affected row count, cursor or new row uri.
	public final int updateRows(Uri uri, ContentValues values, String where, String[] selectionArgs) {
		int status = resolver.update(uri, values, where, selectionArgs);
		return status;
	}
	
	public final int deleteRows(Uri uri, String where, String[] selectionArgs) {
		int status = resolver.delete(uri, where, selectionArgs);
		return status;
	}
	
	// The caller owns the returned cursor and must close it, e.g. with closeCursor.
	public final Cursor queryRows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
		
		return cursor;
	}
	
	public final Uri insertRow(Uri uri, ContentValues values) {
		Uri rowUri = resolver.insert(uri, values); 
		return rowUri;
	}
	
	// All operations go to the provider in a single call, and the results array lines up with the
	// operations list.
	public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException, RemoteException {
		ContentProviderResult[] results = resolver.applyBatch("com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY", operations);
		return results;
	}
	
	// Visits only fields declared on the entity's own class, not inherited ones; the column name
	// is the ColumnInfo name when non-empty, otherwise the field name.
	protected static ContentValues toContentValues(Object entity) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field: entity.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			if (Modifier.isStatic(field.getModifiers()) || field.getAnnotation(Table.class) != null) {
				continue;
			}
			
			ColumnInfo column = field.getAnnotation(ColumnInfo.class);
			Object value = field.get(entity);
			String columnName = null;
			if (column == null) {
				columnName = field.getName();
			} else {
				if (TextUtils.isEmpty(column.name())) {
					columnName = field.getName();
				} else {
					columnName = column.name();
				}
				
				// A notNull column is the one buildCreateTableSql declares INTEGER PRIMARY KEY
				// AUTOINCREMENT, so its field value is ignored and null is written, letting the
				// database assign the key.
				if (column.notNull()) {
					values.put(columnName, (String) null);
					continue;
				}
			} 

			// The typed put overload is chosen from the value's runtime type; a boxed Byte[] is
			// unboxed first.
			if (value instanceof String) {
				values.put(columnName, (String)value);
			} else if (value instanceof Long) {
				values.put(columnName, (Long)value);
			} else if (value instanceof Double) {
				values.put(columnName, (Double)value);
			} else if (value instanceof Integer) {
				values.put(columnName, (Integer)value);
			} else if (value instanceof Float) {
				values.put(columnName, (Float)value);
			} else if (value instanceof Short) {
				values.put(columnName, (Short)value);
			} else if (value instanceof Byte) {
				values.put(columnName, (Byte)value);
			} else if (value instanceof byte[]) {
				values.put(columnName, (byte[])value);
			} else if (value instanceof Byte[]) {
				values.put(columnName, toPrimitiveBytes((Byte[])value));
			} else {
				String v = value != null ? value.toString() : "";
				values.put(columnName, v);
			}
		}
		return values;
	}
	
	// clazz needs a no-argument constructor, and the cursor must already sit on a row, since only
	// the current row is read.
	protected static <T extends Serializable> T createFromCursor(Class<T> clazz, Cursor cursor) throws IllegalAccessException, InstantiationException {
		T entity = clazz.newInstance();
		fillFromCursor(entity, cursor);
		return entity;
	}
	
	// E.g. a class with an id field marked notNull and an unannotated name field gives CREATE
	// TABLE IF NOT EXISTS t(id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT);
	public static String buildCreateTableSql(Class<? extends Serializable> entityClass, String tableName) {  
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("CREATE TABLE IF NOT EXISTS " + tableName + "(");  
        
        for (Field field : entityClass.getDeclaredFields()) {
        	field.setAccessible(true);
        	ColumnInfo coumn = field.getAnnotation(ColumnInfo.class);
        	Table table = field.getAnnotation(Table.class);
        	if (Modifier.isStatic(field.getModifiers()) || table != null) {
        		continue;
        	}
        	
        	// Annotated fields use the ColumnInfo name when non-empty; unannotated fields always
        	// become TEXT columns under the field name.
        	if (coumn != null) {
        		if (!"".equals(coumn.name())) {
        			sqlBuilder.append(coumn.name());
        		} else {
        			sqlBuilder.append(field.getName());
        		}
        		if (coumn.notNull()) {
        			sqlBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT ");
        		} else {
        			sqlBuilder.append(" TEXT ");
        		}
        		if (coumn.primaryKey()) {
        			sqlBuilder.append(" NOT NULL ");
        		}
        		sqlBuilder.append(",");
        	} else {
        		sqlBuilder.append(field.getName());
            	sqlBuilder.append(" TEXT,");
        	}
		}
        
        // Removes the comma left by the last column; with no qualifying fields it removes the
        // opening parenthesis instead.
        sqlBuilder.deleteCharAt(sqlBuilder.length() - 1);
        sqlBuilder.append(");");
        return sqlBuilder.toString();
    }  
	
	public static void closeCursor(Cursor cursor) {
		if (null != cursor) {
			cursor.close();
		}
	}
	
	// Matches columns by field name only, and leaves fields with no matching column unchanged. The
	// field's declared type picks the cursor getter; any unlisted type is read with getString.
	protected static void fillFromCursor(Object entity, Cursor cursor) throws IllegalAccessException {  
		for (Field field : entity.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			String columnName = field.getName();
			int columnIndex = cursor.getColumnIndex(columnName);
			if (columnIndex == -1) {
				continue;
			}
			Type type = field.getGenericType();  
			if(type == Long.class || type == long.class) {  
				field.set(entity, cursor.getLong(columnIndex));  
			} else if(type == String.class) {  
				field.set(entity, cursor.getString(columnIndex));  
			} else if(type == Double.class || type == double.class) {   
				field.set(entity, cursor.getDouble(columnIndex));  
			} else if(type == Integer.class || type == int.class) {  
				field.set(entity, cursor.getInt(columnIndex));  
			} else if(type == Float.class || type == float.class) {  
				field.set(entity, cursor.getFloat(columnIndex));  
			} else if(type == Short.class || type == short.class) {  
				field.set(entity, cursor.getShort(columnIndex));  
			} else if (type == Byte[].class || type == byte[].class) {
				field.set(entity, cursor.getBlob(columnIndex));
			} else {
				field.set(entity, cursor.getString(columnIndex));
			}
		}  
	}  
	
	// Copies element by element; a null element throws on unboxing.
	private static byte[] toPrimitiveBytes(Byte[] boxed) {
		byte[] bytes = new byte[boxed.length];
		for (int i = 0; i < boxed.length; i++) {
			bytes[i] = boxed[i];
		}
		return bytes;
	}
	
	@SuppressWarnings("unused")
	private static void logError(Throwable e) {
		e.printStackTrace();
	}
}
