/*
 * Column names for the district table; DistrictProvider makes districtId and cityId unique only as
 * a pair, so one district id may recur under different cities.
 */
package unnamed;

import android.provider.BaseColumns;

final public class DistrictColumns implements BaseColumns {
	public static final String DISTRICT_ID = "districtId";
	public static final String CITY_ID = "cityId";
	public static final String DISTRICT_NAME = "districtName";
	public static final String DISTRICT_CODE = "districtCode";
	
	
	final DistrictProvider provider;
	private DistrictColumns(DistrictProvider provider) {
		this.provider = provider;
	}
}
