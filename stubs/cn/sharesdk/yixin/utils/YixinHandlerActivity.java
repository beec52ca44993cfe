/* Stand-in for the ShareSDK Yixin tools (not served by any registry): the activity Yixin opens
   to hand messages to the app. No Yixin client talks to this build, so it has no message to pass
   on: it closes as soon as it is created. Subclasses override onReceiveMessageFromYX. */
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** A message sent from Yixin to the app. */
    public void onReceiveMessageFromYX(YXMessage message) {
    }
}
