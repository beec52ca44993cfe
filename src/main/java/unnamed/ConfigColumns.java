/*
 * Key and value column names for the config table, where ConfigProvider makes the key the text
 * primary key.
 */
package unnamed;

import android.provider.BaseColumns;

final public class ConfigColumns implements BaseColumns {
	public static final String KEY = "key";		// 键
	public static final String VALUE = "value";	// 值
	
	
	final ConfigProvider provider;
	private ConfigColumns(ConfigProvider provider) {
		this.provider = provider;
	}
}
