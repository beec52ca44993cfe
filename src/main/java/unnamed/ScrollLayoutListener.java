/*
 * On each global layout pass, feeds the scroll view's current vertical offset to the detail
 * screen's onScrollChanged. Its scroll handling therefore also runs after layout changes that
 * involve no scrolling.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;

public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GrouponDetailActivity activity;

    public ScrollLayoutListener(GrouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.onScrollChanged(activity.scroll_view.getScrollY());
    }
}
