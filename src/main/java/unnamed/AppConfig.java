package unnamed;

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
		// Returns a constant false regardless of the DEBUG field.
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
		// Both version values come from BuildConfig, which is generated at build time.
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
