/*
 * Supplies only the table name business_area and the bean type BusinessAreaBean to
 * AbstractBaseTable.
 */
package logic.table;

import java.io.Serializable;

import logic.bean.BusinessAreaBean;

public class BusinessArea_Table extends AbstractBaseTable{
	
	@Override
	public String configTableName() {
		return "business_area";
	}
	
	@Override
	protected Class<? extends Serializable> getType() {
		return BusinessAreaBean.class;
	}
	
}
