/*
 * Switches MyPartnerListPage's pager to the tapped tab when it is not already selected.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.MyPartnerListPage;

public final class PartnerListTabClickListener implements View.OnClickListener {
    final MyPartnerListPage page;

    public PartnerListTabClickListener(MyPartnerListPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The tab's tag must be an Integer page index; pageSelected is compared instead of the
        // pager's current item.
        if (page.pageSelected != (Integer) v.getTag()) {
            page.vpPager.setCurrentItem((Integer) v.getTag());
        }
    }
}
