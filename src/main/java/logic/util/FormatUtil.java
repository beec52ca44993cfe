/*
 * Fills {name} placeholders in a template with app, version, channel and user values; null or
 * empty input is returned unchanged.
 */
package logic.util;

import java.util.regex.Matcher;

import com.food.httpsdk.util.Util;

import logic.bean.OsType;

import shared.local.data.SharedStatic;

public class FormatUtil {

	public static String getFormat(String value) {
		if (Util.isNotEmpty(value)) {
			value = value.replaceAll("\\{osType\\}",
					String.valueOf(OsType.android.getValue()));
			value = value.replaceAll("\\{version\\}",
					AppConfig.getVersionName());
			value = value.replaceAll("\\{versionCode\\}",
					String.valueOf(AppConfig.getVersionCode()));
			value = value.replaceAll("\\{channel\\}", AppConfig.getChannel());
			// Without a user, {custId} and {username} stay in the text; quoteReplacement keeps a $
			// or \ in a username from acting as a group reference.
			if (SharedStatic.getUser() != null) {
				value = value.replaceAll("\\{custId\\}",
						String.valueOf(SharedStatic.getUser().getCustId()));
				value = value.replaceAll("\\{username\\}",
						Matcher.quoteReplacement(SharedStatic.getUser().getUsername() == null
								? "" : SharedStatic.getUser().getUsername()));
			}
		}
		return value;
	}
}
