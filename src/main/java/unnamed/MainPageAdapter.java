/*
 * Pager adapter over MainPage.pages, each an AbstractUIPage. A page's view is created on first
 * demand and added to the container only when it has no parent. destroyItem does nothing, so views
 * stay attached and are reused when the pager returns to them.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.page.AbstractUIPage;
import com.lanvadex.andriud.ui.page.MainPage;

public final class MainPageAdapter extends PagerAdapter {

    final MainPage page;

    private MainPageAdapter(MainPage page) {
        this.page = page;
    }

    public MainPageAdapter(MainPage page, MainPageAccessMarker marker) {
        this(page);
    }

    @Override
    public final int getCount() {
        return page.pages.size();
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        AbstractUIPage uiPage = (AbstractUIPage) page.pages.get(position);

        if (uiPage.getView() == null) {
            // Builds the view with the activity and 0 only if the page has none yet.
            uiPage.createView(page.bActivity, 0);
        }

        // Adding a view that already has a parent throws IllegalStateException, so views still
        // attached from an earlier visit are skipped.
        if (uiPage.getView().getParent() == null) {
            container.addView(uiPage.getView());
        }

        return uiPage.getView();
    }

}
