/*
 * Drives each picker dialog the way a user would: show it with a starting value, tap the bottom
 * row of one or more NumberPicker wheels to step them forward, press the confirm view, then check
 * what the listener or callback received and that the dialog closed. The static helpers tapNext
 * and shown are imported by WidgetRulesTest, so their touch and lookup conventions matter to both
 * files. Each test captures the callback's argument in a one-element array because a lambda can
 * only assign into effectively final locals, and the array slot keeps its initial value if the
 * callback never fires.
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
import android.widget.TextView;

import com.lanvadex.android.tastyfood.NumberPicker;
import com.lanvadex.android.tastyfood.R;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The picker dialogs open with their layout, take a choice on their wheels and hand it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerDialogsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own activity, already
     * through setup, to host its dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Taps the bottom row of a picker, which brings up the next value. */
    static void tapNext(NumberPicker picker) {
        // Runs pending main-looper work first so the picker has been laid out; with no layout
        // getHeight is 0, y would be -1 and the tap would land outside the view.
        shadowOf(Looper.getMainLooper()).idle();
        // One pixel above the bottom edge keeps the touch inside the view and in the lowest
        // visible row, the one holding the next value.
        float y = picker.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and one point, so the picker sees a tap rather than a
        // drag; x of 5 is just inside the left edge.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * Reads the text the picker shows through its inner input view, so a test checks the formatted
     * or displayed string rather than the raw int value.
     */
    static String shown(NumberPicker picker) {
        return ((TextView) picker.findViewById(R.id.np__numberpicker_input)).getText().toString();
    }

    static Calendar calendar(Date date) {
        // Uses the default time zone, the same one the tests build their input dates in, so fields
        // read back match the fields set.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    @Test
    public void bookNumberDialogHandsOnThePickedCount() {
        BookNumberDialog dialog = new BookNumberDialog(activity);
        final int[] picked = {0};
        // If the listener never fires, picked[0] stays 0 and the check for 4 fails.
        dialog.setListener(position -> picked[0] = position);
        dialog.show(3);
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.dialog_book_number_picker);
        // show(3) starts the wheel at 3, shown with its unit suffix as the formatted text.
        assertEquals("3人", shown(picker));
        // One step forward turns 3 into 4, which pressing OK must hand to the listener before the
        // dialog closes.
        tapNext(picker);
        dialog.findViewById(R.id.dialog_book_number_btn_ok).performClick();
        assertEquals(4, picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateTimePickerDialogHandsOnThePickedDay() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity);
        final Date[] picked = {null};
        dialog.setCallBack(date -> picked[0] = date);
        Calendar c = Calendar.getInstance();
        // 2000 is a leap year, so one step of the day wheel from February 28 must reach 29 rather
        // than wrap to 1, with year and month unchanged.
        c.set(2000, Calendar.FEBRUARY, 28);
        dialog.show(c.getTime());
        NumberPicker day = (NumberPicker) dialog.findViewById(R.id.datetime_picker_day);
        tapNext(day);
        dialog.findViewById(R.id.dialog_ok).performClick();
        Calendar got = calendar(picked[0]);
        assertEquals(2000, got.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, got.get(Calendar.MONTH));
        assertEquals(29, got.get(Calendar.DAY_OF_MONTH));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bookTimeDialogHandsOnSlotAndPersons() {
        BookTimeDialog dialog = new BookTimeDialog(activity);
        final Object[] picked = new Object[2];
        dialog.setCallBack((date, persons) -> {
            picked[0] = date;
            picked[1] = persons;
        });
        Calendar when = Calendar.getInstance();
        // Tomorrow at 18:00 keeps the slot in the future whenever the test runs.
        when.add(Calendar.DAY_OF_YEAR, 1);
        when.set(Calendar.HOUR_OF_DAY, 18);
        when.set(Calendar.MINUTE, 0);
        dialog.show(when.getTime());
        // Time slots are half an hour apart, so one step from 18:00 gives the 18:30 checked below.
        tapNext((NumberPicker) dialog.findViewById(R.id.dialog_book_time_picker_time));
        // One step of the persons wheel must end at the 5 asserted below.
        tapNext((NumberPicker) dialog.findViewById(R.id.dialog_book_time_picker_number_of_people));
        dialog.findViewById(R.id.booking_time_ok).performClick();
        Calendar got = calendar((Date) picked[0]);
        assertEquals(when.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertEquals(18, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, got.get(Calendar.MINUTE));
        assertEquals(5, picked[1]);
    }

    @Test
    public void partnerTimeDialogHandsOnThePickedSlot() {
        PartnerTimeDialog dialog = new PartnerTimeDialog(activity);
        final Date[] picked = {null};
        dialog.setCallBack(aim -> picked[0] = aim);
        Calendar when = Calendar.getInstance();
        // Two days ahead at 10:00, so the starting slot is never in the past.
        when.add(Calendar.DAY_OF_YEAR, 2);
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 0);
        dialog.show(when.getTime());
        NumberPicker time = (NumberPicker) dialog.findViewById(R.id.timePicker);
        // The time wheel shows each slot as hours and minutes; one tap moves 10:00 to 10:30.
        assertEquals("10:00", shown(time));
        tapNext(time);
        dialog.findViewById(R.id.tvOk).performClick();
        Calendar got = calendar(picked[0]);
        assertEquals(when.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, got.get(Calendar.MINUTE));
        // when keeps the current seconds because only hour and minute were set, so a 0 here means
        // the dialog builds the handed-on date from the slot alone.
        assertEquals(0, got.get(Calendar.SECOND));
    }

    @Test
    public void commentDialogSavesOrDropsTheDraft() {
        CommentDialog dialog = new CommentDialog(activity);
        final int[] saved = {0};
        // The callback counts saves; dropping the draft must leave the count alone.
        dialog.setBack(() -> saved[0]++);
        dialog.show();
        dialog.findViewById(R.id.comment_dialog_save_draft).performClick();
        assertEquals(1, saved[0]);
        assertFalse(dialog.isShowing());
        // Saving closes only the dialog and leaves the host activity running.
        assertFalse(activity.isFinishing());

        // The same dialog is shown again, so one instance serves both choices.
        dialog.show();
        dialog.findViewById(R.id.comment_dialog_drop_draft).performClick();
        assertEquals(1, saved[0]);
        // Dropping the draft finishes the host activity instead of calling the callback.
        assertTrue(activity.isFinishing());
    }
}
