/*
 * Supplies BaseDao with IndexBean as its element type and with the table name configured by
 * IndexBean_Table, exposed as one instance created under a static lock.
 */
package logic.dao;

import android.content.Context;

import logic.bean.IndexBean;
import logic.dao.base.BaseDao;
import logic.table.IndexBean_Table;

public class IndexBeanDao extends BaseDao<IndexBean> {
	private static IndexBeanDao dao;
	private static final Object obj = new Object();

	private IndexBeanDao(Context context) {
		super(context);
	}

	/**
	 * The lock makes sure that concurrent first calls create only one instance.
	 */
	public static IndexBeanDao getInstance(Context context) {
		synchronized (obj) {
			if (dao == null) {
				dao = new IndexBeanDao(context);
			}
		}
		return dao;
	}
	
	@Override
	public Class<IndexBean> getType() {
		return IndexBean.class;
	}
	
	@Override
	protected String getTableName() {
		return new IndexBean_Table().configTableName();
	}
}
