/*
 * Gives access to the partner table by supplying the table name and entity class that the generic
 * BaseTableDao base type asks for through these overrides, and hands out one shared instance.
 */
package unnamed;

import android.content.Context;

import logic.bean.PartnerBean;
import logic.table.Partner_Table;

public final class PartnerStore extends BaseTableDao<PartnerBean> {

    private static PartnerStore instance;
    private static final Object lock = new Object();

    private PartnerStore(Context context) {
        super(context);
    }

    public static PartnerStore getInstance(Context context) {
        // Creation is guarded by a lock so concurrent first calls build only one instance; the
        // first caller's context is the one kept.
        synchronized (lock) {
            if (instance == null) instance = new PartnerStore(context);
        }

        return instance;
    }

    @Override
    protected final String getTableName() {
        // Builds a new Partner_Table on each call and takes the table name from its
        // configTableName.
        return new Partner_Table().configTableName();
    }


    @Override
    public final Class<PartnerBean> getEntityClass() {
        return PartnerBean.class;
    }

}
