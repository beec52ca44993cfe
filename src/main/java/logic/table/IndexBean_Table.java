/*
 * Supplies AbstractBaseTable with the table name index_bean and IndexBean as the row type.
 */
package logic.table;

import java.io.Serializable;

import logic.bean.IndexBean;

public class IndexBean_Table extends AbstractBaseTable {

	@Override
	public String configTableName() {
		return "index_bean";
	}

	@Override
	protected Class<? extends Serializable> getType() {
		return IndexBean.class;
	}

}
