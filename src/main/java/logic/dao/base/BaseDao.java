/*
 * Generic DAO over one provider table whose URI is Dao's content prefix plus the subclass's table
 * name. It maps rows to T and back by reflection through Dao's getObject and getContentValues.
 * insertOrUpdate looks up each item with its own selection, then either updates the found row by
 * its key or inserts a new row with the key column nulled. Reads return either the first match
 * (getBean) or a list with duplicates dropped (getDataBySelection). Subclasses supply getTableName
 * and getType.
 */
package logic.dao.base;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T extends IDBBean> extends Dao {
    /**
     * Evaluated while the base constructor runs, before the subclass's own fields are set, so
     * getTableName must not depend on instance fields.
     */
    protected final Uri uri = Uri.parse(content + this.getTableName());

    protected abstract String getTableName();

    public BaseDao(Context context) {
        super(context);
    }


    /**
     * 插入或更新
     *
     * @param list 对象List
     */
    public boolean insertOrUpdate(List<T> list) {
        boolean success = true;
        // Locks on this instance's uri, so batches through one DAO run one at a time. Another
        // instance parses its own Uri object and therefore has a separate lock.
        synchronized (uri) {
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
            for (T t : list) {
                if (t != null)
                    try {
                        ContentValues values = this.getContentValues(t);
                        // The existing row is found with the item's own selection, not with its
                        // key.
                        IDBBean bean = this.getBean(t.getSelection());
                        if (bean != null) {
                            // The key column is removed so the update never rewrites the key. The
                            // row is targeted by the stored row's key value; for example, a stored
                            // key of 7 gives args {"7"}.
                            values.remove(bean.getPrimaryKeyName());
                            String where = t.getPrimaryKeyName() + "=?";
                            String[] args = {String.valueOf(bean.getPrimaryKeyValue())};
                            operations.add(this.getBuilder(uri, OpeartionType.UPDATE).withSelection(where, args).withValues(values).build());
                        } else {
                            // The key column is explicitly null, so the insert supplies no key
                            // value of its own.
                            values.put(t.getPrimaryKeyName(), (String) null);
                            operations.add(this.getBuilder(uri, OpeartionType.INSERT).withValues(values).build());

                        }

                        // Each item is applied as its own one-operation batch. A failing item sets
                        // success to false, but earlier items stay written and later items are
                        // still tried.
                        this.applyBatch(operations);
                        operations.clear();
                    } catch (Exception e) {
                        Exception(e);
                        success = false;
                    }
            }
        }
        return success;
    }

    /**
     * Returns the provider's count of deleted rows. clearAll passes no selection.
     */
    public int clear(String selection, String[] selectionArgs) {
        return this.delete(uri, selection, selectionArgs);
    }

    public int clearAll() {
        return this.delete(uri, null, null);
    }


    /**
     * Returns 0 when nothing matches, so a missing row cannot be told apart from a stored key of
     * 0.
     */
    protected int getId(IDBBean.DBSelection selection) {
        IDBBean type = getBean(selection);
        return type == null ? 0 : type.getPrimaryKeyValue();
    }

    public List<T> getDataBySelection(IDBBean.DBSelection selection) {
        // add rejects any element equal to one already present, using contains and therefore T's
        // equals. Each add is a linear scan.
        List<T> list = new ArrayList<T>() {
            @Override
            public boolean add(T object) {
                if (this.contains(object)) {
                    return false;
                } else {
                    return super.add(object);
                }
            }
        };
        Cursor cursor = null;
        try {
            // A null selection reads every row; getAllData works this way.
            cursor = this.query(uri, null, selection == null ? null : selection.selection, selection == null ? null : selection.selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Each row becomes a new instance of getType() filled by setObject. If mapping
                    // throws, the loop stops, but rows already added are still returned.
                    list.add(this.getObject(this.getType(), cursor));
                }
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(cursor);
        }
        return list;
    }

    public List<T> getAllData() {
        return this.getDataBySelection(null);
    }

    public abstract Class<T> getType();

    /**
     * A null selection throws inside the try and is caught, so it yields null rather than all
     * rows.
     */
    public T getBean(IDBBean.DBSelection selection) {
        T result = null;
        Cursor cursor = null;
        try {
            cursor = this.query(uri, null, selection.selection, selection.selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = getObject(this.getType(), cursor);
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(cursor);
        }
        return result;
    }

}
