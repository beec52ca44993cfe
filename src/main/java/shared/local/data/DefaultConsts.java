/*
 * Holds app-wide constants: request and result codes grouped by range, string keys, image size
 * limits, cache paths, and the database name and version. Implementing NoFormateConsts also
 * exposes that interface's constants through this class. Only versionCode and versionName are
 * mutable static fields; every other field is final.
 */
package shared.local.data;

public class DefaultConsts implements NoFormateConsts{

	public static final String TAG = "QY";
	/**
	 * 再版本更新使，版本号
	 */
	public static int versionCode = -1;
	/**
	 * Like versionCode above, which starts at -1, this is not final and starts as an empty string,
	 * so both can be reassigned at runtime.
	 */
	public static String versionName = "";
	
	/**
	 * The codes from here to GET_VOUCHER_SUCCUESS are all distinct and span 99 to 113, though not
	 * in declaration order.
	 */
	public static final int SELECTCITY_REQUESTCODE = 101;
	public static final int LOGIN_CODE = 106;
	public static final int NOT_LOGIN_CODE = 105;
	public static final int SETADDRESSCITY_REQUEST_CODE = 104;
	public static final int UPDATEUI_ON_ACTIVITY_RESULT = 102;
	public static final int UPDATEUI_LOCATION_FINISH = 100;
	public static final int UPDATEUI_LOCATION_CANCEL = 99;
	public static final int UPDATEUI_LOCATION_FAIL = 107;
	public static final int GPS_FAIL_SELECTCITY_REQUESTCODE = 108;
	public static final int NEW_MESSAGE_CODE = 109;
	public static final int NETWORK_STATUS_WIFI_CODE = 110;
	public static final int NETWORK_STATUS_MOBILE_CODE = 111;
	public static final int NETWORK_STATUS_NO_NET_CODE = 112;
	public static final int GET_VOUCHER_SUCCUESS = 113;
	
	public static final String location_p = "location";
	/**
	 * data_p and data_s below are both "data", so they name the same key.
	 */
	public static final String data_p = "data";
	public static final String requestCode_i = "requestCode";
	public static final String resultCode_i = "resultCode";
	public static final String data_s = "data";
	
	/**
	 * Codes 201–204; the other flag groups use the 300s, 400s, 500s and 600s.
	 */
	public static final int POSTCOMMENT_RECOMMENDFOOD_REQUEST_CODE = 201;
	public static final int RECOMMEND_RECOMMENDFOOD_REQUEST_CODE = 202;
	public static final int RECOMMENDDETAIL_RECOMMENDFOOD_REQUEST_CODE = 203;
	public static final int RECOMMENDPICTURELIST_RECOMMENDFOOD_REQUEST_CODE = 204;
	
	public static final int MAX_WHILE_COUNT = 3;
	

	public static final int MESSAGE_UNREAD = 0;		//消息：未读
	public static final int MESSAGE_READ = 1;		//消息；已读
	public static final int MESSAGE_DATA_CHANGE = 2;//消息处理；删除、标记为已读
	
	public static final String SERVICE = "SERVICEDATA";
	
	public static final int SERVICE_ACTION_PUSH = 0;
	public static final int SERVICE_ACTION_USER = 1;
	
	public static final int TYPE_MESSAGE = 1;
	public static final int TYPE_BROADCAST = 2;
	
	public static final String BROADCAST_FLAG = "broadcast_flag";
	public static final String MESSAGE_FLAG = "message_flag";
	
	public static final String MESSAGE_BROADCST_FLAG = "com.tastyfood.message";
	
	public static final String AUTHORITY_FOOD = "com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY";

	/**
	 * The 600–602 codes form their own group, separate from the request-code ranges.
	 */
	public static final int ACTIVITY_ONRESUME = 600;
	public static final int ACTIVITY_ONPAUSE = 601;
	public static final int ACTIVITY_ONLAYOUT = 602;
	
	public static final int UPLOAD_EDIT_IMAGE_FLAG = 501;
	public static final int USER_EDIT_IMAGE_FLAG = 502;
	public static final int HOME_PAGE_ENTER_MESSAGE_LOGIN = 503;
	
	/**
	 * The 300s group holds four image flags, 301–304, with no gaps.
	 */
	public static final int UPLOAD_FOOD_IMAGE_FLAG = 301;
	public static final int UPLOAD_STORE_IMAGE_FLAG = 302;
	public static final int UPLOAD_PICTURE_IMAGE_FLAG = 303;
	public static final int POST_COMMENT_SUCCESS_IMAGE_FLAG = 304;
	
	public static final int SETTING_MESSAGE = 401;
	public static final int SETTING_IMAGE = 402;
	
	/**
	 * 会员卡 名字
	 */
	public static final String VIP_CARD_NAME_KEY = "vip_card_name";
	
	/**
	 * 会员卡 性别
	 */
	public static final String VIP_CARD_SEX_KEY = "vip_card_sex";
	
	/**
	 * 会员卡 生日
	 */
	public static final String VIP_CARD_BIRTHDAY_KEY = "vip_card_birthday";
	
	/**
	 * setting imageSwitch key
	 */
	public static final String IMAGE_SWITCH_KEY = "imageSwitch";

	
	/**
	 * setting messageSwitch key
	 */
	public static final String MESSAGE_SWITCH_KEY = "messageSwitch";
	
	public static final String ISFIRST_KEY = "isFirst";
	/**
	 * UploadImage 上傳壓縮文件最大寬高
	 */
	public static final int DEFAULT_UPLOAD_IMAGE_MAXWH = 600;
	/**
	 * UploadImage 上傳壓縮文件大小（KB）
	 */
	public static final int DEFAULT_UPLOAD_IMAGE_MAXSIZE = 100;
	/**
	 * UserImage 上傳壓縮文件寬
	 */
	public static final int DEFAULT_USER_IMAGE_WIDTH = 150;
	/**
	 * UserImage 上傳壓縮文件高
	 */
	public static final int DEFAULT_USER_IMAGE_HEIGHT = 150;
	/**
	 * 縮略圖寬
	 */
	public static final int DEFAULT_THUMBNAIL_WIDTH = 200;
	/**
	 * 縮略圖高
	 */
	public static final int DEFAULT_THUMBNAIL_HEIGHT = 200;
	/**
	 * 臨時文件緩存目錄
	 */
	public static final String TEMP_IMAGE_PATH = "/tastyfood/temp/cache/";
	/**
	 * 緩存根目錄
	 */
	public static final String ROOT_CACHE_PATH = "/tastyfood/";
	
	public static final int DEFAULT_GPS_TIME = 10000;
	
	//生日最小年
	public static final int BIRTHDAY_MIN_YEAR = 1900;
	//默认月份
	public static final int MIN_MONTH = 1;
	//最大月份
	public static final int MAX_MONTH = 12;
	//默认日份
	public static final int MIN_DAY = 1;
	
	public static final String  DEFAULT_CITY = "杭州市";

	//数据库
	public static final String dbName = "food.db";
	/**
	 * Version 3 of the database named by dbName above; both are compile-time constants.
	 */
	public static final int dbVersion = 3;
}
