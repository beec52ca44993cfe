/*
 * Maps a birthday string to a zodiac sign name by month and day, and returns an empty string for
 * any input it cannot read.
 */
package unnamed;

/**
 * 日期相关的格式工具
 */
public final class DateFormatUtil {

	/** 每月中换星座的日子（1月到12月） */
	private static final int[] EDGE_DAYS = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };
	private static final String[] CONSTELLATIONS = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
			"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };

	/**
	 * 根据生日（yyyy-MM-dd 或 MM-dd）取得星座，无法识别时返回""
	 */
	public static String getConstellation(String birthday) {
		if (birthday == null) {
			return "";
		}
		String[] parts = birthday.trim().split("-");
		if (parts.length < 2) {
			return "";
		}
		try {
			// The last two parts are read, so "1990-03-21" and "03-21" both give month 3 and day
			// 21.
			int month = Integer.parseInt(parts[parts.length - 2].trim());
			int day = Integer.parseInt(parts[parts.length - 1].trim());
			if (month < 1 || month > 12 || day < 1 || day > 31) {
				return "";
			}
			// For 12-22: 22 is not below 22, so index 12 is used, the repeated 摩羯座 at the end of
			// the array.
			return CONSTELLATIONS[day < EDGE_DAYS[month - 1] ? month - 1 : month];
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
