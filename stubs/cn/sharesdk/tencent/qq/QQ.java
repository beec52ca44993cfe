/* Stand-in for the ShareSDK QQ platform (not served by any registry): only its name;
   sharing behaves as described in cn.sharesdk.framework.Platform. */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
