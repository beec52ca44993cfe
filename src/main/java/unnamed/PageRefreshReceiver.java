/*
 * Broadcast receiver for the main screen: on any broadcast it passes code 109 with no data to the
 * current page, and it does nothing when no page is current. The second constructor argument is
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvadex.android.tastyfood.MainActivity;

public final class PageRefreshReceiver extends BroadcastReceiver {
    //事件所在的activity
    final MainActivity activity;

    private PageRefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public PageRefreshReceiver(MainActivity activity, WaZuanReceiver waZuanReceiver) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    109, null);
    }
}
