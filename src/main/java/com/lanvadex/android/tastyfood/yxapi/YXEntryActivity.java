/*
 * Entry activity for callbacks from Yixin; a received message triggers no action.
 */
package com.lanvadex.android.tastyfood.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

public class YXEntryActivity extends YixinHandlerActivity {

    @Override
    public void onReceiveMessageFromYX(YXMessage message) {
    }
}
