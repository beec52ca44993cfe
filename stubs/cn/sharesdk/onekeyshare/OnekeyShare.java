/* Stand-in for the ShareSDK one-key share kit (not served by any registry): collects the share
   content and, on show(), hands text and image to the chosen platform. There is no edit screen or
   platform grid: silent or not, the share goes straight to the platform, and its result (always
   onError, see cn.sharesdk.framework.Platform) reaches the callback. A missing or unknown platform
   name shares nothing and reports nothing, because there is no Platform to report with. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private static final String TAG = "OnekeyShare";

    private boolean ssoDisabled;
    private int notificationIcon;
    private String notificationTitle;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private boolean silent;
    private String platform;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setNotification(int icon, String title) {
        notificationIcon = icon;
        notificationTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform[] platforms = ShareSDK.getPlatformList();
        if (platforms == null) {
            ShareSDK.initSDK(context);
            platforms = ShareSDK.getPlatformList();
        }
        Platform target = null;
        for (Platform p : platforms) {
            if (p.getName().equals(platform)) {
                target = p;
                break;
            }
        }
        if (target == null) {
            Log.w(TAG, "no share platform named " + platform + "; nothing shared");
            return;
        }
        Log.d(TAG, "share to " + platform + " (silent=" + silent + ", sso disabled=" + ssoDisabled
                + ", title=" + title + ", titleUrl=" + titleUrl + ", url=" + url
                + ", notification=" + notificationTitle + "/" + notificationIcon + ")");
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImagePath(imagePath);
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
