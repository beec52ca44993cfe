/*
 * Stores home-page banners per city through a content provider at one fixed URI, mapping
 * BannerBean fields to the columns bannerID, cityId, createtime, imgUrl, obj and sort. Reads go
 * through queryRows and build beans row by row. Writes go through updateRows, through deleteRows,
 * or through one applyBatch of operations made by createOperationBuilder, all inherited from
 * ContentDao. replaceBannersByCity first calls getBannerIdsByCity to learn which ids already exist
 * for the city. It then turns each incoming banner into an update or an insert, and each leftover
 * id into a delete. Instances are shared through getInstance.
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

import logic.bean.BannerBean;

public final class BannerDao extends ContentDao {

    private static BannerDao instance;
    /**
     * Every query, update, insert and delete in this class targets this one banner table URI.
     */
    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.banner");

    private BannerDao(Context context) {
        super(context);
    }

    /**
     * Writes every column except bannerID, which only selects the row to change; the method
     * returns whatever updateRows returns.
     */
    private int updateBanner(BannerBean banner) {
        ContentValues values = new ContentValues();
        values.put("cityId", banner.getCityId());
        values.put("createtime", banner.getCreatetime());
        values.put("imgUrl", banner.getImgUrl());
        values.put("obj", banner.getObj());
        values.put("sort", banner.getSort());

        String where = "bannerID=?";
        String[] whereArgs = new String[] {
                String.valueOf(banner.getBannerID())
        };
        return updateRows(uri, values, where, whereArgs);
    }

    /**
     * The first call builds the shared instance; later calls reuse it and ignore the context they
     * pass.
     */
    public static BannerDao getInstance(Context context) {
        if (null == instance) {
            instance = new BannerDao(context);
        }
        return instance;
    }

    /**
     * 根据bannerId获取Banner,没数据则返回null
     */
    private BannerBean getBanner(long bannerId) {
        // Declared outside the try so that finally can hand it to closeCursor on every path,
        // including exceptions.
        Cursor cursor = null;
        try {
            String where = "bannerID=?";
            String[] whereArgs = { String.valueOf(bannerId) };

            cursor = queryRows(uri, null, where, whereArgs, null);

            // Only the first matching row is read; no rows, a null cursor or any exception all
            // fall through to return null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long bannerID = cursor.getLong(cursor.getColumnIndex("bannerID"));
                long cityId = cursor.getLong(cursor.getColumnIndex("cityId"));
                long createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                String obj = cursor.getString(cursor.getColumnIndex("obj"));
                int sort = cursor.getInt(cursor.getColumnIndex("sort"));
                // Constructor arguments run in a different order from the reads above: imgUrl, obj
                // and sort come before createtime.
                return new BannerBean(bannerID, cityId, imgUrl, obj, sort, createtime);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * 根据城市Id，获取该城市下的所有bannerId, 不排序
     */
    private HashMap<Long, Long> getBannerIdsByCity(long cityId) {
        // Used as a set: each id maps to itself, so remove() in replaceBannersByCity returns
        // non-null only for ids already in the table.
        HashMap<Long, Long> bannerIdMaps = new HashMap<Long, Long>();
        Cursor cursor = null;
        String[] whereArgs = {
                String.valueOf(cityId)
        };
        try {
            // Projects only bannerID, so column 0 below is that id.
            cursor = queryRows(uri, new String[]{"bannerID"}, "cityId = ? ", whereArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long bannerID = cursor.getLong(0);
                    bannerIdMaps.put(bannerID, bannerID);
                }
            }
        } catch (Exception e) {
            // If the query fails partway, the map holds only the ids read so far, and
            // replaceBannersByCity treats any others as new.
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return bannerIdMaps;
    }

    /**
     * 获取该城市的首页Banner,按sort升序,没数据则返回空列表
     */

    public ArrayList<BannerBean> getBannersByCity(long cityId) {

        // Returned as is when there are no rows or the query fails, so callers never get null; an
        // exception mid-loop leaves the rows read so far.
        ArrayList<BannerBean> list = new ArrayList<BannerBean>();

        Cursor cursor = null;
        try {
            String where = "cityId=?";
            String[] whereArgs = {
                String.valueOf(cityId)
            };
            // Ascending by the sort column, so the list comes back in display order, e.g. sort
            // values 1, 2, 5.
            String sort = "sort asc ";
            cursor = queryRows(uri, null, where, whereArgs, sort);

            if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<BannerBean>();
                while (cursor.moveToNext()) {
                    long bannerID = cursor.getLong(cursor.getColumnIndex("bannerID"));
                    // Overwrites the parameter with each row's own cityId.
                    cityId = cursor.getLong(cursor.getColumnIndex("cityId"));
                    long createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
                    String imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                    String obj = cursor.getString(cursor.getColumnIndex("obj"));
                    int nowsort = cursor.getInt(cursor.getColumnIndex("sort"));
                    list.add(new BannerBean(bannerID, cityId, imgUrl, obj, nowsort, createtime));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return list;
    }

    /**
     * 该城市Banner不存在的增加，存在的更新，列表中没有的删除
     * 城市以列表第一项的城市为准
     */
    public boolean replaceBannersByCity(long currentCityId, List<BannerBean> list) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        boolean result = false;
        // A null or empty list keeps currentCityId; otherwise the first banner's cityId is used
        // either way, e.g. current 5 and first item 7 gives 7, and that city's existing rows are
        // the ones that may be deleted.
        long cityId = currentCityId;
        if (list != null && !list.isEmpty()) {
            long realCityId = list.get(0).getCityId();
            cityId = realCityId == currentCityId ? currentCityId : realCityId;
        }

        // 首先获取数据库中
        HashMap<Long, Long> bannerIdMaps = getBannerIdsByCity(cityId);

        try {
            // A null list throws here inside the try, so nothing is applied and false is returned;
            // an empty list skips the loop, so every existing row of the city is deleted below.
            for (BannerBean banner : list) {
                ContentValues values = new ContentValues();
                values.put("cityId", banner.getCityId());
                values.put("createtime", banner.getCreatetime());
                values.put("imgUrl", banner.getImgUrl());
                values.put("obj", banner.getObj());
                values.put("sort", banner.getSort());
                // Removing the id both chooses UPDATE for rows that exist and leaves only the ids
                // missing from the list for deletion, e.g. table {1,2,3} and list {2,4} give
                // update 2, insert 4, delete 1 and 3. A repeated id becomes an UPDATE the first
                // time and an INSERT after that.
                if (bannerIdMaps.remove(banner.getBannerID()) != null) {
                    String whereClause = "bannerID=?";
                    String[] selectionArgs = new String[] {
                            String.valueOf(banner.getBannerID())
                    };

                    ContentProviderOperation cpo = createOperationBuilder(uri, DbOperation.UPDATE)
                            .withSelection(whereClause, selectionArgs)
                            .withValues(values)
                            .build();
                    operations.add(cpo);
                } else {
                    // Inserts need the id as a column, while updates select the row by it instead.
                    values.put("bannerID", banner.getBannerID());
                    ContentProviderOperation checkingGnb = createOperationBuilder(uri, DbOperation.INSERT).withValues(values).build();
                    operations.add(checkingGnb);
                }
            }

            // Ids still in the map exist for this city but were absent from the list.
            for (long bannerId : bannerIdMaps.keySet()) {
                String whereClause = "bannerID=?";
                String[] selectionArgs = new String[] {
                        String.valueOf(bannerId)
                };
                ContentProviderOperation cpo = createOperationBuilder(uri, DbOperation.DELETE)
                        .withSelection(whereClause, selectionArgs)
                        .build();
                operations.add(cpo);
            }
            
            // All updates, inserts and deletes go in one applyBatch call; result becomes true only
            // if that call returns without throwing.
            applyBatch(operations);
            bannerIdMaps.clear();

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据城市删除对应的Banner
     * 
     */
    public int deleteBannersByCity(long cityId) {
        // Removes every banner row of the city and returns whatever deleteRows reports.
        String where = "cityId=?";
        String[] whereArgs = new String[] {
                String.valueOf(cityId)
        };
        return deleteRows(uri, where, whereArgs);
    }

}
