/*
 * Stores recommendation rows in a content provider table, keyed by recommendId and grouped by a
 * cityId column. The public methods come in pairs: one adds cityIdOffset to the caller's city id
 * and then calls its partner, and the partner uses the cityId exactly as given. replaceRecommends
 * reads the ids already stored for a city, then sends one batch that updates known ids and inserts
 * new ones. One shared instance is created lazily by getInstance.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendBean;

public final class RecommendStore extends ContentDao {

    /**
     * Content URI of the recommendation table, used by every query, batch operation and delete
     * here.
     */
    private Uri recommendUri2;
    private static RecommendStore instance;
    /**
     * The stored cityId is the caller's city id plus 1000000. For example, city 21 is stored as
     * 1000021. saveRecommends, getCityRecommends and deleteByCity add the offset.
     * getRecommendsByCity, replaceRecommends and deleteRecommendsByCity take the stored value as
     * given.
     */
    private static long cityIdOffset = 1000000L;

    private RecommendStore(Context context) {
        super(context);
        recommendUri2 = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/"
                                          + "food.recommend");
    }

    public static RecommendStore getInstance(Context context) {
        // Created on the first call; later calls return the same object whatever context they
        // pass.
        if (instance == null) instance = new RecommendStore(context);
        return instance;
    }

    /**
     * Returns a bean built from the first row with the given recommendId, or null when no row
     * matches or the query fails.
     */
    private RecommendBean getRecommendById(int recommendId) {
        Cursor cursor = null;
        RecommendBean r = null;
        try {
            cursor = queryRows(recommendUri2, null, "recommendId=?",
                               new String[]{String.valueOf(recommendId)}, null);

            if ((cursor != null) && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int recommendId2 = cursor.getInt(cursor.getColumnIndex("recommendId"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));

                String obj = cursor.getString(cursor.getColumnIndex("obj"));
                String objex = cursor.getString(cursor.getColumnIndex("objex"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String note = cursor.getString(cursor.getColumnIndex("note"));
                int sort = cursor.getInt(cursor.getColumnIndex("sort"));
                long cityId = cursor.getLong(cursor.getColumnIndex("cityId"));
                r = new RecommendBean(recommendId2, imgUrl, obj, name, note, sort, cityId, objex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return r;
    }

    /**
     * Collects the recommendIds stored under this exact cityId value, with no offset added; a
     * failure yields an empty list, which makes replaceRecommends queue every bean as an insert.
     */
    private List<Integer> getRecommendIds(long cityId) {
        Cursor cursor = null;
        List<Integer> ids = new ArrayList<Integer>();

        try {
            cursor = queryRows(recommendUri2, new String[] {"recommendId"}, "cityId=?",
                               new String[]{String.valueOf(cityId)}, null);
            if ((cursor != null) && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int recommendId2 = cursor.getInt(0);
                    ids.add(recommendId2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return ids;
    }

    public final ArrayList<RecommendBean> getCityRecommends(long cityId) {
        // For example, city 5 is looked up under the stored value 1000005.
        return getRecommendsByCity(cityId + cityIdOffset);
    }

    /**
     * Returns the city's rows ordered by the sort column ascending; no rows or an exception gives
     * an empty list, never null.
     */
    public final ArrayList<RecommendBean> getRecommendsByCity(long cityId) {
        Cursor cursor = null;
        RecommendBean r = null;
        ArrayList<RecommendBean> rList = new ArrayList<RecommendBean>();
        try {
            cursor = queryRows(recommendUri2, null, "cityId=?",
                               new String[]{String.valueOf(cityId)}, "sort asc ");

            if ((cursor != null) && cursor.getCount() > 0) {
                rList = new ArrayList<RecommendBean>();
                while (cursor.moveToNext()) {
                    int recommendId2 = cursor.getInt(cursor.getColumnIndex("recommendId"));
                    String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                    String obj = cursor.getString(cursor.getColumnIndex("obj"));
                    String objex = cursor.getString(cursor.getColumnIndex("objex"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String note = cursor.getString(cursor.getColumnIndex("note"));
                    int sort = cursor.getInt(cursor.getColumnIndex("sort"));
                    long cityId2 = cursor.getLong(cursor.getColumnIndex("cityId"));
                    r = new RecommendBean(recommendId2, imgUrl, obj, name, note, sort, cityId2, objex);
                    rList.add(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return rList;
    }

    /**
     * Rewrites the cityId of each caller-owned bean to the offset value before delegating, so the
     * beans stay changed after the call returns.
     */
    public final boolean saveRecommends(long cityId, List<RecommendBean> data) {

        for (RecommendBean rec : data) {
            rec.setCityId(cityId + cityIdOffset);
        }

        return replaceRecommends(cityId + cityIdOffset, data);
    }

    /**
     * Updates the stored rows whose recommendId appears in data and inserts the rest, all in one
     * applyBatch call; stored rows for the city that are absent from data are kept, not deleted.
     * For example, stored ids {7, 8} and data ids 8 and 9 give an update for 8, an insert for 9,
     * and row 7 unchanged. Returns false only when the batch throws.
     */
    public final boolean replaceRecommends(long cityId, List<RecommendBean> data) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        List<Integer> ids = getRecommendIds(cityId);
        boolean _b_success = true;

        try {
            for (RecommendBean rec : data) {
                // Every bean is given the cityId being replaced, so the rows written all belong to
                // that city.
                rec.setCityId(cityId);
                ContentValues values = new ContentValues();
                values.put("cityId", rec.getCityId());
                values.put("imgUrl", rec.getImgUrl());
                values.put("name", rec.getName());
                values.put("note", rec.getNote());
                values.put("obj", rec.getObj());
                values.put("objex", rec.getObjex());
                values.put("sort", rec.getSort());

                // The match is checked only against ids stored under this city, so an id stored
                // under a different city takes the insert branch.
                if (ids.contains(rec.getRecommendId())) {
                    operations.add(createOperationBuilder(recommendUri2, DbOperation.UPDATE).withSelection("recommendId=?", new String[] { String.valueOf(rec.getRecommendId())}).withValues(values).build());
                } else {
                    // recommendId is written only on insert; updates find the row through the
                    // selection on recommendId instead.
                    values.put("recommendId", rec.getRecommendId());
                    operations.add(createOperationBuilder(recommendUri2, DbOperation.INSERT).withValues(values).build());
                }
            }

            applyBatch(operations);

            ids.clear();
            ids = null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return _b_success;
    }

    /**
     * Writes cityId exactly as the bean holds it, with no offset, and leaves the objex column
     * untouched; returns the updated row count.
     */
    private int updateRecommend(RecommendBean bean) {
        ContentValues values = new ContentValues();
        values.put("cityId", bean.getCityId());
        values.put("imgUrl", bean.getImgUrl());
        values.put("name", bean.getName());
        values.put("note", bean.getNote());
        values.put("obj", bean.getObj());
        values.put("sort", bean.getSort());
        return updateRows(recommendUri2, values, "recommendId=?", new String[]{String.valueOf(bean.getRecommendId())});
    }

    public final int deleteByCity(long cityId) {
        // Adds the offset, so it removes the rows written by saveRecommends for this city, and
        // returns the number removed.
        return deleteRows(recommendUri2, "cityId=?", new String[]{String.valueOf(cityId + cityIdOffset)});
    }

    public final int deleteRecommendsByCity(long cityId) {
        // Deletes by the cityId value as given, matching rows written by replaceRecommends with
        // that value.
        return deleteRows(recommendUri2, "cityId=?", new String[]{String.valueOf(cityId)});
    }
}
