/*
 * Column names for the recommend table; recommendId and cityId together form its unique key, and
 * both are NOT NULL.
 */
package unnamed;

import android.provider.BaseColumns;

final public class RecommendColumns implements BaseColumns {
	public static final String RECOMMEND_ID = "recommendId";
	public static final String IMG_URL = "imgUrl";
	public static final String OBJ = "obj";
	public static final String OBJEX = "objex";
	public static final String NAME = "name";
	public static final String NOTE = "note";
	public static final String SORT = "sort";
	public static final String CITY_ID = "cityId";
}
