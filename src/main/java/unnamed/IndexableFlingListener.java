/*
 * Gesture listener that shows the list's index scroller whenever a fling is detected. It returns
 * the default fling result, so the fling itself is not consumed here.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanvadex.andriud.ui.widget.indexlistview.IndexableListView;

public final class IndexableFlingListener extends GestureDetector.SimpleOnGestureListener {
    final IndexableListView listView;

    public IndexableFlingListener(IndexableListView indexableListView) {
        listView = indexableListView;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        listView.mScroller.show();
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
