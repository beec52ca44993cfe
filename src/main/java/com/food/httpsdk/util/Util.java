/*
 * String checks and conversions that accept null without throwing.
 */
package com.food.httpsdk.util;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class Util {

	/** 手机号码：1开头的11位数字 */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/**
	 * 是否为空（null或者""）
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 是否不为空
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * null转换为""
	 */
	public static String NUllToString(String str) {
		return str == null ? "" : str;
	}

	/**
	 * ""转换为null
	 */
	public static String EmptyToNUll(String str) {
		return isEmpty(str) ? null : str;
	}

	/**
	 * 是否为手机号码
	 */
	public static boolean isMobile(String str) {
		// Null gives false; eleven digits starting with 1 match, so 13812345678 passes and the
		// ten-digit 1381234567 fails.
		return str != null && MOBILE.matcher(str).matches();
	}
}
