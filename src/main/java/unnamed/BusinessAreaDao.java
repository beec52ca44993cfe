/*
 * Singleton table DAO for BusinessAreaBean rows, built on BaseTableDao, which gets the table name
 * and the entity class through the two overrides.
 */
package unnamed;

import android.content.Context;

import logic.bean.BusinessAreaBean;
import logic.table.BusinessArea_Table;

public final class BusinessAreaDao extends BaseTableDao<BusinessAreaBean> {

    private static BusinessAreaDao instance = null;
    private static final Object lock = new Object();
    private BusinessAreaDao(Context context) {
        super(context);
    }

    /**
     * Creation happens under the lock, so concurrent first calls build one instance; later calls
     * ignore the context and return the existing one.
     */
    public static BusinessAreaDao getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new BusinessAreaDao(context);
            }
        }
        return instance;
    }

    @Override
    protected String getTableName() {
        // Builds a new table descriptor on each call just to read its configured name.
        return new BusinessArea_Table().configTableName();
    }

    @Override
    public Class<BusinessAreaBean> getEntityClass() {
        return BusinessAreaBean.class;
    }
}
