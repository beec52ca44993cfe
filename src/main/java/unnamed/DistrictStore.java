/*
 * Keeps the district rows of a content-provider table, each tied to a city by cityId, and maps
 * them to DistrictBean objects. listByCity and findFirst read rows and build beans from the four
 * columns named by the KEY_ constants, and the private helpers wrap findFirst or issue single
 * update and delete calls. replaceCityDistricts makes a city's stored districts match a given
 * list: it loads the existing ids, queues an update, insert or delete for each district, and
 * applies them all in one applyBatch call. The single instance lives in a static field set on the
 * first request.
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

import logic.bean.DistrictBean;

public final class DistrictStore extends ContentDao {

    private static DistrictStore instance;

    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.district");

    /**
     * These column names are shared by the queries, the ContentValues writes and the batch
     * selections, so a name changed here changes all of them.
     */
    private static final String KEY_DISTRICTID = "districtId";
    private static final String KEY_CITYID = "cityId";
    private static final String KEY_DISTRICTNAME = "districtName";
    private static final String KEY_DISTRICTCODE = "districtCode";

    private DistrictStore(Context context) {
        super(context);
    }

    public static DistrictStore getInstance(Context context) {
        if (instance == null)
            return instance = new DistrictStore(context);
        else
            return instance;
    }

    /**
     * Returns every district whose cityId column equals cityId, in cursor order. No match gives an
     * empty list. An exception part way through is printed, and the beans built before it are
     * still returned.
     */
    public final ArrayList<DistrictBean> listByCity(long cityId) {
        ArrayList<DistrictBean> list = new ArrayList<DistrictBean>();
        String[] selectionArgs = { String.valueOf(cityId) };
        Cursor cursor = null;
        try {
            cursor = queryRows(uri, null, KEY_CITYID + "=?", selectionArgs,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<DistrictBean>();
                long districtId = 0;
                String districtName = "";
                String districtCode = "";
                while (cursor.moveToNext()) {
                    districtId = cursor.getLong(cursor
                            .getColumnIndex(KEY_DISTRICTID));
                    // Reassigns the parameter from the row; because of the cityId=? filter, it
                    // equals the value queried.
                    cityId = cursor.getLong(cursor
                            .getColumnIndex(KEY_CITYID));
                    districtName = cursor.getString(cursor
                            .getColumnIndex(KEY_DISTRICTNAME));
                    districtCode = cursor.getString(cursor
                            .getColumnIndex(KEY_DISTRICTCODE));
                    list.add(new DistrictBean(districtId, cityId, districtName, districtCode));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally{
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * Builds a bean from only the first row matched by the caller's selection and arguments, or
     * returns null when nothing matches. It has no try block, unlike the other readers, so an
     * exception from the query or the column reads reaches the caller.
     */
    public final DistrictBean findFirst(String sql, String[] selectionArgs) {
        Cursor cursor = queryRows(uri, null, sql, selectionArgs, null);
        DistrictBean bean = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            long districtId = cursor.getLong(cursor
                    .getColumnIndex(KEY_DISTRICTID));
            long cityId = cursor.getLong(cursor
                    .getColumnIndex(KEY_CITYID));
            String districtName = cursor.getString(cursor
                    .getColumnIndex(KEY_DISTRICTNAME));
            String districtCode = cursor.getString(cursor
                    .getColumnIndex(KEY_DISTRICTCODE));
            bean = new DistrictBean(districtId, cityId, districtName, districtCode);
        }
        closeCursor(cursor);
        return bean;
    }
    
    private DistrictBean findById(long districtId) {
        String where = KEY_DISTRICTID + "=?";
        String[] whereValue = { String.valueOf(districtId) };
        return findFirst(where, whereValue);
    }

    private DistrictBean findByCityAndName(long cityId, String districtName) {
        // Both conditions must match, so a district with the same name under another city is not
        // returned.
        String where = KEY_CITYID + "=? and " + KEY_DISTRICTNAME + "=?";
        String[] whereValue = { String.valueOf(cityId), districtName };
        return findFirst(where, whereValue);
    }

    /**
     * Overwrites cityId, name and code in the row whose districtId equals the bean's id; the id
     * column itself is never written here. It returns the int result of updateRows.
     */
    private int save(DistrictBean entity) {
        ContentValues values = new ContentValues();
        values.put(KEY_CITYID, String.valueOf(entity.getCityId()));
        values.put(KEY_DISTRICTNAME, entity.getDistrictName());
        values.put(KEY_DISTRICTCODE, entity.getDistrictCode());

        String where = KEY_DISTRICTID + "=?";
        String[] whereValue = { String.valueOf(entity.getDistrictId()) };
        return updateRows(uri, values, where, whereValue);
    }
    
    private int deleteById(long districtId) {
        String where = KEY_DISTRICTID + "=?";
        String[] whereValue = { String.valueOf(districtId) };
        return deleteRows(uri, where, whereValue);
    }
    
    /**
     * Collects the districtId of each row for cityId. Only that column is projected, so it is read
     * at index 0. The map stores each id as both key and value and serves as a set; on failure it
     * holds whatever was read before the exception.
     */
    private HashMap<Long, Long> loadDistrictIdsByCity(long cityId) {
        String[] selectionArgs = { String.valueOf(cityId) };
        HashMap<Long, Long> ids = new HashMap<Long, Long>();
        Cursor cursor = null;
        try {
            cursor = queryRows(uri, new String[] { KEY_DISTRICTID }, KEY_CITYID
                    + "=?", selectionArgs, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    long id;
                    while (cursor.moveToNext()) {
                        id = cursor.getLong(0);
                        ids.put(id, id);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return ids;
    }
    
    /**
     * 用传入的区县列表同步数据库中该城市的区县：已存在的更新，不存在的插入，多余的删除<br>
     * 为确保数据更新正常，使用ContentProviderOperation功能
     * 
     * @param cityId
     *            城市ID
     * @param districts
     *            该城市的区县信息
     * @return 是否更新成功
     */
    public final boolean replaceCityDistricts(long cityId,
            List<DistrictBean> districts) {
        // Operations are only queued here; the table does not change until applyBatch runs.
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // Ids still in this map after the loop have no match in districts and are deleted. Because
        // the load swallows its errors, a failed load leaves the map empty and every district is
        // queued as an insert.
        HashMap<Long, Long> PK_District = loadDistrictIdsByCity(cityId);
        boolean result = false;
        try {
            DistrictBean d;
            for (int i = 0; i < districts.size(); i++) {
                d = districts.get(i);
                ContentValues values = new ContentValues();
                // The cityId written to the row comes from each bean, while the update and delete
                // selections use the cityId argument.
                values.put(KEY_CITYID, String.valueOf(d.getCityId()));
                values.put(KEY_DISTRICTNAME, d.getDistrictName());
                values.put(KEY_DISTRICTCODE, d.getDistrictCode());
                // The remove call both tests for the id and takes it out of the map, so a matched
                // district is updated and skipped by the later delete pass. For example, stored
                // ids {1,2,3} and incoming ids {2,4} give an update of 2, an insert of 4 and
                // deletes of 1 and 3. A duplicate id in the list is updated the first time it
                // appears and inserted the second time.
                if (PK_District.remove(d.getDistrictId()) != null) {
                    String where = KEY_CITYID + "=? and " + KEY_DISTRICTID
                            + "=?";
                    String[] whereValue = {
                            String.valueOf(cityId),
                            String.valueOf(d.getDistrictId()) };
                    operations.add(createOperationBuilder(uri,DbOperation.UPDATE)
                            .withSelection(where, whereValue)
                            .withValues(values)
                            .build());
                } else {
                    // 表中不存在当前区县则插入
                    values.put(KEY_DISTRICTID, d.getDistrictId());
                    operations.add(createOperationBuilder(uri,DbOperation.INSERT)
                            .withValues(values)
                            .build());
                }
            }
            // An empty districts list sends every stored district of the city here, so all of them
            // are deleted.
            for (long districtId : PK_District.keySet()) {
                // 删除数据库中在传入数据里不存在的区县
                String where = KEY_CITYID + "=? and " + KEY_DISTRICTID + "=?";
                String[] whereValue = { String.valueOf(cityId),
                        String.valueOf(districtId) };
                operations
                        .add(createOperationBuilder(uri,DbOperation.DELETE)
                                .withSelection(where, whereValue).build());
            }
            // Any exception, including one from a null districts list or from applyBatch, is
            // caught and leaves the result false.
            applyBatch(operations);
            PK_District.clear();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
