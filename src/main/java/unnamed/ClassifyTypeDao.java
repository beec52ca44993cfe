/*
 * Keeps classify type rows, keyed by classifyId and grouped by businessTypeId, in a content
 * provider table reached through helpers inherited from ContentDao. getInstance hands out one
 * shared instance, and the public constructor can also build others. Lookups return a bean, a list
 * or an id map, and a delete removes rows by business type. syncClassifyTypes reconciles the
 * stored ids of one business type with an incoming list in a single batch. Each method catches its
 * exceptions and turns them into null, an empty result or false, closing its cursor in a finally
 * block.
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

import logic.bean.ClassifyTypeBean;

public final class ClassifyTypeDao extends ContentDao {
    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.classifytype");
    public static ClassifyTypeDao instance;

    public ClassifyTypeDao(Context context) {
        super(context);
    }

    /**
     * Lazy: only the first call's context is used to build the shared instance.
     */
    public static ClassifyTypeDao getInstance(Context context) {
        if (instance == null) {
            instance = new ClassifyTypeDao(context);
        }
        return instance;
    }

    /**
     * Each key equals its value, the int classifyId of a row stored under the business type, so
     * the map acts as a set that syncClassifyTypes shrinks as it matches ids.
     */
    private HashMap<Integer, Integer> queryClassifyIds(int i) {
        HashMap<Integer, Integer> hashMap = new HashMap();
        Cursor queryRows = null;
        try {
            queryRows = queryRows(this.uri, new String[]{"classifyId"}, "businessTypeId=?", new String[]{String.valueOf(i)}, null);
            if (queryRows != null && queryRows.getCount() > 0) {
                while (queryRows.moveToNext()) {
                    int i2 = queryRows.getInt(0);
                    hashMap.put(Integer.valueOf(i2), Integer.valueOf(i2));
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
     * Returns a bean from the first matching row only, or null when no row matches or the query
     * throws.
     */
    public final ClassifyTypeBean findClassifyType(int i) {
        Cursor queryRows = null;
        try {
            queryRows = queryRows(this.uri, null, "classifyId=?", new String[]{String.valueOf(i)}, null);
            if (queryRows == null || queryRows.getCount() <= 0) {
                return null;
            }
            queryRows.moveToFirst();
            // Constructor order is id, name, business type, status, note, sort.
            return new ClassifyTypeBean(queryRows.getInt(queryRows.getColumnIndex("classifyId")), queryRows.getString(queryRows.getColumnIndex("classifyName")), queryRows.getInt(queryRows.getColumnIndex("businessTypeId")), queryRows.getInt(queryRows.getColumnIndex("status")), queryRows.getString(queryRows.getColumnIndex("note")), queryRows.getInt(queryRows.getColumnIndex("sort")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeCursor(queryRows);
        }
    }

    /**
     * classifyId is left out of the values and used only in the selection; returns the updated row
     * count.
     */
    private int updateClassifyType(ClassifyTypeBean classifyTypeBean) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("businessTypeId", Integer.valueOf(classifyTypeBean.getBusinessTypeId()));
        contentValues.put("classifyName", classifyTypeBean.getClassifyName());
        contentValues.put("note", classifyTypeBean.getNote());
        contentValues.put("sort", Integer.valueOf(classifyTypeBean.getSort()));
        contentValues.put("status", Integer.valueOf(classifyTypeBean.getStatus()));
        return updateRows(this.uri, contentValues, "classifyId=?", new String[]{String.valueOf(classifyTypeBean.getClassifyId())});
    }

    private ArrayList<ClassifyTypeBean> listClassifyTypesByBusinessType(int i) {
        ArrayList<ClassifyTypeBean> arrayList = new ArrayList();
        Cursor queryRows = null;
        try {
            // No sort order is passed, so rows come back in the provider's default order.
            queryRows = queryRows(this.uri, null, "businessTypeId=?", new String[]{String.valueOf(i)}, null);
            if (queryRows != null && queryRows.getCount() > 0) {
                arrayList = new ArrayList();
                while (queryRows.moveToNext()) {
                    int i3 = queryRows.getInt(queryRows.getColumnIndex("classifyId"));
                    String string = queryRows.getString(queryRows.getColumnIndex("classifyName"));
                    int i4 = queryRows.getInt(queryRows.getColumnIndex("businessTypeId"));
                    int i2 = queryRows.getInt(queryRows.getColumnIndex("status"));
                    String string2 = queryRows.getString(queryRows.getColumnIndex("note"));
                    int i5 = queryRows.getInt(queryRows.getColumnIndex("sort"));
                    arrayList.add(new ClassifyTypeBean(i3, string, i4, i2, string2, i5));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(queryRows);
        }
        return arrayList;
    }

    // A business type of 0 or -1 deletes all rows
    private int deleteByBusinessType(int i) {
        String[] strArr = new String[]{String.valueOf(i)};
        // Example: i = 5 gives the selection businessTypeId=? with argument "5"; i = 0 or -1
        // passes null for both selection and arguments to deleteRows.
        String str = (i == 0 || i == -1) ? null : "businessTypeId=?";
        if (((i == 0 ? 1 : 0) | (i == -1 ? 1 : 0)) != 0) {
            strArr = null;
        }
        return deleteRows(this.uri, str, strArr);
    }

    // Updates known types, inserts new ones and deletes those of the business type no longer in the list
    public boolean syncClassifyTypes(int i, List<ClassifyTypeBean> list) {
        ArrayList<ContentProviderOperation> arrayList = new ArrayList();
        // A failed lookup leaves this map empty, so every list entry is inserted and nothing is
        // deleted.
        HashMap<Integer, Integer> classifyIds = queryClassifyIds(i);
        try {
            ContentValues contentValues;
            for (ClassifyTypeBean classifyTypeBean : list) {
                contentValues = new ContentValues();
                // businessTypeId is taken from each bean rather than from i.
                contentValues.put("businessTypeId", Integer.valueOf(classifyTypeBean.getBusinessTypeId()));
                contentValues.put("classifyName", classifyTypeBean.getClassifyName());
                contentValues.put("note", classifyTypeBean.getNote());
                contentValues.put("sort", Integer.valueOf(classifyTypeBean.getSort()));
                contentValues.put("status", Integer.valueOf(classifyTypeBean.getStatus()));
                // An id found in the map is removed from it and queued as an update; otherwise
                // classifyId is added to the values and an insert is queued. Example: stored {10,
                // 11} and list {11, 12} give an update for 11 and an insert for 12, and leave
                // {10}.
                if (classifyIds.remove(Integer.valueOf(classifyTypeBean.getClassifyId())) != null) {
                    arrayList.add(createOperationBuilder(this.uri, DbOperation.UPDATE).withSelection("classifyId=?", new String[]{String.valueOf(classifyTypeBean.getClassifyId())}).withValues(contentValues).build());
                } else {
                    contentValues.put("classifyId", Integer.valueOf(classifyTypeBean.getClassifyId()));
                    arrayList.add(createOperationBuilder(this.uri, DbOperation.INSERT).withValues(contentValues).build());
                }
            }
            // Remaining ids belong to the business type but were absent from the list, so each is
            // deleted; in the example, 10.
            for (Integer intValue : classifyIds.keySet()) {
                arrayList.add(createOperationBuilder(this.uri, DbOperation.DELETE).withSelection("classifyId=?", new String[]{String.valueOf(intValue.intValue())}).build());
            }
            // The whole set runs in one applyBatch call; any exception while building or applying
            // it returns false.
            applyBatch(arrayList);
            classifyIds.clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
