/*
 * Supplies EntityTable with PartnerBean as the bean class and "partner" as the table name; nothing
 * else is overridden.
 */
package unnamed;

import java.io.Serializable;

import logic.bean.PartnerBean;

public class PartnerBeanTable extends EntityTable {

	@Override
	protected final Class<? extends Serializable> getBeanClass() {
		return PartnerBean.class;
	}

	@Override
	public final String getTableName() {
		return "partner";
	}

}
