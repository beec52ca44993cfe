/*
 * Supplies EntityTable with IndexBean as the bean class and "index_bean" as the table name;
 * nothing else is overridden.
 */
package unnamed;

import java.io.Serializable;

import logic.bean.IndexBean;

public class IndexBeanTable extends EntityTable {

	@Override
	protected final Class<? extends Serializable> getBeanClass() {
		return IndexBean.class;
	}

	@Override
	public final String getTableName() {
		return "index_bean";
	}


}
