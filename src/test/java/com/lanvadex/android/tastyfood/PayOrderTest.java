/*
 * Tests the pay screen. setUp builds a PayOrderActivity from a hand-made order. Two tests submit
 * it, once as it starts and once with cbWing checked, and find that no success page starts and the
 * screen stays open. newOrder logs in, runs the group check, drives PostOrderActivity to a chosen
 * count and builds the pay screen that it starts. shouldPay reads the amount due. The last test
 * picks a voucher through MyVoucherActivity, enters points in the pay screen's dialog, submits,
 * and reads the prePay record from the StandIn server's orders table.
 */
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvadex.andriud.ui.widget.XListView;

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

    /**
     * Supplies the app used as context and the server whose orders table the last test reads.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Built anew in setUp for every test; only the first two tests use it.
     */
    private PayOrderActivity activity;

    @Before
    public void setUp() {
        // A plain Application runs the test, so FoodApp's static context is set by hand.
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
        // Submits with no payment checkbox changed; idle then runs the answer.
        activity.submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no success page", shadowOf(activity).getNextStartedActivity());
        // The stand-in answers status 4000: the screen says so and stays on the order.
        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bestPayEndsUnpaid() {
        // Checking cbWing before submit takes the other payment path; here only the missing
        // success page and the open screen are checked.
        activity.cbWing.setChecked(true);
        activity.submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no success page", shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Logged in as the seed user, orders count × the seed's 楼外楼双人餐 (￥198) as 立即抢购 does; the pay screen it opens. */
    private PayOrderActivity newOrder(int count) throws Exception {
        luki.x.Config.create(standIn.app()); // as FoodApp does: the pay screen's bound views are found through it
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        // The seed user must be logged in before the group check and the order post.
        assertTrue(login.await().success);
        StandIn.Recorder<GroupCheckBean> check = new StandIn.Recorder<>();
        // The check's data becomes the "data" extra of PostOrderActivity.
        ActionHelper.taskGroupCheck(standIn.app(), 1, 101, -1, check);
        PostOrderActivity post = Robolectric.buildActivity(PostOrderActivity.class,
                new Intent().putExtra("data", check.await().data)).setup().get();
        // The order starts at one, so count - 1 taps are made; for count 3 that is two taps.
        for (int i = 1; i < count; i++) {
            post.findViewById(R.id.order_num_add).performClick();
        }
        post.findViewById(R.id.post_order_commit).performClick();
        // peek leaves the started intent in place for getNextStartedActivity below.
        idleUntil(() -> shadowOf(post).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PayOrderActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
    }

    /**
     * Finds the amount-due view by a content description equal to the shouldPayMoney string, and
     * returns its text; get(0) throws if no view matches.
     */
    private static String shouldPay(PayOrderActivity pay) {
        ArrayList<View> views = new ArrayList<>();
        pay.getWindow().getDecorView().findViewsWithText(views, pay.getString(R.string.shouldPayMoney),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return ((TextView) views.get(0)).getText().toString();
    }

    @Test
    public void anOrderOfThreeAsksForThreeTimesThePriceAndEndsUnpaid() throws Exception {
        PayOrderActivity pay = newOrder(3);
        // 3 × ￥198 = ￥594.00.
        assertEquals("￥594.00", shouldPay(pay));
        pay.findViewById(R.id.btnSubmit).performClick();
        // Waits until any toast appears, for at most 20 s.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        assertNull("no success page", shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void theUsersPointsAndAVoucherComeOffANewOrderAndGoWithPrePayOrder() throws Exception {
        PayOrderActivity pay = newOrder(2);
        // 抵用券: the picker lists the user's vouchers; the 20元 one is tapped.
        pay.findViewById(R.id.cbVoucher).performClick();
        // The voucher tap starts the picker; the intent is kept so the result can be delivered
        // back against it.
        Intent pick = shadowOf(pay).getNextStartedActivity();
        MyVoucherActivity picker = Robolectric.buildActivity(MyVoucherActivity.class, pick).setup().get();
        // Waits until the picker's adapter holds more than one row.
        idleUntil(() -> picker.adapter.getCount() > 1);
        XListView list = (XListView) picker.findViewById(R.id.vList);
        int row = 0;
        // Scans the adapter by name; an index error stops the test if no such voucher exists.
        while (!"20元抵用券".equals(picker.adapter.getItem(row).name)) {
            row++;
        }
        // The same child-index formula as for a list tap: header count + position - first visible
        // position.
        list.getChildAt(list.getHeaderViewsCount() + row - list.getFirstVisiblePosition())
                .findViewById(R.id.swipelist_frontview).performClick();
        // Passes the picker's result code and intent to the pay screen, as a return from the
        // picker would.
        shadowOf(pay).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // 积分: the dialog offers the user's 120 points and refuses more.
        pay.findViewById(R.id.cbScore).performClick();
        assertEquals("总积分:120  可用积分:120", ((TextView) pay.dialog.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER,
                pay.dialog.etPhone.getInputType() & android.text.InputType.TYPE_MASK_CLASS); // a number keyboard
        // 121 is over the 120 available and brings a toast; 100 is then accepted.
        pay.dialog.etPhone.setText("121");
        pay.dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("当前最多使用的积分不能超过120积分", ShadowToast.getTextOfLatestToast());
        pay.dialog.etPhone.setText("100");
        pay.dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("使用100积分 -￥1.00", pay.totalScoreInput.getText().toString());
        // 2 × ￥198 = ￥396, less the ￥20 voucher = ￥376, less 100 points shown as ￥1.00 = ￥375.00.
        assertEquals("￥375.00", shouldPay(pay));

        pay.findViewById(R.id.btnSubmit).performClick();
        JsonObject order = null;
        // Keeps the last row in the server's orders table whose orderId matches the pay screen's
        // order; if none matches, order stays null.
        for (JsonElement e : standIn.server().data().table("orders")) {
            order = pay.bean.getOrderId().equals(e.getAsJsonObject().get("orderId").getAsString()) ? e.getAsJsonObject() : order;
        }
        // The lambda below needs an effectively final copy. It fails with a null error if no order
        // matched.
        JsonObject sent = order;
        idleUntil(() -> sent.has("prePay"));
        assertEquals(100, sent.getAsJsonObject("prePay").get("score").getAsInt());
        // The submitted prePay carries the 100 points and voucher id 2.
        assertEquals(2, sent.getAsJsonObject("prePay").get("voucherId").getAsInt());
    }
}
