/*
 * Gives BaseTableDao the IndexBean entity class and the table name configured by IndexBean_Table,
 * through one lazily created shared instance.
 */
package unnamed;

import android.content.Context;

import logic.bean.IndexBean;
import logic.table.IndexBean_Table;

/**
 * IndexBean 的数据库访问对象
 */
public final class IndexStore extends BaseTableDao<IndexBean> {

    private static IndexStore instance;
    private static final Object lock = new Object();

    private IndexStore(Context context) {
        super(context);
    }

    public static IndexStore getInstance(Context context) {
        // Creation is guarded by lock, so concurrent first calls build only one instance.
        synchronized(lock){
            if (instance == null) {
                instance = new IndexStore(context);
            }
        }
        return instance;
    }

    @Override
    public final Class<IndexBean> getEntityClass() {
        return IndexBean.class;
    }

    @Override
    protected final String getTableName() {
        return new IndexBean_Table().configTableName();
    }

}
