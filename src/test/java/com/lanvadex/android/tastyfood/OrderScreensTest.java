package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.food.httpsdk.face.StandIn;
import org.robolectric.shadows.ShadowDialog;

import logic.bean.OrderBean;

/** Refund of a paid group-buy order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderScreensTest {

    /** The screens' requests go to the address the code gives; none outlives the test. */
    @After
    public void settle() throws Exception {
        StandIn.settle();
    }

    @Test
    public void refundCountsTheCouponsAndSendsOnceConfirmed() throws Exception {
        FoodApp.sContext = RuntimeEnvironment.getApplication();
        OrderBean order = new OrderBean();
        order.setOrderId("T200");
        order.setName("双人套餐");
        order.setNum(3);
        order.setPrice(20);
        Intent intent = new Intent(FoodApp.sContext, ApplyRefundActivity.class).putExtra("data", order);
        ApplyRefundActivity activity = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        TextView price = (TextView) activity.findViewById(R.id.tv_price);
        assertEquals("￥60.0", price.getText().toString());

        activity.findViewById(R.id.iv_refund_minus).performClick();
        assertEquals("2", activity.tvNum.getText().toString());
        assertEquals("￥40.0", price.getText().toString());

        // Reasons sit at every other child of the group, with dividers between them.
        RadioGroup reasons = (RadioGroup) activity.findViewById(R.id.rg_refund_reason);
        ((RadioButton) reasons.getChildAt(2)).setChecked(true);
        assertEquals(1, activity.reasonInt);

        activity.tvRefund.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        // The refund request is on its way: the button waits for its answer.
        assertFalse(activity.tvRefund.isClickable());
        assertFalse(confirm.isShowing());

        // The request fails (no one is logged in): the user can try again.
        StandIn.settle();
        assertTrue(activity.tvRefund.isClickable());
    }
}
