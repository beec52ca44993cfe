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
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.R;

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
        wide.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                changes.add(oldVal + ">" + newVal);
            }
        });
        wide.setValue(40);
        assertEquals(29, wide.getValue());
        wide.setMaxValue(20);
        assertEquals(20, wide.getValue());
        assertEquals("set values are not reported", 0, changes.size());
        tapNext(wide);
        assertEquals("[20>0]", changes.toString());

        NumberPicker narrow = picker(1, 3);
        narrow.setValue(3);
        tapNext(narrow);
        assertEquals("three values do not wrap", 3, narrow.getValue());

        // A drag up by two rows steps twice.
        float row = narrow.getHeight() / 3f;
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
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "日";
            }
        });
        assertEquals("1日", shown(picker));
        picker.setDisplayedValues(new String[] {"one", "two"});
        picker.setValue(2);
        assertEquals("two", shown(picker));
    }

    @Test
    public void dateTimePickerKeepsTheDayInTheMonthAndNotAfterToday() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
        Calendar c = Calendar.getInstance();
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
        dialog.show(c.getTime());
        day.setValue(31);
        tapNext(month);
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
        time.setValue(0);
        tapNext(date);
        tapNext(date);
        // A drag down by two rows brings today back, at 00:00, which is past.
        float row = date.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, row * 0.5f, 0));
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, row * 2.6f, 0));
        date.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, row * 2.6f, 0));
        assertEquals(0, date.getValue());
        assertEquals(first, time.getValue());
    }

    /** Rows of a front view over a back view; only row 0 may slide. */
    private static class SwipeRows extends BaseAdapter implements ISwipe<String> {
        final XListView list;
        final List<String> clicks = new ArrayList<String>();

        SwipeRows(XListView list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int position) {
            return "row" + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.addView(new TextView(parent.getContext()), new FrameLayout.LayoutParams(-1, 100));
            TextView front = new TextView(parent.getContext());
            front.setId(R.id.swipelist_frontview);
            row.addView(front, new FrameLayout.LayoutParams(-1, 100));
            list.recycle(row, position);
            return row;
        }

        @Override
        public boolean isItemEnableSlide(int pos) {
            return pos == 0;
        }

        @Override
        public void setEnableSwipe(boolean enableSwipe) {
            clicks.add("swipe " + enableSwipe);
        }

        @Override
        public String remove(int pos) {
            return null;
        }

        @Override
        public void itemClick(int pos) {
            clicks.add("click " + pos);
        }
    }

    private void swipeLeft(XListView list, int row) {
        View child = list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        float y = child.getTop() + 50;
        int right = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int x = right - 20; x >= 0; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Test
    public void swipeOpensOnlyRowsTheAdapterAllowsAndTapsReachTheAdapter() {
        XListView list = new XListView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.swipeMode, "1").build());
        SwipeRows rows = new SwipeRows(list);
        list.setAdapter(rows);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        View front0 = list.getChildAt(1).findViewById(R.id.swipelist_frontview);
        View front1 = list.getChildAt(2).findViewById(R.id.swipelist_frontview);

        swipeLeft(list, 1);
        assertEquals(0f, front1.getTranslationX(), 0);
        swipeLeft(list, 0);
        assertTrue(front0.getTranslationX() < 0);

        front0.performClick();
        assertEquals("a tap closes the open row", 0f, front0.getTranslationX(), 0);
        front1.performClick();
        assertEquals("[swipe true, click 1]", rows.clicks.toString());
    }
}
