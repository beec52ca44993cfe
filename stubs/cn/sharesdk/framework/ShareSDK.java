/* Stand-in for the ShareSDK framework (not served by any registry): the registry of share
   targets. After initSDK it lists one fresh instance of each built-in platform (Sina Weibo, QQ,
   WeChat, WeChat Moments, Yixin, Yixin Moments); before initSDK it lists none (null). */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

public final class ShareSDK {

    private static volatile boolean initialized;

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        initialized = true;
    }

    public static Platform[] getPlatformList() {
        if (!initialized) {
            return null;
        }
        return new Platform[] {
            new SinaWeibo(), new QQ(), new Wechat(), new WechatMoments(), new Yixin(),
            new YixinMoments()
        };
    }
}
