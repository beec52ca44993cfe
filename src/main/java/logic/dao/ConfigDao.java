/*
 * Keeps string settings as key/value rows behind one content provider URI, using helpers inherited
 * from Dao. Keys come from Config_Table.Config.getValue(), optionally joined to a sub key as key +
 * "_" + subKey, so setConfig and getConfig called with the same arguments reach the same row.
 * Writers query first and then insert or update. Readers return null when the row is missing or
 * the read fails.
 */
package logic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

import logic.dao.base.Dao;
import logic.table.Config_Table;

/**
 * 配置
 */
public class ConfigDao extends Dao {

	private Uri uriConf = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.config");

	private static ConfigDao instance;

	private ConfigDao(Context context) {
		super(context);
	}

	/**
	 * The shared instance is created lazily, and the first context passed is the one kept.
	 */
	public static ConfigDao getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigDao(context);
		}
		return instance;
	}

	/**
	 * 
	 * @return 获取所有配置
	 */
	public HashMap<String, String> getConfigs() {
		HashMap<String, String> confs = new HashMap<String, String>();
		Cursor cursor = null;
		try {
			// No selection is given, so every stored row is read; rows with a sub key appear under
			// their full joined key.
			cursor = query(uriConf, null, null, null, null);
			if (cursor == null)
				return confs;
			// Column positions are looked up once before the loop; a later row with the same key
			// overwrites the earlier entry in the map.
			int key_index = cursor.getColumnIndex("key");
			int value_index = cursor.getColumnIndex("value");
			while (cursor.moveToNext()) {
				confs.put(cursor.getString(key_index), cursor.getString(value_index));
			}
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return confs;
	}

	public boolean setConfig(Config_Table.Config key, String value) {
		Cursor cursor = null;
		try {
			String selection = "key = ? ";
			String[] selectionArgs = new String[] { key.getValue() };
			ContentValues values = new ContentValues();
			// value goes into both paths; key is added only on insert, since an update finds the
			// row by key.
			values.put("value", value);

			cursor = query(uriConf, null, selection, selectionArgs, null);
			// A null cursor or no first row means the key is not stored yet, so a new row is
			// inserted; otherwise the existing row is updated.
			if (cursor == null || !cursor.moveToFirst()) {
				values.put("key", key.getValue());
				insert(uriConf, values);
			} else {
				update(uriConf, values, selection, selectionArgs);
			}
			values.clear();
		} catch (Exception e) {
			Exception(e);
			// false is returned only when an exception reaches this point; the results of insert
			// and update are not checked.
			return false;
		} finally {
			CloseCursor(cursor);
		}
		return true;
	}

	/**
	 *
	 * @return 设置带子键的配置
	 */
	public boolean setConfig(Config_Table.Config key, String subKey, String value) {
		Cursor cursor = null;
		try {
			String selection = "key = ? ";
			// Example: a key whose getValue() is "city" with subKey "12" is stored as "city_12",
			// and getConfig(key, subKey) builds the same string to read it back.
			String[] selectionArgs = new String[] { key.getValue() + "_" + subKey };
			ContentValues values = new ContentValues();
			values.put("value", value);

			cursor = query(uriConf, null, selection, selectionArgs, null);
			if (cursor == null || !cursor.moveToFirst()) {
				values.put("key", key.getValue() + "_" + subKey);
				insert(uriConf, values);
			} else {
				update(uriConf, values, selection, selectionArgs);
			}
			values.clear();
		} catch (Exception e) {
			Exception(e);
			return false;
		} finally {
			CloseCursor(cursor);
		}
		return true;
	}

	public String getConfig(Config_Table.Config key) {
		Cursor cursor = null;
		try {
			String selection = "key = ? ";
			String[] selectionArgs = new String[] { key.getValue() };
			cursor = query(uriConf, null, selection, selectionArgs, null);
			// A missing key and a failed read both give null, so callers cannot tell the two
			// apart.
			if (cursor == null || !cursor.moveToFirst())
				return null;
			return cursor.getString(cursor.getColumnIndex("value"));
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return null;
	}

	public String getConfig(Config_Table.Config key, String subKey) {
		Cursor cursor = null;
		try {
			String selection = "key = ? ";
			String[] selectionArgs = new String[] { key.getValue() + "_" + subKey };
			cursor = query(uriConf, null, selection, selectionArgs, null);
			if (cursor == null || !cursor.moveToFirst())
				return null;
			// Reads value from the first row that has the joined key.
			return cursor.getString(cursor.getColumnIndex("value"));
		} catch (Exception e) {
			Exception(e);
		} finally {
			CloseCursor(cursor);
		}
		return null;
	}

}
