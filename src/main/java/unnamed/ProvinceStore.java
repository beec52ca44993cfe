/*
 * Keeps the province table of a content provider in step with a list of ProvinceBean objects and
 * reads it back. The reads map the same six columns into a ProvinceBean, either for every row or
 * for the first row matching a caller's selection. saveProvinces compares the incoming list with
 * the ids already stored and sends one batch of updates, inserts and deletes through the
 * ContentDao helpers. One shared instance is created lazily by getInstance.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logic.bean.ProvinceBean;

public final class ProvinceStore extends ContentDao {

    /**
     * Content URI of the province table, used by every read, batch operation and delete here.
     */
    private Uri provinceUri2;
    private static ProvinceStore instance;

    private ProvinceStore(Context context) {
        super(context);
        provinceUri2 = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/"
                                         + "food.province");
    }

    public static ProvinceStore getInstance(Context context) {
        // Created on the first call; later calls return the same object whatever context they
        // pass.
        if (instance == null) instance = new ProvinceStore(context);
        return instance;
    }

    private ProvinceBean getProvinceById(long id) {
        return queryProvince("provinceId = ? ",
                             new String[] { String.valueOf(id)});
    }

    /**
     * Binds the same string to both placeholders, so a row matches on either its full name or its
     * short name; only the first match is returned.
     */
    private ProvinceBean getProvinceByName(String name) {
        return queryProvince("provinceName=? or shortName =?",
                             new String[] { name, name});
    }

    /**
     * Reads every row with no sort order and builds a bean from the six province columns; no rows
     * or an exception gives an empty list, not null.
     */
    public final ArrayList<ProvinceBean> getAllProvinces() {
        Cursor cursor = null;
        ArrayList<ProvinceBean> proList = new ArrayList<ProvinceBean>();
        try {
            cursor = queryRows(provinceUri2, null, null, null, null);

            if ((null != cursor) && (cursor.getCount() > 0)) {
                proList = new ArrayList<ProvinceBean>();

                while (cursor.moveToNext()) {
                    long provinceId = cursor.getLong(cursor.getColumnIndex("provinceId"));
                    String provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));
                    String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
                    String provinceCode = cursor.getString(cursor.getColumnIndex("provinceCode"));
                    String firstPy = cursor.getString(cursor.getColumnIndex("firstPy"));
                    String orgProvinceId = cursor.getString(cursor.getColumnIndex("orgProvinceId"));
                    ProvinceBean bean = new ProvinceBean(provinceId, provinceName, shortName, provinceCode, firstPy, orgProvinceId);
                    proList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return proList;
    }


    /**
     * The selection and its arguments come from the caller and are passed straight to the query;
     * only the first row is turned into a bean, and no match or an exception gives null.
     */
    public final ProvinceBean queryProvince(String selection, String[] selectionArgs) {
        Cursor cursor = null;
        ProvinceBean bean;

        try {
            cursor = queryRows(provinceUri2, null, selection, selectionArgs, null);
            if ((null != cursor) && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                long provinceId = cursor.getLong(cursor.getColumnIndex("provinceId"));
                String provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));
                String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
                String provinceCode = cursor.getString(cursor.getColumnIndex("provinceCode"));
                String firstPy = cursor.getString(cursor.getColumnIndex("firstPy"));
                String orgProvinceId = cursor.getString(cursor.getColumnIndex("orgProvinceId"));
                bean = new ProvinceBean(provinceId, provinceName, shortName, provinceCode, firstPy, orgProvinceId);
                return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return null;
    }


    /**
     * Makes the table mirror the given list in one applyBatch call: ids already stored become
     * updates, new ids become inserts, and stored ids absent from the list become deletes. Returns
     * false only when building or applying the batch throws.
     */
    public final boolean saveProvinces(List<ProvinceBean> results) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // Snapshot of the stored ids taken before any change; if reading it fails it comes back
        // empty, every bean is then queued as an insert and nothing is deleted.
        HashMap<Long, Long> map = getProvinceIdMap();
        boolean _b_success = true;

        try {
            for (ProvinceBean pro : results) {
                long provinceId = pro.getProvinceId();
                String name = pro.getProvinceName();
                String shortName = pro.getShortName();
                String provinceCode = pro.getProvinceCode();
                String firstPy = pro.getFirstPy();
                String orgProvinceId = pro.getOrgProvinceId();
                ContentValues values = new ContentValues();
                values.put("provinceName", name);
                values.put("provinceCode", provinceCode);
                values.put("shortName", shortName);
                values.put("orgProvinceId", orgProvinceId);
                values.put("firstPy", firstPy);
                // Removing the id both tests whether it is stored and marks it as kept. For
                // example, stored ids {1, 2, 3} and incoming ids 2 and 4 give an update for 2, an
                // insert for 4, and deletes for 1 and 3. A second bean with an id already removed
                // is queued as an insert.
                Long proIdLong = map.remove(pro.getProvinceId());

                if (null != proIdLong) {
                    operations.add(createOperationBuilder(provinceUri2, DbOperation.UPDATE).withSelection("provinceId=?", new String[] { String.valueOf(pro.getProvinceId())}).withValues(values).build());
                } else {
                    // The id column is written only on insert; updates locate the row through the
                    // selection on provinceId instead.
                    values.put("provinceId", provinceId);
                    operations.add(createOperationBuilder(provinceUri2, DbOperation.INSERT).withValues(values).build());
                }
            }

            // Ids still left in the map are no longer present and get deleted
            for (Long proId : map.keySet()) {
                operations.add(createOperationBuilder(provinceUri2, DbOperation.DELETE).withSelection("provinceId=?", new String[] { String.valueOf(proId)}).build());
            }

            // All queued operations go to the provider together here; an exception leaves the
            // method through the catch and returns false.
            applyBatch(operations);

            map.clear();
            map = null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return _b_success;
    }

    /**
     * Returns the number of rows removed with the given id.
     */
    private int deleteProvince(long id) {
        return deleteRows(provinceUri2, "provinceId=?", new String[]{String.valueOf(id)});
    }


    /**
     * Writes the same five columns as the update branch of saveProvinces; provinceId serves only
     * as the row selector, and the row count is returned.
     */
    private int updateProvince(ProvinceBean bean) {
        ContentValues values = new ContentValues();
        values.put("provinceName", bean.getProvinceName());
        values.put("provinceCode", bean.getProvinceCode());
        values.put("shortName", bean.getShortName());
        values.put("orgProvinceId", bean.getOrgProvinceId());
        values.put("firstPy", bean.getFirstPy());
        return updateRows(provinceUri2, values, "provinceId = ? ",
                          new String[] { String.valueOf(bean.getProvinceId())});
    }


    /**
     * Uses the map as a set of stored ids, keying each id to itself so saveProvinces can test and
     * remove in one call; column index 0 is provinceId because that is the only projected column.
     */
    private HashMap<Long, Long> getProvinceIdMap() {
        Cursor cursor = null;
        HashMap<Long, Long> map = new HashMap<Long, Long>();

        try {
            cursor = queryRows(provinceUri2,
                               new String[] {"provinceId"}, null, null, null);
            if ((null != cursor) && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    long provinceId = cursor.getLong(0);
                    map.put(provinceId, provinceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return map;
    }
}
