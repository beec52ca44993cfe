/*
 * Reads and writes classify rows, each keyed by classifyId and grouped by cityId, through one
 * content provider URI using query, update, delete and batch helpers inherited from ContentDao.
 * getInstance hands out a single shared instance. Listing by city returns beans ordered by the
 * sort column. Syncing a city compares the ids already stored for it with an incoming list, then
 * applies one batch of updates, inserts and deletes. Each method catches its own exceptions and
 * falls back to an empty result, null or false, and closes its cursor in a finally block.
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

import logic.bean.ClassifyBean;

public final class ClassifyDao extends ContentDao {
    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.classify");
    private static ClassifyDao instance = null;

    private ClassifyDao(Context context) {
        super(context);
    }

    /**
     * The first call builds the instance with its context; later calls return that same instance
     * and ignore the context they pass.
     */
    public static ClassifyDao getInstance(Context context) {
        if (instance == null) {
            instance = new ClassifyDao(context);
        }
        return instance;
    }

    /**
     * Builds a map whose key and value are both the classifyId of a row stored for the city, so it
     * serves as a set that syncClassifies shrinks as it matches ids. A failed query yields an
     * empty or partly filled map.
     */
    private HashMap<Long, Long> queryClassifyIds(long j) {
        HashMap<Long, Long> hashMap = new HashMap();
        String[] strArr = new String[]{String.valueOf(j)};
        Cursor queryRows = null;
        try {
            queryRows = queryRows(uri, new String[]{"classifyId"}, "cityId = ? ", strArr, null);
            if (queryRows != null && queryRows.getCount() > 0) {
                while (queryRows.moveToNext()) {
                    long j2 = queryRows.getLong(0);
                    hashMap.put(Long.valueOf(j2), Long.valueOf(j2));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(queryRows);
        }
        return hashMap;
    }

    /**
     * Reads only the first matching row and maps its columns into the ClassifyBean constructor in
     * the order id, city, image URL, name, obj, sort. Returns null when no row matches or the
     * query throws.
     */
    private ClassifyBean findClassify(long j) {
        Cursor queryRows = null;
        try {
            queryRows = queryRows(uri, null, "classifyId=?", new String[]{String.valueOf(j)}, null);
            if (queryRows != null && queryRows.getCount() > 0) {
                queryRows.moveToFirst();
                return new ClassifyBean(queryRows.getLong(queryRows.getColumnIndex("classifyId")), queryRows.getLong(queryRows.getColumnIndex("cityId")), queryRows.getString(queryRows.getColumnIndex("imgUrl")), queryRows.getString(queryRows.getColumnIndex("name")), queryRows.getString(queryRows.getColumnIndex("obj")), queryRows.getInt(queryRows.getColumnIndex("sort")));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeCursor(queryRows);
        }
    }

    /**
     * Writes every bean field except classifyId, which only selects the row; the result is the row
     * count from updateRows.
     */
    private int updateClassify(ClassifyBean classifyBean) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("cityId", Long.valueOf(classifyBean.getCityId()));
        contentValues.put("imgUrl", classifyBean.getImgUrl());
        contentValues.put("name", classifyBean.getName());
        contentValues.put("obj", classifyBean.getObj());
        contentValues.put("sort", Integer.valueOf(classifyBean.getSort()));
        return updateRows(uri, contentValues, "classifyId=?", new String[]{String.valueOf(classifyBean.getClassifyId())});
    }

    public final ArrayList<ClassifyBean> listClassifiesByCity(long j) {
        // An empty duplicate-free list is returned when nothing was found or the query failed
        ArrayList<ClassifyBean> uniqueClassifyList = new UniqueClassifyList(this);
        Cursor queryRows = null;
        try {
            queryRows = queryRows(this.uri, null, "cityId=?", new String[]{String.valueOf(j)}, "sort");
            if (queryRows != null && queryRows.getCount() > 0) {
                // Once rows exist, the list is replaced by a plain ArrayList, so repeated beans
                // from the rows are all kept.
                uniqueClassifyList = new ArrayList();
                while (queryRows.moveToNext()) {
                    uniqueClassifyList.add(new ClassifyBean(queryRows.getLong(queryRows.getColumnIndex("classifyId")), queryRows.getLong(queryRows.getColumnIndex("cityId")), queryRows.getString(queryRows.getColumnIndex("imgUrl")), queryRows.getString(queryRows.getColumnIndex("name")), queryRows.getString(queryRows.getColumnIndex("obj")), queryRows.getInt(queryRows.getColumnIndex("sort"))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(queryRows);
        }
        return uniqueClassifyList;
    }

    // Updates known classifies, inserts new ones and deletes those of the city no longer in the list
    public final boolean syncClassifies(long j, List<ClassifyBean> list) {
        ArrayList<ContentProviderOperation> arrayList = new ArrayList();
        // If this lookup fails the map is empty, so every bean in the list becomes an insert and
        // no deletes are queued.
        HashMap<Long, Long> classifyIds = queryClassifyIds(j);
        try {
            ContentValues contentValues;
            for (ClassifyBean classifyBean : list) {
                contentValues = new ContentValues();
                // The cityId written comes from each bean, not from j.
                contentValues.put("cityId", Long.valueOf(classifyBean.getCityId()));
                contentValues.put("imgUrl", classifyBean.getImgUrl());
                contentValues.put("name", classifyBean.getName());
                contentValues.put("obj", classifyBean.getObj());
                contentValues.put("sort", Integer.valueOf(classifyBean.getSort()));
                // remove returns non-null only for ids already stored for the city, which both
                // picks UPDATE and takes the id out of the map. Example: stored ids {1, 2, 3} and
                // list ids {2, 4} give an update for 2 and an insert for 4, and leave {1, 3} in
                // the map.
                if (classifyIds.remove(Long.valueOf(classifyBean.getClassifyId())) != null) {
                    arrayList.add(createOperationBuilder(this.uri, DbOperation.UPDATE).withSelection("classifyId=?", new String[]{String.valueOf(classifyBean.getClassifyId())}).withValues(contentValues).build());
                } else {
                    contentValues.put("classifyId", Long.valueOf(classifyBean.getClassifyId()));
                    arrayList.add(createOperationBuilder(this.uri, DbOperation.INSERT).withValues(contentValues).build());
                }
            }
            // Ids still in the map were stored for the city but absent from the list, so each gets
            // a delete; in the example above, 1 and 3.
            for (Long longValue : classifyIds.keySet()) {
                arrayList.add(createOperationBuilder(this.uri, DbOperation.DELETE).withSelection("classifyId=?", new String[]{String.valueOf(longValue.longValue())}).build());
            }
            // All operations run in one batch; any exception while building or applying them
            // returns false.
            applyBatch(arrayList);
            classifyIds.clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final int deleteByCity(long j) {
        return deleteRows(this.uri, "cityId=?", new String[]{String.valueOf(j)});
    }
}
