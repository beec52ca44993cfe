/*
 * Handler on the main screen that forwards each message's what code and data bundle to the current
 * page. Messages that arrive when no page is current are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.MainActivity;

public final class MainMessageHandler extends Handler {
    final MainActivity activity;

    public MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (activity.curPage != null) {
            activity.curPage.notifyView(msg.what, msg.getData());
        }
    }
}
