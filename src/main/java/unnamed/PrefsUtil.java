/*
 * Reads and writes single values in the private SharedPreferences file named by PREFS_NAME. Each
 * call looks the preferences up by name. Each write opens its own editor and commits at once, so
 * the value is on disk by the time the method returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    public static final String PREFS_NAME = "food_xml";

    /**
     * Removes every key in the file, not just the app's own settings keys.
     */
    private static void clearAll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        sharedPreferences.edit().clear().commit();
    }
    
    /**
     * Removing a key that is absent leaves the file unchanged.
     */
    private static void removeKey(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        sharedPreferences.edit().remove(key).commit();
    }
    
    /**
     * The put methods replace any value already stored under the key, whatever its type.
     */
    public static void putInt(Context context, String key, int values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        sharedPreferences.edit().putInt(key, values).commit();
    }
    
    public static void putLong(Context context, String key, long values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        sharedPreferences.edit().putLong(key, values).commit();
    }
    
    public static void putString(Context context, String key, String values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        sharedPreferences.edit().putString(key, values).commit();
    }
    
    public static void putBoolean(Context context, String key, boolean values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        sharedPreferences.edit().putBoolean(key, values).commit();
    }
    
    /**
     * Each getter returns the given default when the key is absent. If the key holds a value of
     * another type, SharedPreferences throws ClassCastException instead of returning the default.
     */
    public static int getInt(Context context, String key, int values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        return sharedPreferences.getInt(key, values);
    }
    
    public static long getLong(Context context, String key, long defaultlong) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        return sharedPreferences.getLong(key, defaultlong);
    }
    
    public static String getString(Context context, String key, String values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        return sharedPreferences.getString(key, values);
    }
    
    public static boolean getBoolean(Context context, String key, boolean values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        return sharedPreferences.getBoolean(key, values);
    }
}
