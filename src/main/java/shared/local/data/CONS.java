/*
 * Shared integer constants for sizes, visibility states and request codes, plus one broadcast
 * action string.
 */
package shared.local.data;

public interface CONS {
	int MATCH = -1;
	int WRAP = -2;
	int FILL = -1;

	int INVISIBLE = 4;
	int GONE = 8;
	int SIZE = 10;
	
	int VISIBLE = 0;
	
	/**
	 * 1 << 15 is 32768, well apart from the 1003–1015 codes below.
	 */
	int REQUEST_LOGIN = 1 << 15;
	int REQUEST_PAY = 1003;
	int REQUEST_DELETE = 1005;
	int REQUEST_UPDATE = 1006;
	int REQUEST_COMMENT = 1007;
	int REQUEST_POST_ORDER = 1008;
	int REQUEST_CHANGE_PHONE = 1009;
	int REQUEST_BOOKING = 1010;
	int REQUEST_BALANCE = 1011;
	int REQUEST_VOUCHER = 1012;
	int REQUEST_YJF_PAY = 1013;
	int REQUEST_SELECT = 1014;
	int REQUEST_REFRESH = 1015;
	int REQUEST_PAID = 1004;
	
	String GPS_BROADCAST = "com.lanvadex.android.tastyfood.gps";
}
