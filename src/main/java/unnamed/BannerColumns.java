/*
 * Column name constants for the banner table, read by BannerTable.createTable when it builds the
 * create statement.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * Banner表格的字段属性类
 */
public final class BannerColumns implements BaseColumns {
    public static final String ID = "bannerID";      //bannerID
    public static final String CITY_ID = "cityId";         //城市ID
    public static final String IMG_URL = "imgUrl";      //banner的图片URL
    public static final String OBJ = "obj";
    public static final String SORT = "sort";      //排序字段
    public static final String CREATE_TIME = "createtime";//数据创建时间
    final BannerTable table;
    /**
     * Private, so no code outside this class can create an instance; only the static constants are
     * usable.
     */
    private BannerColumns(BannerTable table) {
        this.table = table;
    }
}
