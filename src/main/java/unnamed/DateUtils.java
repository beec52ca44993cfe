/*
 * Reads the current year, month, day, hour and minute from a fresh Calendar and converts
 * "yyyy-MM-dd HH:mm:ss" strings to epoch milliseconds. Months follow Calendar numbering, from 0
 * for January to 11.
 */
package unnamed;

import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <p>
 * 日期工具
 * </p>
 * 
 */
public final class DateUtils {

	/** 
	 * 默认日期格式 
	 */
	public static String DATE_FORMAT = "yyyy-MM-dd";
	
	/** 
     * 默认日期时间格式 
     */  
    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";  
	
	/**
	 * 获得日期中的年份
	 * @return
	 */
	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	
	/**
	 * 获得日期中的月份
	 * @return
	 */
	public static int getMonth() {
		// The result is zero-based, so March returns 2.
		return Calendar.getInstance().get(Calendar.MONTH);
	}
	
	/**
	 * 获取某年某月有多少天
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMaxDayOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// clear() drops today's day-of-month; otherwise a day of 31 with month set to 1 (February)
		// would roll into March and report 31.
		cal.clear();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		DebugLog.debug("QY", year + "年" + month + "月的最大天数是：" + + day);
		return day;
	}
	
	/** 
     * 将字符串转为时间戳 
     *  
     * @param time 
     * @return 
     */  
    public static long parseToMillis(String time) {  
        try {  
        	// A blank string, or text that cannot be parsed with DATE_TIME_FORMAT, ends at the
        	// return 0 below.
        	if (!FileUtils2.isBlank(time)) {
        		return new SimpleDateFormat(DateUtils.DATE_TIME_FORMAT).parse(time).getTime();  
        	}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
        return 0;
    } 
	
	/**
	 * 获得当月日期
	 * @return
	 */
	public static int getDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 获得当前小时时间
	 * @return
	 */
	private static int getHour(){
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
	
	/**
	 * 获得当前分钟时间
	 * @return
	 */
	private static int getMinute(){
		return Calendar.getInstance().get(Calendar.MINUTE);
	}
	
}
