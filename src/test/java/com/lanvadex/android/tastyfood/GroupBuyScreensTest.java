/*
 * Two screen tests. CouponActivity, built from a CouponsDetailBean extra, shows the store name,
 * and a tap on its image starts CouponDetailSaveActivity with the coupon's image address.
 * RushToBuyActivity is given a remaining time through validate, and its header digit views are
 * polled until the countdown shows. After each test, StandIn.settle runs so that requests the
 * screens started do not reach into the next test.
 */
package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.food.httpsdk.face.StandIn;

import logic.bean.CouponsDetailBean;
import logic.bean.Obj;

/** Coupons and the timed group-buy sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupBuyScreensTest {

    /** The screens' requests go to the address the code gives; none outlives the test. */
    @After
    public void settle() throws Exception {
        StandIn.settle();
    }

    @Test
    public void couponShowsAndItsImageOpensTheSaveScreen() {
        // A plain Application runs the test, so FoodApp's static context is set by hand.
        FoodApp.sContext = RuntimeEnvironment.getApplication();
        CouponsDetailBean coupon = new CouponsDetailBean();
        coupon.setCouponId(7);
        coupon.setStoreName("湘味馆");
        coupon.setStoreUrl("http://img.example/coupon7.jpg");
        // The "couponsDetailBean" key is how the coupon reaches the activity.
        Intent intent = new Intent(FoodApp.sContext, CouponActivity.class).putExtra("couponsDetailBean", coupon);
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        assertEquals("湘味馆", ((TextView) activity.findViewById(R.id.coupon_store_name_tv)).getText().toString());

        activity.findViewById(R.id.couponurl_iv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailSaveActivity.class.getName(), started.getComponent().getClassName());
        // The image tap hands on the store URL under "couponUrlString".
        assertEquals("http://img.example/coupon7.jpg", started.getStringExtra("couponUrlString"));
    }

    /**
     * Each digit of the countdown is its own TextView in the activity's header view, read here by
     * its id.
     */
    private static String digit(RushToBuyActivity activity, int id) {
        return ((TextView) activity.timeHeadView.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownToTheSaleShowsHoursMinutesAndSecondsInTheirPlaces() throws Exception {
        FoodApp.sContext = RuntimeEnvironment.getApplication();
        Obj obj = new Obj();
        obj.setSignId(1);
        Intent intent = new Intent(FoodApp.sContext, RushToBuyActivity.class).putExtra("ObjData", obj);
        RushToBuyActivity activity = Robolectric.buildActivity(RushToBuyActivity.class, intent).setup().get();

        // 10 h 20 min 31 s to go; the first tick takes one second off.
        activity.validate(((10 * 60 + 20) * 60 + 31) * 1000L, System.currentTimeMillis());
        // Waits at most 5 s by the uptime clock. The sleep lets the timer run in real time, and
        // idle runs what it posted to the main looper.
        long until = SystemClock.uptimeMillis() + 5000;
        // The tens-of-hours digit reads "1" once the countdown has been drawn.
        while (!"1".equals(digit(activity, R.id.fragment_headview_rushtobuy_remain_time_hh01))
                && SystemClock.uptimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stops further ticks, so a later second cannot move the seconds digit between the asserts
        // below.
        activity.timerTask.cancel();
        // After one tick 10:20:31 becomes 10:20:30, which gives hh 1 and 0, mm 2 and 0, and a
        // seconds tens digit of 3.
        assertEquals("1", digit(activity, R.id.fragment_headview_rushtobuy_remain_time_hh01));
        assertEquals("0", digit(activity, R.id.fragment_headview_rushtobuy_remain_time_hh02));
        assertEquals("2", digit(activity, R.id.fragment_headview_rushtobuy_remain_time_mm01));
        assertEquals("0", digit(activity, R.id.fragment_headview_rushtobuy_remain_time_mm02));
        assertEquals("3", digit(activity, R.id.fragment_headview_rushtobuy_remain_time_ss01));
    }
}
