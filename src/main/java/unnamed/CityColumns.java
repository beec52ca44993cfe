/*
 * Column name constants for the city table, read by CityTable.createTable; ID and PROVINCE_ID
 * together form that table's primary key.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * 城市表格的字段属性类
 */
public final class CityColumns implements BaseColumns {

    public static final String ID = "cityId";
    public static final String PROVINCE_ID = "provinceId";
    public static final String CITY_NAME = "cityName";
    public static final String CITY_CODE = "cityCode";
    public static final String AREA_CODE = "areaCode";
    
    public static final String FIRST_PY = "firstPy";
    public static final String IS_FREQUENT = "isFrequent";
    public static final String ORG_CITY_ID = "orgCityId";
    public static final String ORG_PROVINCE_ID = "orgProvinceId";
    public static final String HOT = "hot";

    /**
     * Set only through the private constructor, which no outside code can call.
     */
    final CityTable table;
    private CityColumns(CityTable table) {
        this.table = table;
    }
}
