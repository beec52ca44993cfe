/*
 * Fills the {osType}, {version}, {versionCode} and {channel} placeholders in a template string
 * with app values. When a user is logged in it also fills {custId} and {username}. Input that
 * Util.isNotEmpty rejects is returned unchanged.
 */
package unnamed;

import com.food.httpsdk.util.Util;

import java.util.regex.Matcher;

import logic.bean.OsType;

public final class UrlTemplate {
    public static String fillPlaceholders(String content) {
        if (Util.isNotEmpty(content)) {
            content = content.replaceAll("\\{osType\\}", OsType.android.getValue() + "")
                    .replaceAll("\\{version\\}", AppConstants.searchKeyword)
                    .replaceAll("\\{versionCode\\}", AppConstants.selectedIndex + "")
                    .replaceAll("\\{channel\\}", "hb");

            if (UserSession.getUser() != null) {
                content = content.replaceAll("\\{custId\\}", UserSession.getUser().getCustId() + "")
                        .replaceAll("\\{username\\}", Matcher.quoteReplacement(
                                UserSession.getUser().getUsername() == null ? "" : UserSession.getUser().getUsername()));
            }
        }
        return content;
    }
}
