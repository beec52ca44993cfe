package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import logic.bean.OrderBean;

/** Paying an order goes through the billing stand-ins, which never take the money: the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayOrderTest {

    private PayOrderActivity activity;

    @Before
    public void setUp() {
        FoodApp.sContext = org.robolectric.RuntimeEnvironment.getApplication();
        OrderBean order = new OrderBean();
        order.setOrderId("T100");
        order.setGbName("双人套餐");
        order.setActiveType(-1);
        order.setPrice(58);
        order.setTotalNum(2);
        Intent intent = new Intent(FoodApp.sContext, PayOrderActivity.class).putExtra("data", order);
        activity = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    @Test
    public void alipayEndsUnpaid() {
        activity.submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no success page", shadowOf(activity).getNextStartedActivity());
        // The stand-in answers status 4000: the screen says so and stays on the order.
        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bestPayEndsUnpaid() {
        activity.cbWing.setChecked(true);
        activity.submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no success page", shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
