/*
 * Column name constants for the businesstype table, read by BusinessTypeTable.createTable; the
 * private constructor leaves only these static constants usable.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * 业务类型表格的字段属性类
 */
public final class BusinessTypeColumns implements BaseColumns {
    public static final String ID = "businessTypeId";      
    public static final String NAME = "businessTypeName";         
    public static final String STATUS = "status";      
    public static final String NOTE = "note";       
    public static final String SORT = "sort";      			
    final BusinessTypeTable table;
    private BusinessTypeColumns(BusinessTypeTable table) {
        this.table = table;
    }
}
