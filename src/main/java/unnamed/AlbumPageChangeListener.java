/*
 * Page-change listener for the album pager that slides the tab indicator to the chosen page. If
 * that page's adapter is still empty, it schedules the page's first load one second later through
 * AlbumPageLoadTask.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.AlbumActivity;

public final class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {
    final AlbumActivity activity;

    private AlbumPageChangeListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    public AlbumPageChangeListener(AlbumActivity albumActivity, AlbumAccessor accessor) {
        this(albumActivity);
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        // The indicator moves by whole tab widths: with width 900 and three types, going from page
        // 0 to page 2 animates x from 0 to 600.
        TranslateAnimation translate = new TranslateAnimation(activity.pageSelected * activity.width * 1.0F / activity.type.length, position * 1.0F * activity.width / activity.type.length, 0.0F, 0.0F);
        translate.setDuration(300L);
        translate.setFillAfter(true);
        activity.vTab.startAnimation(translate);
        activity.pageSelected = position;
        if (activity.mAdapters[position].getCount() == 0) {
            activity.vTab.postDelayed(new AlbumPageLoadTask(this, position), 1000L);
        }
    }
}
