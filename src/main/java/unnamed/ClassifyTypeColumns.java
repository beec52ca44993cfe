/*
 * Column name constants for the classifytype table, read by ClassifyTypeTable.createTable;
 * BUSINESS_TYPE_ID reuses the businessTypeId name from the businesstype table.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * 分类类型表格的字段属性类
 */
public final class ClassifyTypeColumns implements BaseColumns {
    public static final String ID = "classifyId";      
    public static final String BUSINESS_TYPE_ID = "businessTypeId";         
    public static final String NAME = "classifyName";      
    public static final String STATUS = "status";       
    public static final String NOTE = "note";      
    public static final String SORT = "sort";      				
    /**
     * Assigned only by the private constructor, so no outside code creates instances.
     */
    final ClassifyTypeTable table;
    private ClassifyTypeColumns(ClassifyTypeTable table) {
        this.table = table;
    }
}
