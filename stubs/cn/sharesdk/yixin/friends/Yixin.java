/* Stand-in for the ShareSDK Yixin friends platform (not served by any registry): only its name;
   sharing behaves as described in cn.sharesdk.framework.Platform. */
package cn.sharesdk.yixin.friends;

import cn.sharesdk.framework.Platform;

public class Yixin extends Platform {

    public static final String NAME = "Yixin";

    @Override
    public String getName() {
        return NAME;
    }
}
