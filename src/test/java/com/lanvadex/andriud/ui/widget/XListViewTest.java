/*
 * Checks XListView's paging contract through an IXListViewListener that records each call: pulling
 * the header far enough starts one refresh until stopRefresh, and reaching the footer of a
 * non-empty list starts one load more until stopLoadMore, while finishLoadMore blocks further
 * loads until stopRefresh. setUp enables both features, attaches an adapter over an initially
 * empty list, makes the list the activity's content and lets a frame pass. The tests also read the
 * package-visible fields mHeaderViewHeight, mPullRefreshing and mScroller.
 */
package com.lanvadex.andriud.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pull to refresh and load more call the page's listener and stop when told. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private XListView list;
    /**
     * Listener calls in order, refresh or more.
     */
    private final List<String> calls = new ArrayList<String>();
    /**
     * The adapter reads this list, so rows added here show only after notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Before
    public void setUp() {
        list = new XListView(activity);
        list.setPullRefreshEnable(true);
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
    }

    /** Lets a frame pass: layout, and the header's scroll back. */
    private static void idle() {
        // Advances the looper clock by 20 ms rather than only running due tasks, so delayed work,
        // such as the header's scroll back, moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, y, 0));
    }

    private void pullDown() {
        // Goes down at y 10, then moves in 20-pixel steps to 490 and up at 500, passing a frame
        // after each move so the header follows before release.
        touch(MotionEvent.ACTION_DOWN, 10);
        for (int y = 30; y <= 500; y += 20) {
            touch(MotionEvent.ACTION_MOVE, y);
            idle();
        }
        touch(MotionEvent.ACTION_UP, 500);
        idle();
    }

    private void clickFooter() {
        // The footer is the last child, so clicking it asks for the next page.
        list.getChildAt(list.getChildCount() - 1).performClick();
    }

    @Test
    public void pullToRefreshCallsTheListenerAndStops() {
        // The header must have been measured; a pull is judged against its height.
        assertTrue(list.mHeaderViewHeight > 0);
        pullDown();
        assertEquals("[refresh]", calls.toString());
        assertTrue(list.mPullRefreshing);
        assertTrue(list.isLoading());
        // A second full pull while refreshing must not call onRefresh again.
        pullDown();
        assertEquals("a second pull waits for the first", 1, calls.size());

        list.stopRefresh();
        idle();
        // stopRefresh ends the loading state once a frame has passed.
        assertFalse(list.isLoading());
        // The header scrolls back shut (the scroll itself runs as the list draws).
        assertEquals(0, list.mScroller.getFinalY());
    }

    @Test
    public void reachingTheFooterLoadsMoreUntilFinished() {
        // The empty list was laid out without asking for more.
        assertEquals("an empty list loads nothing", 0, calls.size());
        rows.add("a");
        // One row brings the footer on screen at layout, which starts load more without any touch.
        adapter.notifyDataSetChanged();
        idle();
        assertEquals("[more]", calls.toString());
        assertTrue(list.isLoading());

        list.stopLoadMore();
        assertFalse(list.isLoading());
        // finishLoadMore marks the last page, so a footer click asks for nothing.
        list.finishLoadMore();
        clickFooter();
        assertEquals("a finished list loads no more", 1, calls.size());

        // A refresh starts the pages over.
        list.stopRefresh();
        // After stopRefresh the footer loads again, so the click adds a second more.
        clickFooter();
        assertEquals("[more, more]", calls.toString());
    }
}
