/*
 * Holds app-wide settings: version code and name come from DefaultConsts, while package name, home
 * folder, channel and app id are fixed literals.
 */
package logic.util;

import shared.local.data.DefaultConsts;

/**
 * App 配置类
 */
public class AppConfig {

    /** 调试模式 */
    public static final boolean isDebug = false;

    public static int getVersionCode(){
    	return DefaultConsts.versionCode;
    }
    public static String getVersionName(){
    	return DefaultConsts.versionName;
    }
    
    public static String getPackageName(){
    	return "com.lanvadex.android.tastyfood";
    }

    /** App 文件目录 **/
    public static String getHomeFilePath(){
        // A relative folder name with a trailing slash; callers supply the base directory.
        return "tastyfood" + "/";
    }

    /** 获取渠道号 */
    public static String getChannel(){
        return "hb";
    }

    /** 获取应用Id */
    public static String getAppId(){
    	return "10000";
    }
    /** app 是否处于debug模式 */
    public static boolean isDebugMode(){
        // Returns a literal false and does not read the isDebug field.
        return false;
    }
}
