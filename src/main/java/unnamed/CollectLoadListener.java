/*
 * Retry handler for one collection tab's loading view: a tap on the failure state reloads that
 * tab, chosen by index, from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;

final class CollectLoadListener implements XLoadingView.OnLoadListener {
    final CollectPagerAdapter owner;
    final int index;

    CollectLoadListener(CollectPagerAdapter collectPagerAdapter, int index) {
        this.owner = collectPagerAdapter;
        this.index = index;
    }

    @Override
    public void onFailedClick() {
        owner.activity.getData(index, 1);
    }
}
