package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Settings of the Baidu push: the api key from the manifest's meta-data, whether the device is
 * bound, and the tag a customer is reached under.
 */
public final class PushConfig {

	/** Preference that onBind sets and onUnbind clears. */
	private static final String KEY_BIND = "bind_flag";

	private PushConfig() {
	}

	/** A meta-data value of the application, or null when there is none. */
	public static String getMetaValue(Context context, String metaKey) {
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			if (metaData != null) {
				Object value = metaData.get(metaKey);
				return value == null ? null : value.toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Whether push is bound (set by a successful bind, cleared by a successful unbind). */
	public static boolean isConfigured(Context context) {
		return PrefsUtil.getBoolean(context, KEY_BIND, false);
	}

	public static void setPushEnabled(Context context, boolean enabled) {
		PrefsUtil.putBoolean(context, KEY_BIND, enabled);
	}

	/** The push tag of a customer. */
	public static String toTag(long custId) {
		return String.valueOf(custId);
	}
}
