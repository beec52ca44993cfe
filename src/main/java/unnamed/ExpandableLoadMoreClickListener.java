/*
 * Footer click handler that starts a load-more on the expandable list unless the list has marked
 * load-more finished, so taps after the end do nothing.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.XExpandableListView;

public final class ExpandableLoadMoreClickListener implements View.OnClickListener {
    final XExpandableListView expandableListView;

    public ExpandableLoadMoreClickListener(XExpandableListView xExpandableListView) {
        expandableListView = xExpandableListView;
    }

    public final void onClick(View v) {
        if (!expandableListView.mIsLoadMoreFinished) {
            expandableListView.startLoadMore();
        }
    }
}
