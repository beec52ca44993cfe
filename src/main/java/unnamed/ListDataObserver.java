/*
 * Adapter data observer that, on each change, lets the list react and then resets the swipe touch
 * listener's item state.
 */
package unnamed;

import android.database.DataSetObserver;

import com.lanvadex.andriud.ui.widget.XListView;

public final class ListDataObserver extends DataSetObserver {
    final XListView listView;

    public ListDataObserver(XListView xListView) {
        listView = xListView;
    }

    public final void onChanged() {
        super.onChanged();
        listView.onListChanged();
        listView.mTouchListener.resetItems();
    }
}
