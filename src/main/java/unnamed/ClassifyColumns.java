/*
 * Column name constants for the classify table, read by ClassifyTable.createTable; CITY_ID uses
 * the same cityId text as the city table's key column.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * 分类表格的字段属性类
 */
public final class ClassifyColumns implements BaseColumns {
    public static final String ID = "classifyId";     //分类ID
    public static final String CITY_ID = "cityId";        //城市ID
    public static final String IMG_URL = "imgUrl";     //图片URL
    public static final String NAME = "name";     //名称
    public static final String OBJ = "obj";
    public static final String SORT = "sort";       //排序字段
    final ClassifyTable table;
    private ClassifyColumns(ClassifyTable table) {
        this.table = table;
    }
}
