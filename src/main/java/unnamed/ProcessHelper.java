package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app reads about its own package and process at start: version code and name, and the
 * services that are running.
 */
public final class ProcessHelper {

	private ProcessHelper() {
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The versionCode of the installed package, -1 when it cannot be read. */
	public static int getSelectedIndex(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? -1 : info.versionCode;
	}

	/** The versionName of the installed package, "" when it cannot be read. */
	public static String getSearchKeyword(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * Process names of the running services of the given package (a service declared with
	 * android:process=":Name" runs in "package:Name").
	 */
	public static List<String> getRunningServiceNames(Context context, String packageName) {
		List<String> names = new ArrayList<String>();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo info : services) {
				if (info.service != null && packageName.equals(info.service.getPackageName())) {
					names.add(info.process);
				}
			}
		}
		return names;
	}
}
