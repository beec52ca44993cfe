/*
 * Reads and writes string key/value pairs in a content-provider config table through the inherited
 * ContentDao helpers, with one instance kept in a static field. The public getValue and setValue
 * use the key's value as the row key, while the private helpers either build a composite key or
 * load every pair at once. Each operation opens its own cursor and closes it in finally. Failures
 * are printed and turned into null, false or a partial map instead of being thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

/**
 * 提供数据库的query/insert/update等方法
 * 
 * 
 */
public final class ConfigStore extends ContentDao {

    private static ConfigStore instance;

    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.config");

    private ConfigStore(Context context) {
        super(context);
    }

    /**
     * The instance keeps the Context of the first caller; later calls return that instance
     * whatever Context they pass.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null)
            return instance = new ConfigStore(context);
        else
            return instance;
    }

    /**
     * Builds a map from each row's key column to its value column. If a key appears in several
     * rows, the last row read wins. A null cursor gives an empty map, and an exception part way
     * through the scan returns the pairs read before it.
     */
    private HashMap<String, String> loadAll() {
        HashMap<String, String> map = new HashMap<String, String>();
        Cursor cursor = null;
        try {
            cursor = queryRows(uri, null, null, null, null);
            if (cursor != null) {
                int keyIndex = cursor.getColumnIndex("key");
                int valueIndex = cursor.getColumnIndex("value");
                String key="";
                String value="";
                while (cursor.moveToNext()) {
                    key = cursor.getString(keyIndex);
                    value = cursor.getString(valueIndex);
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return map;
    }
    
    /**
     * Upserts under the composite key key.getValue() + "_" + kid, so a key value "a" with kid "7"
     * gives the row key "a_7". It queries first: if a row exists, only the value column is
     * updated; otherwise a row with both key and value is inserted. It returns true whenever no
     * exception occurs, even if the update changed no row.
     */
    private boolean saveValue(CacheKey key,String kid,String savedValue){
        Cursor cursor = null;
        try{
            String[] selectionArgs = {key.getValue() + "_" + kid};
            ContentValues values = new ContentValues();
            values.put("value", savedValue);
            cursor = queryRows(uri, null, "key = ? ", selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                updateRows(uri, values, "key = ? ", selectionArgs);
            }else{
                values.put("key", key.getValue() + "_" + kid);
                insertRow(uri,values);
            }
            values.clear();
            return true;
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            closeCursor(cursor);
        }
        return false;
    }
    
    /**
     * Reads the value column of the first row whose key equals the same composite key that
     * saveValue writes. It returns null when no row matches or the query fails.
     */
    private String readValue(CacheKey key, String kid) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = { key.getValue() + "_" + kid };
            cursor = queryRows(uri, null, "key = ? ", selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int cityName = cursor.getColumnIndex("value");
                return cursor.getString(cityName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return null;
    }
    
    /**
     * Unlike readValue, the row key here is key.getValue() alone, so entries written with a kid
     * suffix are not found. It returns null when there is no match or on error.
     */
    public final String getValue(CacheKey key){
        Cursor cursor = null;
        try{
            String[] selectionArgs = {key.getValue()};
            cursor = queryRows(uri, null, "key = ? ", selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int cityName = cursor.getColumnIndex("value");
                return cursor.getString(cityName);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            closeCursor(cursor);
        }
        return null;
    }
    
    /**
     * Follows the same query-then-update-or-insert flow as saveValue but uses key.getValue()
     * alone. The key column is added only on the insert path, because the update already selects
     * the row by it.
     */
    public final boolean setValue(CacheKey key, String value) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = {key.getValue()};
            ContentValues values = new ContentValues();
            values.put("value", value);
            cursor = queryRows(uri, null, "key = ? ", selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                updateRows(uri, values, "key = ? ", selectionArgs);
            } else {
                values.put("key", key.getValue());
                insertRow(uri, values);
            }
            values.clear();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return false;
    }
    
}
