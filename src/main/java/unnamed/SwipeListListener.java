/*
 * Swipe list callbacks that turn list view positions into adapter data positions with WidgetUtils.
 * They forward them to the adapter when it implements ISwipe: a front-view click becomes
 * itemClick, and each dismissed position becomes remove.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BaseSwipeListViewListener;
import com.lanvadex.andriud.ui.widget.ISwipe;
import com.lanvadex.andriud.ui.widget.XListView;

import luki.x.util.WidgetUtils;

public final class SwipeListListener extends BaseSwipeListViewListener {
    final XListView listView;

    public SwipeListListener(XListView xListView) {
        listView = xListView;
    }

    public final void onClickFrontView(int position) {
        int i = WidgetUtils.getDataPosition(listView, position);
        if (((listView.adapter instanceof ISwipe)) && (i != -1)) {
            ((ISwipe) listView.adapter).itemClick(i);
        }
    }

    public final void onDismiss(int[] positions) {
        int j = positions.length;
        for (int i = 0; i < j; i++) {
            int k = positions[i];
            // Positions that are -1, or that map to -1, are skipped, as is every position when the
            // adapter is not ISwipe.
            if (((listView.adapter instanceof ISwipe)) && (k != -1)) {
                int m = WidgetUtils.getDataPosition(listView, k);
                if (m != -1) {
                    ((ISwipe) listView.adapter).remove(m);
                }
            }
        }
    }
}
