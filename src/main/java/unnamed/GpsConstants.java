/*
 * Collects integer codes and a package-name string as interface fields, which are implicitly
 * public, static and final and usable unqualified by implementing classes.
 */
package unnamed;

public interface GpsConstants {
	final static int CODE_0 = 0;
	final static int CODE_4 = 4;
	final static int CODE_8 = 8;
	final static int CODE_10 = 10;
	final static int CODE_NEGATIVE_1 = -1;
	/**
	 * Both are -1, so a comparison against either matches the same value.
	 */
	final static int CODE_NEGATIVE_1_ALT = -1;
	final static int CODE_NEGATIVE_2 = -2;

	final static String GPS_PACKAGE_NAME = "com.lanvadex.android.tastyfood.gps";

	/**
	 * Hex 0x8000 equals 32768.
	 */
	final static int CODE_32768 = 0x8000;
	final static int CODE_1003 = 1003;
	final static int CODE_1004 = 1004;
	final static int CODE_1005 = 1005;
	final static int CODE_1006 = 1006;
	final static int CODE_1007 = 1007;
	final static int CODE_1008 = 1008;
	final static int CODE_1009 = 1009;
	final static int CODE_1010 = 1010;
	final static int CODE_1011 = 1011;
	final static int CODE_1012 = 1012;
	final static int CODE_1013 = 1013;
	final static int CODE_1014 = 1014;
	final static int CODE_1015 = 1015;
}
