/* Stand-in for the ShareSDK WeChat Moments platform (not served by any registry): only its name;
   sharing behaves as described in cn.sharesdk.framework.Platform. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
