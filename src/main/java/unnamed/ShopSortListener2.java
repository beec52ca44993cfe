/*
 * Applies a sort choice: shows the label in tvSort, converts it to the page's sort value through
 * initSort, and reloads from page 1. Only the key is used; id1, id2 and id3 are ignored.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;

/**
 * 团购排序
 */
public final class ShopSortListener2 implements ShopSortPopupWindow.Listener {

    final GrouponPage page;

    private ShopSortListener2(GrouponPage page) {
        this.page = page;
    }

    public ShopSortListener2(GrouponPage page, GrouponPageAccessMarker marker) {
        this(page);
    }

    @Override
    public final void onSelect(String key, Integer id1, Integer id2, Integer id3) {
        // The label set here is what the toolbar listener passes back to the sort popup the next
        // time it opens.
        page.tvSort.setText(key);
        page.sort = page.initSort(key);
        page.getData(1);
    }

}
