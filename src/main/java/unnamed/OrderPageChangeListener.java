/*
 * Page-change listener for the order screen that moves the tab indicator and starts loading a
 * newly shown empty page. Screen width is read once at construction, so each tab slot is
 * screenWidth / tabs pixels wide. Only onPageSelected does any work.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.MyOrderActivity;

public final class OrderPageChangeListener implements OnPageChangeListener {
    final MyOrderActivity activity;
    public OrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
        screenWidth = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    private int screenWidth;

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.vTabLayout.getChildAt(activity.pageSelected).setSelected(false);
        // The indicator slides from the old slot's left edge to the new one's. For example, width
        // 1080 with 3 tabs going from page 0 to page 2 moves it from 0 to 720 px. Fill-after keeps
        // it at the end position.
        TranslateAnimation animation = new TranslateAnimation(activity.pageSelected * screenWidth / activity.tabs,
                screenWidth * position / activity.tabs, 0, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        activity.vTab.startAnimation(animation);
        // pageSelected is updated before the final line, so it is the new tab that gets marked
        // selected.
        activity.pageSelected = position;
        // A page whose adapter is not built yet is skipped here.
        if (activity.listAdapters[position] != null && activity.listAdapters[position].getCount() == 0) {
            activity.mXLoadingViews[position].startLoad();
        }

        activity.vTabLayout.getChildAt(activity.pageSelected).setSelected(true);

    }

}
