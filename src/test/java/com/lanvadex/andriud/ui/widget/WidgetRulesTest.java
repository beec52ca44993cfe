/*
 * Pins down the rules the widgets keep beneath the dialog tests: NumberPicker clamping, wrapping
 * and change reporting, displayed values taking over from a formatter, the date dialog's
 * month-length and not-after-today limits, the partner dialog's snap to the first future slot,
 * image views falling back to the failure drawables they are given, and which XListView rows may
 * swipe. Each test builds its views in a fresh activity and drives them with raw MotionEvents,
 * reusing tapNext and shown from PickerDialogsTest. The image test answers every request with 404
 * from a local HttpServer and polls the main looper until both views settle.
 */
package com.lanvadex.andriud.ui.widget;

import static com.lanvadex.andriud.ui.widget.PickerDialogsTest.shown;
import static com.lanvadex.andriud.ui.widget.PickerDialogsTest.tapNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the pickers, their dialogs and the list rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Makes the picker the activity's whole content so it is laid out with a real height, which
     * the touch helpers divide into rows.
     */
    private NumberPicker picker(int min, int max) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        activity.setContentView(picker);
        return picker;
    }

    @Test
    public void numberPickerClampsWrapsAndNotifiesOnlyUserChanges() {
        final List<String> changes = new ArrayList<String>();
        NumberPicker wide = picker(0, 29);
        wide.setOnValueChangedListener((p, oldVal, newVal) -> changes.add(oldVal + ">" + newVal));
        // Out-of-range values are clamped: 40 on a 0 to 29 wheel becomes 29.
        wide.setValue(40);
        assertEquals(29, wide.getValue());
        // Lowering the max below the current value drags the value down with it, 29 to 20.
        wide.setMaxValue(20);
        assertEquals(20, wide.getValue());
        // Neither the clamp nor the max change reaches the listener; only touch-driven changes are
        // reported.
        assertEquals("set values are not reported", 0, changes.size());
        // With 0 to 20 the wheel wraps, so the step after 20 is 0 and the listener gets old and
        // new as 20>0.
        tapNext(wide);
        assertEquals("[20>0]", changes.toString());

        NumberPicker narrow = picker(1, 3);
        narrow.setValue(3);
        // A wheel of only three values does not wrap, so a step past 3 leaves it at 3.
        tapNext(narrow);
        assertEquals("three values do not wrap", 3, narrow.getValue());

        // A drag up by two rows steps twice.
        float row = narrow.getHeight() / 3f;
        // The picker shows three rows: the drag starts in the middle of the bottom row at 2.5 rows
        // and ends at 0.4 rows, about two rows up, so 1 steps to 3.
        narrow.setValue(1);
        long t = SystemClock.uptimeMillis();
        narrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, row * 2.5f, 0));
        narrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, row * 0.4f, 0));
        narrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, row * 0.4f, 0));
        assertEquals(3, narrow.getValue());
    }

    @Test
    public void numberPickerShowsDisplayedValuesBeforeItsFormatter() {
        NumberPicker picker = picker(1, 2);
        // With no displayed values the formatter supplies the text, so 1 shows with its suffix.
        picker.setFormatter(value -> value + "日");
        assertEquals("1日", shown(picker));
        picker.setDisplayedValues(new String[] {"one", "two"});
        picker.setValue(2);
        assertEquals("two", shown(picker));
    }

    @Test
    public void dateTimePickerKeepsTheDayInTheMonthAndNotAfterToday() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
        Calendar c = Calendar.getInstance();
        // Starts on January 31; stepping the month to February must cut the day range to 28 and
        // clamp the day from 31 to 28.
        c.set(2001, Calendar.JANUARY, 31);
        dialog.show(c.getTime());
        NumberPicker month = (NumberPicker) dialog.findViewById(R.id.datetime_picker_month);
        NumberPicker day = (NumberPicker) dialog.findViewById(R.id.datetime_picker_day);
        tapNext(month);
        assertEquals("February 2001 has 28 days", 28, day.getMaxValue());
        assertEquals(28, day.getValue());

        // December 31 of this year is never before today, so the pickers go back to today.
        Calendar now = Calendar.getInstance();
        c.set(now.get(Calendar.YEAR), Calendar.NOVEMBER, 30);
        // The same dialog is shown again, so the month and day pickers found above stay valid.
        dialog.show(c.getTime());
        day.setValue(31);
        tapNext(month);
        // The month wheel is 1-based while Calendar months start at 0, hence the +1.
        assertEquals(now.get(Calendar.MONTH) + 1, month.getValue());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), day.getValue());
    }

    @Test
    public void partnerTimeSnapsBackToTheFirstSlotAfterNow() {
        PartnerTimeDialog dialog = new PartnerTimeDialog(activity);
        Calendar now = Calendar.getInstance();
        dialog.show(now.getTime());
        NumberPicker date = (NumberPicker) dialog.findViewById(R.id.datePicker);
        NumberPicker time = (NumberPicker) dialog.findViewById(R.id.timePicker);
        // The first slot after now; after 23:30 that is the last slot of the day.
        int first = Math.min(now.get(Calendar.HOUR_OF_DAY) * 2 + (now.get(Calendar.MINUTE) > 30 ? 1 : 0) + 1, 47);
        // With 00:00 chosen and the date moved two days on, the slot is in the future, so nothing
        // snaps yet.
        time.setValue(0);
        tapNext(date);
        tapNext(date);
        // A drag down by two rows brings today back, at 00:00, which is past.
        float row = date.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, row * 0.5f, 0));
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, row * 2.6f, 0));
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, row * 2.6f, 0));
        // Back on today, 00:00 has passed, so the dialog must move the time wheel to the first
        // future slot.
        assertEquals(0, date.getValue());
        assertEquals(first, time.getValue());
    }

    @Test
    public void imageViewsShowTheFailureImageTheyAreGiven() throws Exception {
        // Port 0 lets the system choose a free port; every request gets 404 with no body, the -1
        // length, so both image loads fail.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.png";
            // The XImageView loader is set up before any XImageView requests an image.
            XImageView.initImageLoader(activity);
            XImageView x = new XImageView(activity);
            x.setLoadingDrawableRes(R.drawable.img_loading);
            x.setDefaultDrawable(R.drawable.image_failed);
            SmartImageView smart = new SmartImageView(activity);
            LinearLayout both = new LinearLayout(activity);
            both.addView(x, 50, 50);
            both.addView(smart, 50, 50);
            activity.setContentView(both);
            x.setImageURL(url);
            // defalt is the failure drawable and img_loading the placeholder, which must show at
            // once, before the request completes.
            smart.setImageUrl(url, R.drawable.defalt, R.drawable.img_loading);
            assertEquals(R.drawable.img_loading, shadowOf(smart.getDrawable()).getCreatedFromResId());
            // Polls up to 250 times at 20 ms, about five seconds, idling the main looper so the
            // loaders' results are delivered, and stops early once both views show their failure
            // drawables.
            for (int i = 0; i < 250 && (resId(x) != R.drawable.image_failed || resId(smart) != R.drawable.defalt); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(R.drawable.image_failed, resId(x));
            assertEquals(R.drawable.defalt, resId(smart));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    private static int resId(ImageView view) {
        // 0 means no drawable yet, which keeps the polling loop going.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Two rows of a front view over a back view; only row 0 may slide. */
    private static class SwipeRows extends ArrayAdapter<String> implements ISwipe<String> {
        final XListView list;
        /**
         * Records adapter callbacks in the order the list makes them, for the final assertion.
         */
        final List<String> calls = new ArrayList<String>();

        SwipeRows(XListView list) {
            super(list.getContext(), 0, new String[] {"a", "b"});
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Two stacked 100-pixel views: the back view first, then the front view, carrying the
            // id that the swipe is checked against.
            FrameLayout row = new FrameLayout(parent.getContext());
            row.addView(new TextView(parent.getContext()), -1, 100);
            row.addView(new TextView(parent.getContext()), -1, 100);
            row.getChildAt(1).setId(R.id.swipelist_frontview);
            list.recycle(row, position);
            return row;
        }

        public boolean isItemEnableSlide(int pos) {
            return pos == 0;
        }

        public void setEnableSwipe(boolean enable) {
            calls.add("swipe " + enable);
        }

        public String remove(int pos) {
            calls.add("remove " + pos);
            return null;
        }

        public void itemClick(int pos) {
            calls.add("click " + pos);
        }
    }

    private void swipeLeft(XListView list, int row) {
        // Converts a row position to a child index: header views come first and only visible rows
        // are children.
        View child = list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        // 50 pixels down is the middle of the 100-pixel row.
        float y = child.getTop() + 50;
        int right = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        // Moves left in 20-pixel steps from near the right edge to x 0, far enough to read as a
        // horizontal swipe.
        for (int x = right - 20; x >= 0; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Test
    public void swipeOpensOnlyRowsTheAdapterAllowsAndTapsAndDismissReachTheAdapter() {
        XListView list = new XListView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.swipeMode, "1").build());
        SwipeRows rows = new SwipeRows(list);
        list.setAdapter(rows);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the header view, so children 1 and 2 are rows 0 and 1.
        View front0 = list.getChildAt(1).findViewById(R.id.swipelist_frontview);
        View front1 = list.getChildAt(2).findViewById(R.id.swipelist_frontview);

        // isItemEnableSlide refuses row 1, so its front view must not move, while row 0 slides
        // left.
        swipeLeft(list, 1);
        assertEquals(0f, front1.getTranslationX(), 0);
        swipeLeft(list, 0);
        assertTrue(front0.getTranslationX() < 0);

        // A tap on the open row only closes it and must not reach itemClick.
        front0.performClick();
        assertEquals("a tap closes the open row", 0f, front0.getTranslationX(), 0);
        // Row 1 is closed, so its tap reaches the adapter as click 1.
        front1.performClick();
        // dismiss takes the adapter's position, as the delete callbacks give it.
        list.dismiss(1);
        // setEnableSwipe(true) comes first, then the single click and the remove.
        assertEquals("[swipe true, click 1, remove 1]", rows.calls.toString());
    }
}
