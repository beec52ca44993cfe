/*
 * Records the expandable list header content's height once layout has measured it, then
 * unregisters itself so the height is taken only on the first layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lanvadex.andriud.ui.widget.XExpandableListView;

public final class ExpandableHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XExpandableListView expandableListView;

    public ExpandableHeaderLayoutListener(XExpandableListView xExpandableListView) {
        expandableListView = xExpandableListView;
    }

    public final void onGlobalLayout() {
        expandableListView.mHeaderViewHeight = expandableListView.mHeaderViewContent.getHeight();
        expandableListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
