/*
 * Column names for the province table, where provinceId is the primary key, provinceName and
 * shortName are required, and provinceCode, firstPy and orgProvinceId may be null.
 */
package unnamed;

import android.provider.BaseColumns;

final public class ProvinceColumns implements BaseColumns {
	public static final String PROVINCE_ID = "provinceId";
	public static final String PROVINCE_NAME = "provinceName";
	public static final String SHORT_NAME = "shortName";
	public static final String PROVINCE_CODE = "provinceCode";
	public static final String FIRST_PY = "firstPy";
	public static final String ORG_PROVINCE_ID = "orgProvinceId";
	
	
	final ProvinceProvider provider;
	private ProvinceColumns(ProvinceProvider provider) {
		this.provider = provider;
	}
}
