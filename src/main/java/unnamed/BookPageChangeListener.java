/*
 * Keeps MyBookActivity's tab header in step with the booking pager. On each page selection it
 * moves the selected state to the new tab, slides the indicator, records the page in pageSelected
 * and starts loading a page whose list is still empty.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.MyBookActivity;

public final class BookPageChangeListener implements OnPageChangeListener {
    final MyBookActivity activity;
    private final int screenWidth;

    public BookPageChangeListener(MyBookActivity activity) {
        this.activity = activity;
        screenWidth = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // pageSelected still holds the previous page at this point, so this clears the old tab
        // before the field is overwritten below.
        activity.vTabLayout.getChildAt(activity.pageSelected).setSelected(false);
        // Slides the indicator from the old tab's left edge to the new one.
        TranslateAnimation animation = new TranslateAnimation(activity.pageSelected * screenWidth / activity.tabs,
                screenWidth * position / activity.tabs, 0, 0);
        animation.setDuration(300);
        // Fill-after keeps the indicator at its end position once the 300 ms slide ends. For
        // example, 1080 px wide with 3 tabs, moving from tab 0 to tab 2 goes from 0 to 720 px.
        animation.setFillAfter(true);
        activity.vTab.startAnimation(animation);
        activity.pageSelected = position;
        if (activity.listAdapters[position] != null && activity.listAdapters[position].getCount() == 0) {
            activity.mXLoadingViews[position].startLoad();
        }
        activity.vTabLayout.getChildAt(activity.pageSelected).setSelected(true);
    }
}
