/* Stand-in for the ShareSDK WeChat tools (not served by any registry): the activity WeChat opens
   to hand requests to the app. No WeChat client talks to this build, so it has no request to pass
   on: it closes as soon as it is created. Subclasses override the two request callbacks. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** A "get message from app" request from WeChat. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** A "show this message" request from WeChat. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
