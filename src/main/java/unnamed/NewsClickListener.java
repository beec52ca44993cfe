/*
 * Click handler for the news screen's back button and its two tab labels, dispatched to the
 * activity by view id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanvadex.android.tastyfood.MainActivity;
import com.lanvadex.android.tastyfood.NewsActivity;
import com.lanvadex.android.tastyfood.R;

public final class NewsClickListener implements OnClickListener {
    final NewsActivity activity;
    private NewsClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    public NewsClickListener(NewsActivity activity, NewsRunnable runnable) {
        this(activity);
    }

    @Override
    public void onClick(View arg0) {
        // Views whose ids match none of the three cases are ignored.
        switch (arg0.getId()) {
            case R.id.llBack:
                activity.finish();
                // Back closes the news screen. When existMain reports false it also starts the
                // main screen with the single-top flag, so a matching instance already on top is
                // reused rather than stacked.
                if (!activity.existMain()) {
                    activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            break;
            case R.id.tvMessage:
                activity.clickMessage();
            break;
            case R.id.tvBroadcast:
                activity.clickBroadcast();
            break;

        }
    }

}
