/* Stand-in for the ShareSDK Yixin Moments platform (not served by any registry): only its name;
   sharing behaves as described in cn.sharesdk.framework.Platform. */
package cn.sharesdk.yixin.moments;

import cn.sharesdk.framework.Platform;

public class YixinMoments extends Platform {

    public static final String NAME = "YixinMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
