package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanvadex.android.tastyfood.SearchScreensTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StandIn;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import logic.bean.GroupCheckBean;
import logic.bean.OrderBean;
import logic.bean.UserBean;

/** Paying an order goes through the billing stand-ins, which never take the money: the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayOrderTest {

    @Rule
    public final StandIn standIn = new StandIn();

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

    @Test
    public void anOrderOfThreeAsksForThreeTimesThePriceAndEndsUnpaid() throws Exception {
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        assertTrue(login.await().success);
        // As 立即抢购 asks for the seed's 楼外楼双人餐 at ￥198.
        StandIn.Recorder<GroupCheckBean> check = new StandIn.Recorder<>();
        ActionHelper.taskGroupCheck(standIn.app(), 1, 101, -1, check);
        PostOrderActivity post = Robolectric.buildActivity(PostOrderActivity.class,
                new Intent().putExtra("data", check.await().data)).setup().get();
        post.findViewById(R.id.order_num_add).performClick();
        post.findViewById(R.id.order_num_add).performClick();
        post.findViewById(R.id.post_order_commit).performClick();
        idleUntil(() -> shadowOf(post).peekNextStartedActivity() != null);

        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        ArrayList<View> shouldPay = new ArrayList<>();
        pay.getWindow().getDecorView().findViewsWithText(shouldPay, pay.getString(R.string.shouldPayMoney),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("￥594.00", ((TextView) shouldPay.get(0)).getText().toString());
        pay.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        assertNull("no success page", shadowOf(pay).getNextStartedActivity());
    }
}
