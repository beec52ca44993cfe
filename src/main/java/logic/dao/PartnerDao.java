/*
 * Supplies BaseDao with PartnerBean as its element type and with the Partner_Table name, exposed
 * as one instance created under a static lock.
 */
package logic.dao;

import android.content.Context;

import logic.bean.PartnerBean;
import logic.dao.base.BaseDao;
import logic.table.Partner_Table;

public class PartnerDao extends BaseDao<PartnerBean> {
	private static PartnerDao dao;
	private static final Object obj = new Object();

	private PartnerDao(Context context) {
		super(context);
	}

	/**
	 * Synchronising on obj keeps concurrent first calls from creating two instances.
	 */
	public static PartnerDao getInstance(Context context) {
		synchronized (obj) {
			if (dao == null) {
				dao = new PartnerDao(context);
			}
		}
		return dao;
	}
	
	@Override
	public Class<PartnerBean> getType() {
		return PartnerBean.class;
	}

	@Override
	protected String getTableName() {
		return new Partner_Table().configTableName();
	}
}
