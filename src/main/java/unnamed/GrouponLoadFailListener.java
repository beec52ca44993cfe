/*
 * When the user taps the failed-load view, asks the groupon page for page 1 again.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.XLoadingView;

/**
 * 团购．加载失败
 * 
 */
public final class GrouponLoadFailListener implements XLoadingView.OnLoadListener {

    final GrouponPage page;

    public GrouponLoadFailListener(GrouponPage page) {
        this.page = page;
    }

    @Override
    public final void onFailedClick() {
        page.getData(1);
    }

}
