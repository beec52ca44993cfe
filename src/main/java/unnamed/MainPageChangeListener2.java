/*
 * Forwards page selections from a ViewPager to MainPage.Selected. Scroll and scroll-state events
 * are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lanvadex.andriud.ui.page.MainPage;

public final class MainPageChangeListener2 implements ViewPager.OnPageChangeListener {

    final MainPage     page;

    public MainPageChangeListener2(MainPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The position is the index of the page now selected.
        page.Selected(position);
    }
}
