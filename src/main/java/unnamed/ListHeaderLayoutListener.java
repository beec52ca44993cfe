/*
 * Captures the list header content's height once a layout pass has measured it, then removes
 * itself so this runs only once.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lanvadex.andriud.ui.widget.XListView;

public final class ListHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    public ListHeaderLayoutListener(XListView xListView) {
        listView = xListView;
    }

    public final void onGlobalLayout() {
        listView.mHeaderViewHeight = listView.mHeaderViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
