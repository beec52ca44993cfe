/*
 * Column-name constants for a collection table, plus _ID and _COUNT inherited from BaseColumns.
 * The names are plain strings, so SQL or ContentValues built with them must match the spelling
 * used when the table was made.
 */
package unnamed;

import android.provider.BaseColumns;

final public class CollectionColumns implements BaseColumns {
	public static final String COLLECTION_ID = "collectionId";
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String NAME = "name";
	public static final String ADDRESS = "address";
	public static final String IMAGE_ABBR_URL = "imageAbbrUrl";
	public static final String IMAGE_FULL_URL = "imageFullUrl";
	public static final String STAR_LEVEL = "starLevel";
	public static final String AVG_COST = "avgCost";
	public static final String BUSINESS_STATUS = "businessStatus";
	public static final String COUPON_FLAG = "couponFlag";
	public static final String OP_FLAG = "opFlag";
	public static final String IS_GROUP_BUY = "isGroupBuy";
	public static final String IS_VIP_CARD = "isVipCard";
	public static final String DISTANCE = "distance";
	public static final String CREATE_TIME = "createtime";

	/**
	 * The constructor is private, so no instance can be made outside this class and other code
	 * reaches it only through the static constants.
	 */
	final CollectionTable provider;
	private CollectionColumns(CollectionTable provider) {
		this.provider = provider;
	}
}
