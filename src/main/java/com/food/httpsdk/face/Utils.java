/*
 * Static helpers for request data: null-to-default string conversion, regex checks on user text,
 * device and app identity lookups, and city-name normalisation.
 */
package com.food.httpsdk.face;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	public static String toNull(String str) {
		return str == null ? "" : str;
	}
	
	public static String toZero(String v) {
		return v == null ? "0" : v;
	}
	
	
	/**
	 * Accepts only whitespace, ASCII letters, digits, underscore and characters in U+4E00–U+9FA5;
	 * the star lets an empty string pass, while null returns false.
	 */
	public static boolean isWord(String str) {
		if(str == null) return false;
		Pattern pattern = Pattern.compile("^(\\s|[a-zA-Z_0-9\\u4E00-\\u9FA5])*$");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

    public static boolean isName(String value) {
    	if(value == null) return false;
    	// Either one to six characters from U+4E00–U+9FA5, or one to twenty ASCII letters, dots
    	// and whitespace; the two kinds cannot mix, so "ab.c d" passes but mixed scripts fail.
    	Pattern pattern = Pattern.compile("^([\\u4E00-\\u9FA5]{1,6}|([a-zA-Z.]|\\s){1,20})$");
        Matcher matcher = pattern.matcher(value);  
        return matcher.matches();
    }
	
    /**
     * 获得系统名称
     */
    public static String getSystemName() {
        return "android";
    }
	public static String getVersionName(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (pi != null) {
				return pi.versionName + "";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Falls back to this fixed string when the package manager cannot find the app's own
		// package.
		return "2525";
	}
	
    /**
     * 返回手机型号
     */
    public static String getModel() {
	    return Build.MODEL.toString();
    }
    public static String getPocketName(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (pi != null) {
				// Returns the integer versionCode as text, not a name.
				return pi.versionCode + "";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "2525";
    }
    
    /**
     * 城市名称归一化
     */
    public static String formatCity(String name) {
    	// name.equals is called on the argument, so null throws; each branch folds two spellings
    	// into one, and any other input comes back unchanged.
    	if(name.equals("\ufffd\ufffd\ufffd\ufffd\ufffd\u05f6\ufffd")||name.equals("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0537")){
    		name="\ufffd\ufffd\ufffd\ufffd";
    	}else if(name.equals("\ufffd\u03fa\ufffd\ufffd\u05b6\ufffd")||name.equals("\ufffd\u03fa\ufffd\ufffd\ufffd\ufffd\ufffd")){
    		name="\ufffd\u03fa\ufffd";
    	}else if(name.equals("\ufffd\ufffd\ufffd\ufffd\u01ed\ufffd\ufffd")||name.equals("\ufffd\ufffd\ufffd\ucf6d\ufffd\ufffd")){
    		name="\ufffd\ufffd\ufffd\ufffd";
    	}
    	return name;
    }
    
}
