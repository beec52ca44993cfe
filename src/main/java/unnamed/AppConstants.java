/*
 * Holds app-wide integer codes, string keys, directory paths and two mutable static fields, and by
 * implementing ServerConfig it also exposes that interface's server constants through
 * AppConstants. Several names share one value, so code comparing against one of them matches the
 * other too.
 */
package unnamed;

public final class AppConstants implements ServerConfig {

	public final static int CODE_150 = 150;
	public final static String CHANNEL_CODE = "QY";

	/**
	 * CODE_150 and CODE_150_ALT are both 150, so they cannot both be case labels in one switch,
	 * which would be a duplicate label.
	 */
	public final static int CODE_150_ALT = 150;

	public final static int CODE_201 = 201;
	public final static int CODE_202 = 202;
	public final static int CODE_600 = 600;
	public final static int CODE_203 = 203;
	public final static int CODE_204 = 204;

	public final static int CODE_301 = 301;
	public final static int CODE_302 = 302;
	public final static int CODE_303 = 303;
	public final static int CODE_304 = 304;

	/**
	 * STATUS_SUCCESS and STATUS_OK are both 200 and interchangeable in comparisons.
	 */
	public final static int STATUS_SUCCESS = 200;
	public final static int STATUS_OK = 200;
	/**
	 * Starts with the APP_DIR prefix and ends with a slash, so a file name can be appended
	 * directly.
	 */
	public static final String TEMP_CACHE_DIR = "/tastyfood/temp/cache/";

	public final static String APP_DIR = "/tastyfood/";
	// 时间基准为1900年
	public final static int YEAR_BASE = 1900;
	// 月最小值
	public static final int DATE_MONTH_MIN = 1;
	// 月最大值
	public static final int DATE_MONTH_MAX = 12;

	// 日最小值
	public static final int DATE_DAY_MIN = 1;

	public final static int CODE_1 = 1;
	public final static int CODE_1_ALT = 1;
	public final static int CODE_2 = 2;
	public final static int CODE_2_ALT = 2;

	public final static int CODE_0 = 0;
	public final static int CODE_100 = 100;

	public static final String PREF_IS_FIRST = "isFirst";

	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_112 = 112;
	public static final int CODE_113 = 113;

	public static final String MESSAGE_PACKAGE = "com.tastyfood.message";

	public static final String PREF_MESSAGE_FLAG = "message_flag";
	public static final String PREF_BROADCAST_FLAG = "broadcast_flag";

	public static final int CODE_401 = 401;
	public static final int CODE_402 = 402;

	public static final String PREF_MESSAGE_SWITCH = "messageSwitch";
	public static final String PREF_IMAGE_SWITCH = "imageSwitch";
	public static final String PREF_VIP_CARD_NAME = "vip_card_name";
	public static final String PREF_VIP_CARD_SEX = "vip_card_sex";
	public static final String PREF_VIP_CARD_BIRTHDAY = "vip_card_birthday";
	public static final int CODE_3 = 3;
	public static final int CODE_501 = 501;
	public static final int CODE_502 = 502;
	public static final int CODE_503 = 503;
	public static final int CODE_600_ALT = 600;
	public static final int CODE_601 = 601;
	public static final int CODE_602 = 602;
	public static final String EXTRA_SERVICE_DATA = "SERVICEDATA";
	/**
	 * CODE_ZERO, CODE_ONE and CODE_THREE repeat the values of CODE_0, CODE_1 and CODE_3.
	 */
	public static final int CODE_ZERO = 0;
	public static final int CODE_ONE = 1;
	public static final String PROVIDER_AUTHORITY = "com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY";
	public static final int CODE_THREE = 3;

	/* 数据库常量声明 */
	public static final String DATABASE_NAME = "food.db";

	public static final int CODE_99 = 99;
	public final static int CODE_100_ALT = 100;
	public final static int CODE_101 = 101;

	public final static int CODE_102 = 102;

	public final static int CODE_104 = 104;
	public final static int CODE_105 = 105;
	public final static int CODE_106 = 106;

	public final static int CODE_107 = 107;
	public final static int CODE_108 = 108;
	public final static int CODE_109 = 109;

	/**
	 * Mutable static state shared by all code in the process; -1 and the empty string are only the
	 * starting values until some caller assigns them.
	 */
	public static int selectedIndex = -1;
	public static String searchKeyword = "";;
	public final static int CODE_10000 = 10000;

	public final static String EXTRA_LOCATION = "location";
	public final static String EXTRA_REQUEST_CODE = "requestCode";
	public final static String EXTRA_RESULT_CODE = "resultCode";
	/**
	 * EXTRA_DATA and EXTRA_DATA_ALT are the same key "data", so values put under both into one
	 * bundle or map overwrite each other.
	 */
	public final static String EXTRA_DATA = "data";
	public final static String EXTRA_DATA_ALT = "data";
	public final static String DEFAULT_CITY = "杭州市";
}
