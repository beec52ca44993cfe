/*
 * Column names for the location table, grouped as place names with their ids, position and
 * precision values, a time, and source fields. LocationProvider creates each one without NOT NULL
 * or a key, so any may be null and rows may repeat.
 */
package unnamed;

import android.provider.BaseColumns;

final public class LocationColumns implements BaseColumns {
	public static final String CITY = "city";
	public static final String CITY_CODE = "cityCode";
	public static final String CITY_ID = "cityId";
	public static final String DISTRICT = "district";
	public static final String DISTRICT_ID = "districtId";
	public static final String PROVINCE = "province";
	public static final String PROVINCE_ID = "provinceId";
	
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String ACCURACY = "accuracy";
	public static final String DESC = "desc";
	public static final String TIME = "time";
	
	public static final String PROVIDER = "provider";
	public static final String POI_ID = "poiId";
	public static final String AD_CODE = "adCode";
	public static final String ALTITUDE = "altitude";
	public static final String BEARING = "bearing";
	
	final LocationProvider provider;
	private LocationColumns(LocationProvider provider) {
		this.provider = provider;
	}
}
