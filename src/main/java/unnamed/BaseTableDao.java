/*
 * Gives each table DAO a shared set of operations over one content-provider URI built from the
 * subclass's table name: reading rows into entity objects, saving entities as insert-or-update,
 * and deleting rows. Reads go through queryBy or findFirst, which query that URI, turn each cursor
 * row into an instance of getEntityClass(), and close the cursor in a finally block. saveAll looks
 * up each entity with findFirst before choosing between an update and an insert. Query errors are
 * printed and come back as empty or null results rather than being thrown.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseTableDao
 *
 *
 * @param <T>
 */
public abstract class BaseTableDao<T extends DbEntity> extends ContentDao {

    /**
     * uri
     */
    protected final Uri uri = Uri.parse(
            "content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food." + getTableName());

    /**
     * @param context
     */
    public BaseTableDao(Context context) {
        // The uri field is initialised right after this call returns and before any subclass field
        // initialiser or constructor body runs, so getTableName() must give its name without
        // relying on subclass instance state.
        super(context);
    }

    /**
     * 由selection判断是否存在这个实体对象
     *
     * @param where
     * @return
     */
    private int countBy(DbSelection where) {
        T entity = findFirst(where);
        return (entity == null ? 0 : entity.getPrimaryKeyValue());

    }


    /**
     * 获取选择中符合要求的第一个
     *
     * @param where
     * @return
     */
    private T findFirst(DbSelection where) {
        T result = null;
        Cursor cursor = null;
        try {
            // A null projection and sort order return every column in the provider's default
            // order; only the first row is used.
            cursor = queryRows(uri, null, where.selection, where.selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                result = createFromCursor(getEntityClass(), cursor);
            }
        } catch (Exception ex) {
            // Any failure, whether in the query or in building the entity, is printed and the
            // method returns null, the same result as no match.
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return result;
    }


    /**
     * 查询所有结果
     *
     * @return
     */
    private List<T> findAll() {
        return queryBy(null);
    }


    /**
     * 删除按照selection
     *
     * @param selection
     * @param selectionArgs
     * @return
     */
    public final int deleteWhere(String selection, String[] selectionArgs) {
        // Returns the count reported by deleteRows; a null selection removes every row, as clear()
        // does.
        return deleteRows(uri, selection, selectionArgs);
    }

    /**
     * 获取当前表对应的DbEntity的Class对象
     *
     * @return
     */
    public abstract Class<T> getEntityClass();

    /**
     * 查询
     *
     * @param where
     * @return
     */
    public final List<T> queryBy(DbSelection where) {
        // Collecting into UniqueEntityList drops any row whose entity equals one already added, so
        // the list can be shorter than the cursor.
        List<T> results = new UniqueEntityList(this);
        Cursor cursor = null;

        try {
            // A null where queries the whole table.
            cursor = queryRows(uri, null,
                    where == null ? null : where.selection,
                    where == null ? null : where.selectionArgs, null);

            // 遍历
            if (cursor != null && cursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so moveToNext visits every row
                // starting with the first.
                while (cursor.moveToNext()) {
                    results.add(createFromCursor(getEntityClass(), cursor));
                }
            }

        } catch (Exception ex) {
            // After an error the rows read so far are still returned.
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return results;
    }


    /**
     * 保存一些对象
     *
     * @param list
     * @return
     */
    public final boolean saveAll(List<T> list) {
        boolean success = true;
        // uri is an instance field, so this lock only serialises saveAll calls on the same DAO
        // object.
        synchronized (uri) {

            // 缓存切面
            final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
            T _temp;

            for (T entity : list) {
                try {
                    if (entity == null) {
                        continue;
                    }

                    ContentValues values = toContentValues(entity);
                    // findFirst returns null on a query error as well as on no match, so in either
                    // case the entity is inserted as new.
                    _temp = findFirst(entity.getSelection());
                    if (_temp != null) {
                        // 更新
                        values.remove(_temp.getPrimaryKeyName());
                        // The update targets the existing row by its stored key value, and that
                        // key was just removed from the values so it is not rewritten.
                        String[] selectionArgs = {String.valueOf(_temp.getPrimaryKeyValue())};
                        ops.add(createOperationBuilder(uri, DbOperation.UPDATE)
                                .withSelection(entity.getPrimaryKeyName() + "=?", selectionArgs)
                                .withValues(values)
                                .build());

                    } else {
                        // 插入: the entity keeps its own key (e.g. eatId); an autoincrement key
                        // marked with ColumnInfo is already left null by toContentValues.
                        ops.add(createOperationBuilder(uri, DbOperation.INSERT)
                                .withValues(values)
                                .build());

                    }
                    // Each entity is applied in its own batch and the list cleared, so a failure
                    // skips only that entity; earlier ones stay written and the method returns
                    // false.
                    applyBatch(ops);
                    ops.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The remaining entities are still processed; only the return value records
                    // the failure.
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * 获取表名称，必须在子类实现
     *
     * @return
     */
    protected abstract String getTableName();

    public final int clear() {
        // Null selection and arguments delete every row of the table.
        return deleteRows(uri, null, null);
    }

}
