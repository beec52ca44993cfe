/*
 * Supplies AbstractBaseTable with the table name partner and PartnerBean as the row type.
 */
package logic.table;

import java.io.Serializable;

import logic.bean.PartnerBean;

public class Partner_Table extends AbstractBaseTable {

	@Override
	public String configTableName() {
		return "partner";
	}

	@Override
	protected Class<? extends Serializable> getType() {
		return PartnerBean.class;
	}

}
