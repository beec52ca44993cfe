/*
 * Stores collection rows, keyed by collectionId and also matched by a type and id pair, in a
 * content provider table through ContentDao helpers. It converts between beans and rows with the
 * inherited fillFromCursor, createFromCursor and toContentValues. Listing builds one bean per row,
 * and lookups check a type and id pair. syncCollections applies one batch of updates and inserts
 * against the stored ids.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.CollectionBean;

public final class CollectionDao extends ContentDao {
    private Uri uri = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.collection");
    public static CollectionDao instance;

    public CollectionDao(Context context) {
        super(context);
    }

    private static CollectionDao getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionDao(context);
        }
        return instance;
    }

    /**
     * Returns a fresh empty bean, never null, when no row matches or the query fails; otherwise
     * the bean is filled from the first matching row.
     */
    private CollectionBean findCollection(int i, long j) {
        Cursor queryRows = null;
        CollectionBean collectionBean = new CollectionBean();
        try {
            queryRows = queryRows(this.uri, null, "type=? and id=?", new String[]{String.valueOf(i), String.valueOf(j)}, null);
            if (queryRows != null && queryRows.moveToFirst()) {
                fillFromCursor(collectionBean, queryRows);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(queryRows);
        }
        return collectionBean;
    }

    public final List<CollectionBean> listCollections() {
        List<CollectionBean> arrayList = new ArrayList();
        Cursor queryRows = null;
        try {
            // Only the collectionId column is projected, so each bean is built from that column
            // alone.
            queryRows = queryRows(this.uri, new String[]{"collectionId"}, null, null, null);
            if (queryRows != null && queryRows.getCount() > 0) {
                while (queryRows.moveToNext()) {
                    arrayList.add((CollectionBean) createFromCursor(CollectionBean.class, queryRows));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(queryRows);
        }
        return arrayList;
    }

    /**
     * A failed query returns whatever ids were read before the failure, possibly none.
     */
    private List<Long> queryCollectionIds() {
        List<Long> arrayList = new ArrayList();
        Cursor queryRows = null;
        try {
            queryRows = queryRows(this.uri, new String[]{"collectionId"}, null, null, null);
            if (queryRows != null && queryRows.getCount() > 0) {
                while (queryRows.moveToNext()) {
                    arrayList.add(Long.valueOf(queryRows.getLong(queryRows.getColumnIndex("collectionId"))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(queryRows);
        }
        return arrayList;
    }

    /**
     * True only when at least one row has both the given type and id.
     */
    private boolean existsCollection(int i, long j) {
        Cursor queryRows = null;
        try {
            queryRows = queryRows(this.uri, null, "type=? and id=?", new String[]{String.valueOf(i), String.valueOf(j)}, null);
            if (queryRows == null || !queryRows.moveToFirst()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeCursor(queryRows);
        }
    }

    // Updates known collections and inserts new ones
    public final boolean syncCollections(List<CollectionBean> list) {
        ArrayList<ContentProviderOperation> arrayList = new ArrayList();
        // Ids are held in a list, so each contains check scans it; a failed lookup makes every
        // bean an insert.
        List<Long> collectionIds = queryCollectionIds();
        try {
            for (CollectionBean collectionBean : list) {
                ContentValues contentValues = toContentValues(collectionBean);
                if (collectionIds.contains(collectionBean.getCollectionId())) {
                    // The key is dropped from the update values because it already serves as the
                    // selection.
                    contentValues.remove("collectionId");
                    arrayList.add(createOperationBuilder(this.uri, DbOperation.UPDATE).withSelection("collectionId=?", new String[]{String.valueOf(collectionBean.getCollectionId())}).withValues(contentValues).build());
                } else {
                    contentValues.put("collectionId", Long.valueOf(collectionBean.getCollectionId()));
                    arrayList.add(createOperationBuilder(this.uri, DbOperation.INSERT).withValues(contentValues).build());
                }
            }
            // Stored collections missing from the list get no delete and stay as they are.
            applyBatch(arrayList);
            collectionIds.clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
