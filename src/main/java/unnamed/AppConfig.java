/*
 * Holds fixed application settings as constants and small getters. Only DEBUG and
 * getVoucherSavePath are public; the private getters return literal values or values from the
 * build-generated BuildConfig.
 */
package unnamed;

import android.content.Context;

import com.lanvadex.android.tastyfood.BuildConfig;

import java.io.File;

/**
 * 
 * @类功能说明：应用程序配置参数</br>
 */
public final class AppConfig {

	/**
	 * 是否开启调试模式
	 */
	public final static boolean DEBUG = false;

	/**
	 * 是否开启调试模式
	 * @return
	 */
	private static boolean isDebug() {
		return false;
	}

	/**
	 * 存储文件路径
	 * @return
	 */
	private static String getPathPrefix() {
		return "tastyfood/";
	}

	/**
	 * 保存卡券图片的目录, made when missing
	 * @return
	 */
	public static File getVoucherSavePath(Context context) {
		// The path is the storage directory from AppConfig2.getStorageDir plus the platform
		// separator and "voucher"; AppConfig2.ensureDir turns that string into the File returned.
		return AppConfig2.ensureDir(AppConfig2.getStorageDir(context).getPath() + File.separator + "voucher");
	}

	/**
	 * 包名
	 * @return
	 */
	private static String getPackageName() {
		return "com.lanvadex.android.tastyfood";
	}

	/**
	 * 渠道号
	 * @return
	 */
	private static String getChannel() {
		return "hb";
	}

	/**
	 * 应用ID
	 * @return
	 */
	private static String getAppId() {
		return "10000";
	}

	/**
	 * 版本名称
	 * @return
	 */
	private static String getVersionName() {
		// Version name and code come from BuildConfig, so they follow the build settings rather
		// than being written here.
		return BuildConfig.VERSION_NAME;
	}

	/**
	 * 版本号
	 * @return
	 */
	private static int getVersionCode() {
		return BuildConfig.VERSION_CODE;
	}

}
