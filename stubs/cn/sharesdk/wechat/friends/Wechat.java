/* Stand-in for the ShareSDK WeChat friends platform (not served by any registry): only its name;
   sharing behaves as described in cn.sharesdk.framework.Platform. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
