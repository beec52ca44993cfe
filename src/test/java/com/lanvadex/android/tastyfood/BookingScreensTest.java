/*
 * Drives the booking screens under Robolectric. BookingPostedActivity's message is read for a
 * posting time on either side of the evening. MyBookActivity's first tab is filled through a
 * ListLoadCallback, then one row is tapped and the screen gets back a delete result. The two edit
 * tests log in through ActionHelper, fetch booking 3 from the booked list with bookedBooking, and
 * open its detail and then its edit screen with edit. They then change one field, confirm, and
 * fetch the booking again to check what changed.
 */
package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanvadex.android.tastyfood.SearchScreensTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StandIn;
import com.lanvadex.andriud.ui.widget.XListView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import logic.bean.BookBean;
import logic.bean.UserBean;
import unnamed.ListLoadCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My bookings: the list opens a booking, a deleted one leaves the list; a posted booking says when it is handled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingScreensTest {

    /**
     * Supplies standIn.app(), the context for the ActionHelper calls; only the login and edit
     * tests use it.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Builds a fresh BookingPostedActivity whose "serverTime" extra is today at the given hour and
     * 30 minutes, then returns the message text. For example, postedAt(21) passes today at 21:30
     * in the default time zone. Each call sets up its own activity, so the two calls in one test
     * never share a screen.
     */
    private static String postedAt(int hour) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingPostedActivity.class)
                .putExtra("serverTime", at.getTimeInMillis());
        BookingPostedActivity activity = Robolectric.buildActivity(BookingPostedActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.tv_booking_posted)).getText().toString();
    }

    @Test
    public void bookingPostedBeforeEightPmIsHandledInMinutes() {
        // The run uses a plain Application (see @Config), so FoodApp's static context is set here
        // by hand before any screen is built.
        FoodApp.sContext = RuntimeEnvironment.getApplication();
        // 11:30 must give the minutes message and 21:30 the after-hours one; only these two hours
        // are checked, not the exact boundary.
        assertEquals("预计需要2-10分钟", postedAt(11));
        assertEquals("客服休息啦~明早第一时间帮您处理", postedAt(21));
    }

    /**
     * A minimal booking: the id is what later asserts check, and the name and a fixed time fill
     * the row.
     */
    private static BookBean booking(long id, String shop) {
        BookBean b = new BookBean();
        b.setBookingId(id);
        b.setName(shop);
        b.setBookTime("2030-05-01 18:30:00");
        return b;
    }

    @Test
    public void myBookingsOpenABookingAndDropItOnceDeleted() {
        FoodApp.sContext = RuntimeEnvironment.getApplication();
        MyBookActivity activity = Robolectric.buildActivity(MyBookActivity.class).setup().get();
        // Runs the tasks that setup posted to the main looper before the list is filled by hand.
        shadowOf(Looper.getMainLooper()).idle();
        // The first tab's answer, as the list request hands it on.
        new ListLoadCallback<BookBean>(activity.lvLists[0], 1, activity.listAdapters[0], activity.mXLoadingViews[0])
                .onSuccess(Arrays.asList(booking(11, "湘味馆"), booking(12, "粤海楼")));
        // Both bookings handed to onSuccess are now rows of the first tab's adapter.
        assertEquals(2, activity.listAdapters[0].getCount());

        // Lets the list lay out its rows, so getChildAt below finds a view.
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the second booking's row, as the list lays it out.
        XListView list = activity.lvLists[0];
        // The child index is header count + adapter position - first visible position. With one
        // header and the list at the top, position 1 (booking 12) is child 2.
        list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition())
                .findViewById(R.id.swipelist_frontview).performClick();
        // Pops the intent that the row tap started; the booking travels in it as a serializable
        // extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, ((BookBean) detail.getSerializableExtra(MyBookDetailActivity.INTENT_BOOK_BEAN)).getBookingId());

        // Hands the detail screen's result back as RESULT_OK with delete=delete. The list must
        // then drop booking 12 and keep 11 at index 0.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("delete", "delete"));
        assertEquals(1, activity.listAdapters[0].getCount());
        assertEquals(11, activity.listAdapters[0].getItem(0).getBookingId());
    }

    /** The seed's booking 3 (楼外楼, 6 people), as the booked tab (预订成功), which offers 修改预订, loads it. */
    private BookBean bookedBooking() throws InterruptedException {
        // Recorder takes the asynchronous callback, and await blocks until it has arrived.
        StandIn.Recorder<List<BookBean>> booked = new StandIn.Recorder<>();
        ActionHelper.taskBookingListAction(standIn.app(), 2, 1, booked);
        // get() throws if booking 3 is not in the list, so the test stops here; callers log in
        // first.
        return booked.await().data.stream().filter(b -> b.getBookingId() == 3).findFirst().get();
    }

    /** The booking's detail screen, where 修改预订 shows; the edit screen its tap opens. */
    private static OnlineBookingActivity edit(BookBean booking) {
        // isShown needs the edit view and all its ancestors to be visible. The edit screen is then
        // built from the very intent the tap started, so it gets exactly what the detail screen
        // sent.
        MyBookDetailActivity detail = Robolectric.buildActivity(MyBookDetailActivity.class,
                new Intent().putExtra(MyBookDetailActivity.INTENT_BOOK_BEAN, booking)).setup().get();
        assertTrue(detail.findViewById(R.id.tv_book_date).isShown());
        detail.findViewById(R.id.tv_book_date).performClick(); // 修改预订
        return Robolectric.buildActivity(OnlineBookingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aBookingsPartySizeCanBeChangedAlone() throws Exception {
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        // The seed user's login must succeed before the booked list is fetched.
        assertTrue(login.await().success);
        BookBean booking = bookedBooking();
        // The baseline of 6 makes the later 8 a real change.
        assertEquals(6, booking.getBookPersonNum());
        OnlineBookingActivity edit = edit(booking);

        edit.findViewById(R.id.layout_booknum).performClick();
        // The tap on the party-size row opens a dialog; the latest dialog is that picker.
        Dialog number = ShadowDialog.getLatestDialog();
        ((NumberPicker) number.findViewById(R.id.dialog_book_number_picker)).setValue(8);
        number.findViewById(R.id.dialog_book_number_btn_ok).performClick();
        // Submitting opens a confirm dialog, whose sure button is then tapped.
        edit.findViewById(R.id.ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick(); // the old seat goes
        // Polls the main looper for up to 20 s until the edit screen finishes.
        idleUntil(edit::isFinishing);

        assertEquals(BookingPostedActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        BookBean changed = bookedBooking();
        assertEquals(8, changed.getBookPersonNum());
        // The refetched booking has 8 people and the same time, so only the party size changed.
        assertEquals(booking.getBookTime(), changed.getBookTime());
    }

    @Test
    public void aBookingsRemarkCanBeChangedAlone() throws Exception {
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        assertTrue(login.await().success);
        OnlineBookingActivity edit = edit(bookedBooking());

        edit.etRemark.setText("靠窗的座位");
        edit.findViewById(R.id.ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idleUntil(edit::isFinishing);

        // The remark is read back from a fresh fetch of the booked list.
        assertEquals("靠窗的座位", bookedBooking().getRemark());
    }
}
