/*
 * Stores the most recent device location as a row in a content-provider location table and maps it
 * to and from LocationBean. getLastLocation reads the first row returned by an unfiltered query.
 * saveLastLocation calls it to choose between inserting a first row and updating the existing
 * rows. Errors are printed and reported as a null bean or a false result, and the instance lives
 * in a static field set on the first request.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import logic.bean.LocationBean;

/**
 * <h1>位置记录数据库访问对象</h1> 提供位置信息记录的查询、更新、添加操作 <br>
 * 
 */
public final class LocationStore extends ContentDao {

    private static LocationStore instance;

    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.location");

    private LocationStore(Context context) {
        super(context);
    }

    public static LocationStore getInstance(Context context) {
        if (instance == null)
            return instance = new LocationStore(context);
        else
            return instance;
    }

    /**
     * Reads all seventeen columns of the first row and passes them to the bean's constructor in
     * that argument order. With no rows, a null cursor or any read error, it returns null.
     */
    public final LocationBean getLastLocation() {
        DebugLog.debug("QY", "getLastLocation start!");
        Cursor cursor = null;
        LocationBean result = null;
        try {
            cursor = queryRows(uri, null, null, null, null);
            // The query has no sort order, so if there are several rows, the one used is whichever
            // the provider returns first.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String city = cursor.getString(cursor
                        .getColumnIndex("city"));
                String cityCode = cursor.getString(cursor
                        .getColumnIndex("cityCode"));
                long cityId = cursor.getLong(cursor
                        .getColumnIndex("cityId"));
                String district = cursor.getString(cursor
                        .getColumnIndex("district"));
                long districtId = cursor.getLong(cursor
                        .getColumnIndex("districtId"));
                String province = cursor.getString(cursor
                        .getColumnIndex("province"));
                long provinceId = cursor.getLong(cursor
                        .getColumnIndex("provinceId"));
                double latitude = cursor.getDouble(cursor
                        .getColumnIndex("latitude"));
                double longitude = cursor.getDouble(cursor
                        .getColumnIndex("longitude"));
                double accuracy = cursor.getDouble(cursor
                        .getColumnIndex("accuracy"));
                String desc = cursor.getString(cursor
                        .getColumnIndex("desc"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                String provider = cursor.getString(cursor
                        .getColumnIndex("provider"));
                String poiId = cursor.getString(cursor
                        .getColumnIndex("poiId"));
                String adCode = cursor.getString(cursor
                        .getColumnIndex("adCode"));
                double altitude = cursor.getDouble(cursor
                        .getColumnIndex("altitude"));
                double bearing = cursor.getDouble(cursor
                        .getColumnIndex("bearing"));
               result = new LocationBean(city, cityCode, cityId, district, districtId,
                        province, provinceId, latitude, longitude, accuracy,
                        desc, time, provider, poiId, adCode, altitude, bearing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }
    
    public final boolean saveLastLocation(LocationBean data){
        // data.toString() runs before the try block, so a null data throws to the caller instead
        // of returning false.
        DebugLog.debug("QY", "updateLastLocation start!" + data.toString());
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("accuracy", data.getAccuracy());
        values.put("adCode", data.getAdCode());
        values.put("altitude", data.getAltitude());
        values.put("bearing", data.getBearing());
        values.put("city", data.getCity());
        values.put("cityCode", data.getCityCode());
        // Ids of zero or less and a null desc are left out of the values. On an update this keeps
        // the stored column, and on an insert it leaves the column to the table's default. For
        // example, a bean with cityId 0 updates every column except cityId.
        if (data.getCityId() > 0) {
            values.put("cityId", data.getCityId());
        }
        if (data.getDesc() != null) {
            values.put("desc", data.getDesc());
        }
        values.put("district", data.getDistrict());
        if (data.getDistrictId() > 0) {
            values.put("districtId", data.getDistrictId());
        }
        
        values.put("latitude", data.getLatitude());
        values.put("longitude", data.getLongitude());
        values.put("poiId", data.getPoiId());
        values.put("provider", data.getProvider());
        values.put("province", data.getProvince());
        if (data.getProvinceId() > 0) {
            values.put("provinceId", data.getProvinceId());
        }
        values.put("time", data.getTime());
        try {
            // A failed read also returns null, which sends this call down the insert path.
            LocationBean lastLocation = getLastLocation();
            if (lastLocation == null) {
                insertRow(uri,values);
                DebugLog.debug("QY", "插入：" + data.toString());
            } else {
                // The null selection applies the update to every row in the table, not to one row
                // chosen by key.
                updateRows(uri,values,null,null);
                DebugLog.debug("QY", "更新：" + data.toString());
            }
            // This is set whenever no exception is thrown; the results of the insert and update
            // calls are not checked.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
