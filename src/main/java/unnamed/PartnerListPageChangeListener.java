/*
 * Keeps MyPartnerListPage's tab strip in step with the pager. On each selection it moves the
 * selected state from the old tab to the new one and slides the indicator between their slots. It
 * also starts loading a tab whose list is still empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.animation.TranslateAnimation;

import com.lanvadex.andriud.ui.page.MyPartnerListPage;

/**
 * 监听page翻页
 */
public final class PartnerListPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyPartnerListPage page;
    /**
     * The screen width is read once, at construction, and used to size the indicator slots.
     */
    private int             screenWidth;

    public PartnerListPageChangeListener(MyPartnerListPage page) {
        this.page = page;
        DisplayMetrics dm = page.context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        page.vTabLayout.getChildAt(page.pageSelected).setSelected(false);
        // Each slot is screenWidth / tabs wide. For example, with width 1080 and 2 tabs, moving
        // from tab 0 to tab 1 slides the indicator from x=0 to x=540. Integer division happens
        // before the values are converted to float.
        TranslateAnimation animation = new TranslateAnimation(page.pageSelected * screenWidth
                / page.tabs, screenWidth * position / page.tabs, 0, 0);
        animation.setDuration(300);
        // fillAfter keeps the indicator at its end position after the 300 ms animation.
        animation.setFillAfter(true);
        page.vTab.startAnimation(animation);
        // pageSelected is updated before the load check and before the new tab is marked, because
        // both use the new index.
        page.pageSelected = position;

        // A tab that has not been instantiated has no adapter yet, so it is skipped.
        if (page.listAdapters[position] != null) {
            if (page.listAdapters[position].getCount() == 0) {
                page.mXLoadingViews[position].startLoad();
            }
        }
        page.vTabLayout.getChildAt(page.pageSelected).setSelected(true);
    }

}
