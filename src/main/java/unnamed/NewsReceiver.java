/*
 * Broadcast receiver that passes the int "flag" extra of each received intent to the news
 * activity's setViewVisiable.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvadex.android.tastyfood.NewsActivity;

public final class NewsReceiver extends BroadcastReceiver {
    final NewsActivity activity;

    private NewsReceiver(NewsActivity activity) {
        this.activity = activity;
    }

    public NewsReceiver(NewsActivity activity, NewsRunnable runnable) {
        this(activity);
    }

    @Override
    public void onReceive(Context arg0, final Intent intent) {
        // When the extra is missing, the default -1 is passed on unchanged.
        int flag = intent.getIntExtra("flag", -1);
        activity.setViewVisiable(flag);
    }

}
