/*
 * Reloads page 1 of one partner tab when its loading view's retry is tapped.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

final class PartnerListFailedClickListener implements OnLoadListener {
    final PartnerListPagerAdapter outer;
    final int                     p;

    PartnerListFailedClickListener(PartnerListPagerAdapter paManager, int position) {
        this.outer = paManager;
        p = position;
    }

    @Override
    public void onFailedClick() {
        // p is the tab position that was given when the pager built the tab.
        outer.page.getData(p, 1);
    }
}
