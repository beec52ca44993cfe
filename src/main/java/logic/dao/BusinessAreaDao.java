/*
 * Gives access to business-area records through the generic BaseDao, supplying the bean class and
 * the table name from BusinessArea_Table. getInstance creates the single shared instance under a
 * static lock, so concurrent first calls build only one.
 */
package logic.dao;

import android.content.Context;

import logic.bean.BusinessAreaBean;
import logic.dao.base.BaseDao;
import logic.table.BusinessArea_Table;

public class BusinessAreaDao extends BaseDao<BusinessAreaBean> {
	
	private BusinessAreaDao(Context context){
		super(context);
	}
	
	private static BusinessAreaDao dao=null;
	public static BusinessAreaDao getInstance(Context context){
		synchronized(obj){
			if(dao==null){
				dao=new BusinessAreaDao(context);
			}
		}
		return dao;
	}
	
	private static final Object obj=new Object();
	
	@Override
	public Class<BusinessAreaBean> getType() {
		return BusinessAreaBean.class;
	}

	@Override
	protected String getTableName() {
		return new BusinessArea_Table().configTableName();
	}
}
