/*
 * Switches MyPartnerInfoPage's pager to the tab whose view was tapped.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.MyPartnerInfoPage;

public final class PartnerInfoTabClickListener implements View.OnClickListener {
    final MyPartnerInfoPage page;

    public PartnerInfoTabClickListener(MyPartnerInfoPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The tab's tag must be an Integer page index; a null or non-Integer tag throws when it is
        // unboxed or cast.
        if (page.vpPager.getCurrentItem() != (Integer) v.getTag()) {
            page.vpPager.setCurrentItem((Integer) v.getTag());
        }
    }
}
