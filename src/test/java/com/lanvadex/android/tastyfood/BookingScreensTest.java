package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import logic.bean.BookBean;
import unnamed.ListLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My bookings: the list opens a booking, a deleted one leaves the list; a posted booking says when it is handled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingScreensTest {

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
        FoodApp.sContext = RuntimeEnvironment.getApplication();
        assertEquals("预计需要2-10分钟", postedAt(11));
        assertEquals("客服休息啦~明早第一时间帮您处理", postedAt(21));
    }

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
        shadowOf(Looper.getMainLooper()).idle();
        // The first tab's answer, as the list request hands it on.
        new ListLoadCallback<BookBean>(activity.lvLists[0], 1, activity.listAdapters[0], activity.mXLoadingViews[0])
                .onSuccess(Arrays.asList(booking(11, "湘味馆"), booking(12, "粤海楼")));
        assertEquals(2, activity.listAdapters[0].getCount());

        activity.listAdapters[0].itemClick(1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, ((BookBean) detail.getSerializableExtra(MyBookDetailActivity.INTENT_BOOK_BEAN)).getBookingId());

        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("delete", "delete"));
        assertEquals(1, activity.listAdapters[0].getCount());
        assertEquals(11, activity.listAdapters[0].getItem(0).getBookingId());
    }
}
