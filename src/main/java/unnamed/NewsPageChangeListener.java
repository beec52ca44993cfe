package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.NewsActivity;

/**
 * Moves the tab indicator of the message screen to the selected page, marks its tab and loads
 * the page when it has no items yet.
 */
public final class NewsPageChangeListener implements OnPageChangeListener {
    final NewsActivity activity;

    private NewsPageChangeListener(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * The runnable argument is ignored; only the activity is kept.
     */
    public NewsPageChangeListener(NewsActivity activity, NewsRunnable runnable) {
        this(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each tab takes half the width, so the indicator moves by half a screen per page.
        float half = ScreenMetrics.screenWidth / 2.0f;
        TranslateAnimation animation = new TranslateAnimation(activity.pageSelected * half, position * half, 0, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        activity.vTab.startAnimation(animation);
        activity.pageSelected = position;
        activity.vMessage.setSelected(position == NewsActivity.TAG_MESSAGE);
        activity.vBroadcast.setSelected(position == NewsActivity.TAG_BROADCAST);
        activity.postLoad(position);
    }
}
