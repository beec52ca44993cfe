/*
 * Binds the business_area table to BusinessAreaBean; EntityTable builds its columns from that bean
 * and supplies all database operations.
 */
package unnamed;

import java.io.Serializable;

import logic.bean.BusinessAreaBean;

/**
 * 商圈表格创建类
 */
public class BusinessAreaTable extends EntityTable {
    
    @Override
    protected final Class<? extends Serializable> getBeanClass() {
        return BusinessAreaBean.class;
    }
    
    @Override
    public final String getTableName() {
        return "business_area";
    }
}
