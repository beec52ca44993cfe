/* Stand-in for the ShareSDK one-key share kit (not served by any registry): lets the app change
   the share content for one platform just before it is shared. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
