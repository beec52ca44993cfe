/*
 * Stores and queries city records through a content provider URI, using the query, update, delete
 * and batch helpers inherited from ContentDao. Each read method opens a cursor, copies the same
 * ten columns into CityBean objects and closes the cursor in a finally block, so a failed query
 * yields an empty list, null or no change instead of an exception. saveCities brings the local
 * table in line with a given list by reading the existing ids, then queuing updates, inserts and
 * deletes, and applying them in one batch call. One shared instance comes from getInstance, and
 * getCurrentCity resolves the user's city from stored settings or the last location, falling back
 * to defaultCity.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logic.bean.CityBean;
import logic.bean.LocationBean;

/**
 * Only one instance is created, through getInstance, because the constructor is private.
 */
public final class CityProvider extends ContentDao {
    private static CityProvider instance;
    /**
     * getCurrentCity returns this same object when no matching row is found, so a caller that
     * changes it changes it for every later caller.
     */
    public static CityBean defaultCity = null;
    
    static {
        // Runs once when the class loads and fills defaultCity with fixed name, id, province and
        // code values.
        defaultCity = new CityBean();
        defaultCity.setCityName("杭州市");
        defaultCity.setCityId(90L);
        defaultCity.setProvinceId(11L);
        defaultCity.setCityCode("0571");
        defaultCity.setAreaCode("0571");
    }

    /**
     * Every query, update, delete and batch operation in this class targets this single table URI.
     */
    private Uri cityUri2 = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.city");

    /**
     * 删除所有城市数据
     *
     * @return
     */
    public final int deleteAll() {
        // The selection "1=1" is true for every row, so all cities are removed and the count from
        // deleteRows is returned.
        return deleteRows(cityUri2, "1=1", null);
    }

    /**
     * 根据cityId删除城市数据
     *
     * @param cityId
     * @return
     */
    public final int deleteCity(long cityId) {
        // The id is bound as a string selection argument rather than concatenated into the where
        // clause.
        return deleteRows(cityUri2, "cityId=?", new String[]{String.valueOf(cityId)});
    }

    /**
     * 获取热点城市，provinceId=null时在全部城市中查找
     *
     * @return
     */
    private ArrayList<CityBean> findHotCities(Long provinceId) {
        // Starts as an empty list, so the method returns an empty list when the cursor is null,
        // has no rows or a step throws.
        ArrayList<CityBean> cities = new ArrayList<CityBean>();
        Cursor cursor = null;
        String where = "provinceId=? and hot=1 ";
        // When provinceId is null, String.valueOf gives the text "null" here, but the branch below
        // replaces both where and params before they are used.
        String[] params = new String[]{String.valueOf(provinceId)};

        try {
            if (provinceId == null) {
                where = "hot=1 ";
                params = null;
            }
            // Rows are ordered by firstPy, so the list comes back sorted by that column.
            cursor = queryRows(cityUri2, null, where, params, "firstPy");

            if (cursor != null) {
                // Column positions are looked up once before the loop so each row only reads
                // values by index.
                int cityId_index = cursor.getColumnIndex("cityId");
                int provinceId_index = cursor.getColumnIndex("provinceId");
                int cityName_index = cursor.getColumnIndex("cityName");
                int cityCode_index = cursor.getColumnIndex("cityCode");
                int areaCode_index = cursor.getColumnIndex("areaCode");
                int firstPy_index = cursor.getColumnIndex("firstPy");
                int isFrequent_index = cursor.getColumnIndex("isFrequent");
                int orgCityId_index = cursor.getColumnIndex("orgCityId");
                int orgProvinceId_index = cursor.getColumnIndex("orgProvinceId");
                int hot_index = cursor.getColumnIndex("hot");
                while (cursor.moveToNext()) {
                    CityBean city = new CityBean();
                    city.setCityId(cursor.getLong(cityId_index));
                    city.setProvinceId(cursor.getLong(provinceId_index));
                    city.setCityName(cursor.getString(cityName_index));
                    city.setCityCode(cursor.getString(cityCode_index));
                    city.setAreaCode(cursor.getString(areaCode_index));
                    city.setFirstPy(cursor.getString(firstPy_index));
                    city.setIsFrequent(cursor.getString(isFrequent_index));
                    city.setOrgCityId(cursor.getString(orgCityId_index));
                    city.setOrgProvinceId(cursor.getString(orgProvinceId_index));
                    // hot is read as an int; updateCity and saveCities write it as 1 or 0 from the
                    // boolean isHot.
                    city.setHot(cursor.getInt(hot_index));
                    cities.add(city);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on success and on exception, so the cursor is always closed before the list is
            // returned.
            closeCursor(cursor);
            cursor = null;
        }

        return cities;
    }

    /**
     * 根据省份查找城市列表
     *
     * @param provinceId 要搜索城市的省份ID
     * @return
     */
    public final ArrayList<CityBean> getCitiesByProvince(Long provinceId) {
        // Unlike the other list methods, this one returns null rather than an empty list when
        // there are no rows, the cursor is null or the query fails.
        ArrayList<CityBean> cities = null;
        try {
            Cursor cursor = null;
            String[] params = null;

            try {
                if (provinceId == null) {
                    // A null provinceId has no selection, so every city in the table is listed.
                    cursor = queryRows(cityUri2, null, null, null, "firstPy");
                } else {
                    params = new String[]{String.valueOf(provinceId)};
                    cursor = queryRows(cityUri2, null, "provinceId = ? ", params, "firstPy");
                }

                // getCount does not move the cursor, so the moveToNext loop below still starts at
                // the first row.
                if (cursor != null && cursor.getCount() > 0) {

                    cities = new ArrayList<CityBean>();
                    int cityId_index = cursor.getColumnIndex("cityId");
                    int provinceId_index = cursor.getColumnIndex("provinceId");
                    int cityName_index = cursor.getColumnIndex("cityName");
                    int cityCode_index = cursor.getColumnIndex("cityCode");
                    int areaCode_index = cursor.getColumnIndex("areaCode");
                    int firstPy_index = cursor.getColumnIndex("firstPy");
                    int isFrequent_index = cursor.getColumnIndex("isFrequent");
                    int orgCityId_index = cursor.getColumnIndex("orgCityId");
                    int orgProvinceId_index = cursor.getColumnIndex("orgProvinceId");
                    int hot_index = cursor.getColumnIndex("hot");
                    while (cursor.moveToNext()) {
                        CityBean city = new CityBean();
                        city.setCityId(cursor.getLong(cityId_index));
                        city.setProvinceId(cursor.getLong(provinceId_index));
                        city.setCityName(cursor.getString(cityName_index));
                        city.setCityCode(cursor.getString(cityCode_index));
                        city.setAreaCode(cursor.getString(areaCode_index));
                        city.setFirstPy(cursor.getString(firstPy_index));
                        city.setIsFrequent(cursor.getString(isFrequent_index));
                        city.setOrgCityId(cursor.getString(orgCityId_index));
                        city.setOrgProvinceId(cursor.getString(orgProvinceId_index));
                        city.setHot(cursor.getInt(hot_index));
                        cities.add(city);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeCursor(cursor);
                cursor = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cities;
    }

    /**
     * 根据城市名称或首字母查询，provinceId=null时在全部城市中搜索
     *
     * @param cityName
     * @return
     */
    public final ArrayList<CityBean> searchCities(String cityName, Long provinceId) {
        // Logs the raw search text before the wildcard is added.
        DebugLog.debug("QY", "搜索城市：" + cityName);
        ArrayList<CityBean> cities = new ArrayList<CityBean>();
        Cursor cursor = null;
        String where = "cityName like ? or firstPy like ?";
        // The % is appended here and params adds another in front of the name pattern, so the name
        // matches anywhere while firstPy must match at the start; for input "ha" the arguments are
        // "%ha%" and "ha%".
        cityName = cityName + "%";
        String[] params = new String[]{"%" + cityName, cityName};
        try {
            if (provinceId != null) {			//根据省份标识查找
                where = "provinceId=? and (cityName like ? or firstPy like ?)";
                params = new String[]{String.valueOf(provinceId), "%" + cityName, cityName};
            }
            // Results are sorted by firstPy, as in the other list queries.
            cursor = queryRows(cityUri2, null, where, params, "firstPy");

            if (cursor != null) {
                int cityId_index = cursor.getColumnIndex("cityId");
                int provinceId_index = cursor.getColumnIndex("provinceId");
                int cityName_index = cursor.getColumnIndex("cityName");
                int cityCode_index = cursor.getColumnIndex("cityCode");
                int areaCode_index = cursor.getColumnIndex("areaCode");
                int firstPy_index = cursor.getColumnIndex("firstPy");
                int isFrequent_index = cursor.getColumnIndex("isFrequent");
                int orgCityId_index = cursor.getColumnIndex("orgCityId");
                int orgProvinceId_index = cursor.getColumnIndex("orgProvinceId");
                int hot_index = cursor.getColumnIndex("hot");
                while (cursor.moveToNext()) {
                    CityBean city = new CityBean();
                    city.setCityId(cursor.getLong(cityId_index));
                    city.setProvinceId(cursor.getLong(provinceId_index));
                    city.setCityName(cursor.getString(cityName_index));
                    city.setCityCode(cursor.getString(cityCode_index));
                    city.setAreaCode(cursor.getString(areaCode_index));
                    city.setFirstPy(cursor.getString(firstPy_index));
                    city.setIsFrequent(cursor.getString(isFrequent_index));
                    city.setOrgCityId(cursor.getString(orgCityId_index));
                    city.setOrgProvinceId(cursor.getString(orgProvinceId_index));
                    city.setHot(cursor.getInt(hot_index));
                    cities.add(city);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
            cursor = null;
        }

        return cities;
    }

    /**
     * 根据城市名称查询城市
     *
     * @param cityName
     * @return 城市实体
     */
    public final CityBean getCityByName(String cityName) {
        CityBean city = null;
        Cursor cursor = null;

        try {
            String[] params = new String[]{cityName};
            // An exact name match with no sort order; if several rows share the name, only the
            // first one returned is used.
            cursor = queryRows(cityUri2, null, "cityName = ? ", params, null);

            // moveToFirst is false for an empty result, so city stays null.
            if (cursor != null && cursor.moveToFirst()) {
                int cityId_index = cursor.getColumnIndex("cityId");
                int provinceId_index = cursor.getColumnIndex("provinceId");
                int cityName_index = cursor.getColumnIndex("cityName");
                int cityCode_index = cursor.getColumnIndex("cityCode");
                int areaCode_index = cursor.getColumnIndex("areaCode");
                int firstPy_index = cursor.getColumnIndex("firstPy");
                int isFrequent_index = cursor.getColumnIndex("isFrequent");
                int orgCityId_index = cursor.getColumnIndex("orgCityId");
                int orgProvinceId_index = cursor.getColumnIndex("orgProvinceId");
                int hot_index = cursor.getColumnIndex("hot");
                city = new CityBean();
                city.setCityId(cursor.getLong(cityId_index));
                city.setProvinceId(cursor.getLong(provinceId_index));
                city.setCityName(cursor.getString(cityName_index));
                city.setCityCode(cursor.getString(cityCode_index));
                city.setAreaCode(cursor.getString(areaCode_index));
                city.setFirstPy(cursor.getString(firstPy_index));
                city.setIsFrequent(cursor.getString(isFrequent_index));
                city.setOrgCityId(cursor.getString(orgCityId_index));
                city.setOrgProvinceId(cursor.getString(orgProvinceId_index));
                city.setHot(cursor.getInt(hot_index));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
            cursor = null;
        }
        return city;
    }

    /**
     * 根据城市名称和区号查询城市或区县
     *
     * @param cityName
     * @return 城市实体
     */
    public final CityBean getCityByNameAndArea(String cityName, String areaCode) {
        CityBean city = null;
        Cursor cursor = null;

        try {
            String[] params = new String[]{cityName, areaCode};
            // Both the name and the area code must match exactly; only the first matching row is
            // read.
            cursor = queryRows(cityUri2, null, "cityName=? and areaCode=?", params, null);

            if (cursor != null && cursor.moveToFirst()) {
                int cityId_index = cursor.getColumnIndex("cityId");
                int provinceId_index = cursor.getColumnIndex("provinceId");
                int cityName_index = cursor.getColumnIndex("cityName");
                int cityCode_index = cursor.getColumnIndex("cityCode");
                int areaCode_index = cursor.getColumnIndex("areaCode");
                int firstPy_index = cursor.getColumnIndex("firstPy");
                int isFrequent_index = cursor.getColumnIndex("isFrequent");
                int orgCityId_index = cursor.getColumnIndex("orgCityId");
                int orgProvinceId_index = cursor.getColumnIndex("orgProvinceId");
                int hot_index = cursor.getColumnIndex("hot");
                city = new CityBean();
                city.setCityId(cursor.getLong(cityId_index));
                city.setProvinceId(cursor.getLong(provinceId_index));
                city.setCityName(cursor.getString(cityName_index));
                city.setCityCode(cursor.getString(cityCode_index));
                city.setAreaCode(cursor.getString(areaCode_index));
                city.setFirstPy(cursor.getString(firstPy_index));
                city.setIsFrequent(cursor.getString(isFrequent_index));
                city.setOrgCityId(cursor.getString(orgCityId_index));
                city.setOrgProvinceId(cursor.getString(orgProvinceId_index));
                city.setHot(cursor.getInt(hot_index));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
            cursor = null;
        }
        return city;
    }

    /**
     * 更新城市
     *
     * @param city
     * @return
     */
    private int updateCity(CityBean city) {
        // Writes every column except cityId, which instead selects the row; the result is the
        // number of rows updated.
        int result = 0;
        ContentValues values = new ContentValues();
        values.put("provinceId", city.getProvinceId());
        values.put("cityName", city.getCityName());
        values.put("cityCode", city.getCityCode());
        values.put("areaCode", city.getAreaCode());
        values.put("firstPy", city.getFirstPy());
        values.put("isFrequent", city.getIsFrequent());
        values.put("orgCityId", city.getOrgCityId());
        values.put("orgProvinceId", city.getOrgProvinceId());
        // The boolean hot flag is stored as 1 or 0 so it matches the integer read back by getInt.
        values.put("hot", city.isHot() ? 1 : 0);
        String[] params = new String[]{String.valueOf(city.getCityId())};
        result = updateRows(cityUri2, values, "cityId = ? ", params);
        return result;
    }

    /**
     * 获取城市对应的ID集合
     *
     * @param provinceId 如果为0则获取所有市ID
     * @return
     */
    private HashMap<Long, Long> getCityIdMap(long provinceId) {
        // Keys and values are the same id, so the map serves as a set of ids already stored
        // locally.
        HashMap<Long, Long> map = new HashMap<Long, Long>();
        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectionArgs = null;
            // A provinceId of zero or below leaves the selection null and loads the id of every
            // city.
            if (provinceId > 0) {
                selection = "provinceId = ? ";
                selectionArgs = new String[]{String.valueOf(provinceId)};
            }
            cursor = queryRows(cityUri2, null, selection, selectionArgs, null);
            if (cursor != null) {
                int cityId_index = cursor.getColumnIndex("cityId");
                while (cursor.moveToNext()) {
                    long cityId = cursor.getLong(cityId_index);
                    map.put(cityId, cityId);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
            cursor = null;
        }
        return map;
    }

    /**
     * 移除对应ID的城市
     *
     * @param cityId
     * @return
     */
    private int removeCity(long cityId) {
        // Deletes by cityId, the same as the public deleteCity.
        return deleteRows(cityUri2, "cityId=?", new String[]{String.valueOf(cityId)});
    }

    /**
     * 保存城市列表，并删除列表中没有的本地城市
     *
     * @param cities
     * @return
     */
    public final boolean saveCities(long provinceId, List<CityBean> cities) {
        // Stays false if any step throws, including building an operation or applying the batch.
        boolean result = false;
        try {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            // Ids come from the same province filter as the incoming list, so only that scope is
            // compared and later cleaned up.
            HashMap<Long, Long> cityIdMap = getCityIdMap(provinceId);		//获取本地城市ID
            for (CityBean city : cities) {
                ContentValues values = new ContentValues();
                // With provinceId > 0, every saved row is forced into that province; otherwise
                // each city keeps its own provinceId.
                values.put("provinceId", provinceId > 0 ? provinceId : city.getProvinceId());
                values.put("cityName", city.getCityName());
                values.put("cityCode", city.getCityCode());
                values.put("areaCode", city.getAreaCode());
                values.put("firstPy", city.getFirstPy());
                values.put("isFrequent", city.getIsFrequent());
                values.put("orgCityId", city.getOrgCityId());
                values.put("orgProvinceId", city.getOrgProvinceId());
                values.put("hot", city.isHot() ? 1 : 0);
                //判断是否已经存在
                Long tmpValue = cityIdMap.remove(city.getCityId());
                if (tmpValue != null) {
                    //本地已存在的城市：更新
                    String[] whereArgs = new String[]{String.valueOf(city.getCityId())};
                    ContentProviderOperation.Builder builder = createOperationBuilder(cityUri2, DbOperation.UPDATE);
                    // An update selects the existing row by cityId and overwrites all other
                    // columns with the new values.
                    builder.withSelection("cityId = ? ", whereArgs);
                    builder.withValues(values);
                    operationList.add(builder.build());
                } else {
                    //本地不存在的城市：插入
                    values.put("cityId", city.getCityId());
                    ContentProviderOperation.Builder builder = createOperationBuilder(cityUri2, DbOperation.INSERT);
                    builder.withValues(values);
                    operationList.add(builder.build());
                }
            }

            //处理需要删除的数据
            for (Long tmpValue : cityIdMap.keySet()) {
                String where = "cityId = ? ";
                String whereArgs = String.valueOf(tmpValue);
                if (provinceId > 0) {
                    //按省份处理时，删除条件需限定省份
                    where = new StringBuilder().append("cityId = ? ").append(" and provinceId = ? ").toString();
                    // The two arguments are joined with a comma and split again below; for id 12
                    // and province 3 the text "12,3" becomes {"12", "3"}, matching the two
                    // placeholders.
                    whereArgs = whereArgs + "," + String.valueOf(provinceId);
                }
                ContentProviderOperation.Builder builder = createOperationBuilder(cityUri2, DbOperation.DELETE);
                builder.withSelection(where, whereArgs.split(","));
                operationList.add(builder.build());
            }
            // All queued updates, inserts and deletes are sent in a single call; an empty list
            // still reaches this call.
            applyBatch(operationList);
            cityIdMap.clear();
            cityIdMap = null;
            // Reached only when applyBatch returns without throwing.
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Passes the context to ContentDao, which supplies the context field used in getCurrentCity.
     */
    private CityProvider(Context context) {
        super(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static CityProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CityProvider(context);
        }
        return instance;
    }

    /**
     * 加载当前城市
     *
     * @return
     */
    public final CityBean getCurrentCity() {
        // Read up front but used only when no city name is stored in the config.
        LocationBean location = LocationStore.getInstance(context).getLastLocation();
        ConfigStore store = ConfigStore.getInstance(context);
        String cityName = store.getValue(CacheKey.city);
        // Precedence is the stored config name, then the city from the last location, then the
        // fixed name; with nothing stored and no location, the fixed name is looked up.
        if (cityName == null) {
            if (location == null) {
                cityName = "杭州市";
            } else {
                // The location's city may be null, in which case the lookup below finds no row and
                // defaultCity is returned.
                cityName = location.getCity();
            }
        }
        CityBean city = getCityByName(cityName);
        // Falls back to the shared defaultCity when no row matches or the stored name is empty.
        if (city == null || TextUtils.isEmpty(city.getCityName())) {
            return defaultCity;
        }
        return city;
    }
}
