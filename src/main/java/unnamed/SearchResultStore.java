/*
 * Stores search keywords in a content-provider table, one row per key and type, each stamped with
 * the time it was last saved. queryByType reads one type's rows newest first into a
 * SearchResultList, and that list's case-insensitive key check lets saveResults decide for each
 * bean between updating the matching row and inserting a new one; findMatch then supplies the
 * matching row's _id. loadByKey reads a single row by exact key.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.SearchResultBean;

/**
 * 搜索历史
 *
 */
public final class SearchResultStore extends ContentDao {

    /**
     * instance
     */
    public static SearchResultStore instance;
    /**
     * uri for search table
     */
    public Uri searchUri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.search_result");

    public SearchResultStore(Context context) {
        super(context);
    }

    /**
     * 单例模式获取实例
     *
     * @return
     */
    private static SearchResultStore getInstance(Context context) {
        if (instance == null) {
            instance = new SearchResultStore(context);
        }
        return instance;
    }

    /**
     * 根据key查询
     *
     * @param key
     * @return
     */
    private SearchResultBean loadByKey(String key) {

        Cursor cursor = null;
        // An empty bean is returned when no row matches or the query fails, so this method never
        // returns null.
        SearchResultBean result = new SearchResultBean();
        try {
            // The key is matched exactly here, unlike the case-insensitive comparisons used when
            // saving.
            cursor = queryRows(searchUri, null, "key=?", new String[]{key}, null);
            // 遍历
            if (cursor != null && cursor.moveToFirst()) {
                fillFromCursor(result, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * 从list中匹配
     *
     * @param bean
     * @param list
     * @return
     */
    private static SearchResultBean findMatch(SearchResultBean bean, List<SearchResultBean> list) {
        if (list == null || list.isEmpty() || bean == null)
            return null;
        for (int i = 0, len = list.size(); i < len; i++) {
            // The first key equal ignoring case wins; in a list read by queryByType that is the
            // most recently saved such row.
            if (bean.getKey().equalsIgnoreCase(list.get(i).getKey()))
                return list.get(i);
        }
        return null;
    }


    /**
     * 保存关键字
     *
     * @param key
     * @return
     */
    private boolean saveOne(String key, int type) {
        List<SearchResultBean> results = new ArrayList<SearchResultBean>();
        // Wraps the key in a one-item list so it takes the same update-or-insert path as
        // saveResults.
        results.add(new SearchResultBean(key, type));
        return saveResults(results, type);
    }

    private int countByType(int type) {
        return deleteRows(searchUri, "type=?", new String[]{"0"});
    }


    /**
     * 由key查询id
     *
     * @param key
     * @return
     */
    private int getIdByKey(String key) {
        SearchResultBean result = loadByKey(key);
        return (result == null ? 0 : result.getId());
    }

    /**
     * 由键值来查询结果
     *
     * @param type
     * @return
     */
    public final List<SearchResultBean> queryByType(int type) {
        Cursor cursor = null;
        SearchResultList results = new SearchResultList(this, type);
        try {
            cursor = queryRows(searchUri, null, "type=?",
                    new String[]{String.valueOf(type)}, " time desc ");
            if (cursor != null) {
                // 如果有返回结果，则查询出来的结果有多个
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        results.add(createFromCursor(SearchResultBean.class, cursor));
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed and the rows read so far, possibly none, are returned.
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return results;
    }

    /**
     * 保存搜索结果
     *
     * @param list
     */
    public final boolean saveResults(List<SearchResultBean> list, int type) {
        boolean result = true;

        // buffer
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // Stored rows of this type are read once before the loop, so two beans in the list whose
        // keys match ignoring case both become inserts when no such row existed yet.
        List<SearchResultBean> matchList = queryByType(type);

        try {
            // don't forget: add time!
            for (SearchResultBean bean : list) {
                ContentValues values = toContentValues(bean);
                // Every bean, new or updated, gets the current time, which is the column
                // queryByType sorts on.
                values.put("time", System.currentTimeMillis());

                // contains compares against this call's type, not the list element's, so a bean
                // whose own type differs from type is inserted. Example: saving key "Pizza" with
                // type 1 while a type-1 row "pizza" has _id 7 gives an update of row 7 with a
                // fresh time.
                if (matchList.contains(bean)) {
                    // _id is removed so the update never rewrites the key; the row is chosen by
                    // the id of the matching stored row of this type.
                    values.remove("_id");
                    operations.add(createOperationBuilder(searchUri, DbOperation.UPDATE)
                            .withSelection("_id=?", new String[]{String.valueOf(findMatch(bean, matchList).getId())})
                            .withValues(values)
                            .build());
                } else {
                    // Putting _id as null overwrites any id copied from the bean, so the insert
                    // does not reuse it.
                    values.put("_id", (String) null);
                    operations.add(createOperationBuilder(searchUri, DbOperation.INSERT)
                            .withValues(values)
                            .build());
                }
            }

            // All inserts and updates are sent as one batch; if it throws, the method returns
            // false.
            applyBatch(operations);
        } catch (Exception ex) {
            // 出现了错误
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}
