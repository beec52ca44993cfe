/*
 * Footer click handler that starts loading more list items unless the list has already marked
 * load-more as finished.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.XListView;

public final class ListLoadMoreClickListener implements View.OnClickListener {
    final XListView listView;

    public ListLoadMoreClickListener(XListView xListView) {
        listView = xListView;
    }

    public final void onClick(View v) {
        if (!listView.mIsLoadMoreFinished) {
            listView.startLoadMore();
        }
    }
}
