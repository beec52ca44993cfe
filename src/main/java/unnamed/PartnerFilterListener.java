/*
 * Applies a choice from the partner filter popup and reloads the list. index picks the filter (0
 * type, 1 sex, 2 time); the header shows the chosen text, and the page field takes the value at
 * that position in the matching array.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerListPage;
import com.lanvadex.andriud.ui.widget.PartnerPopupWindow.Listener;

public final class PartnerFilterListener implements Listener {

    final PartnerListPage page;

    public PartnerFilterListener(PartnerListPage partnerListPage) {
        this.page = partnerListPage;
    }

    @Override
    public final void onSelect(String selectWord, int index, int position) {
        // position must be within the chosen array. Any other index changes no filter but still
        // triggers the reload below.
        if (index == 0) {
            page.vTypeName.setText(selectWord);
            page.type = page.arrayType[position];
        } else if (index == 1) {
            page.vSexName.setText(selectWord);
            page.limitSex = page.arraySex[position];
        } else if (index == 2) {
            page.vTimeName.setText(selectWord);
            page.timeType = page.arrayTime[position];
        }
        page.mXLoadingView.showLoading();
        page.mXLoadingView.startLoad();
    }
}
