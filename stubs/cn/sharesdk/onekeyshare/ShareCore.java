/* Stand-in for the ShareSDK one-key share kit (not served by any registry): tells which platforms
   share through their own client app (WeChat, WeChat Moments, Yixin, Yixin Moments, QQ) rather
   than through the edit screen. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

public final class ShareCore {

    private ShareCore() {
    }

    public static boolean isUseClientToShare(String platform) {
        return Wechat.NAME.equals(platform) || WechatMoments.NAME.equals(platform)
                || Yixin.NAME.equals(platform) || YixinMoments.NAME.equals(platform)
                || QQ.NAME.equals(platform);
    }
}
