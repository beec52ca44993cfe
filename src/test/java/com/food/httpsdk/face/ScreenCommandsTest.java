/*
 * Drives shop, comment, order and eat-together commands end to end through ActionHelper against
 * the StubServer that StandIn starts. Each test then checks both the callback and what a later
 * command reads back. Tests that write first log in with ActionHelperTest.seedUser. Each then
 * chains its commands so that the id returned by the first (comment id, order id or meal id) is
 * looked up by the next. Every call is followed by Recorder.await, which runs the main looper
 * until the callback fires, so the commands complete strictly in order.
 */
package com.food.httpsdk.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import logic.bean.CommentBean;
import logic.bean.EatCommentBean;
import logic.bean.FilterParam;
import logic.bean.OrderBean;
import logic.bean.PartnerBean;
import logic.bean.StoreBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.UserSession;

/** Shop, comment, order and eat-together commands as the screens send them through ActionHelper, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenCommandsTest {

    /**
     * A fresh backend and session come with each test, so rows written in one test are never seen
     * by another.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void storeListOfTheDefaultCityReachesTheCallbackWithItsStoresAndGroupBuys() throws Exception {
        // The expected counts are the backend's data for city 90: five stores, the first with
        // three group buys, and one named store that belongs elsewhere and must not appear.
        StandIn.Recorder<List<StoreBean>> cb = new StandIn.Recorder<>();
        // As the shop list sends it: the app's default city 90, first page, no filter picked.
        ActionHelper.taskStoreList(standIn.app(), StoreListAction.StoreListType.STORE, 90, null, null, null, null,
                null, null, 1, "", new FilterParam(), cb);

        assertTrue(cb.await().success);
        assertEquals(5, cb.data.size());
        assertEquals("楼外楼", cb.data.get(0).getName());
        assertEquals(3, cb.data.get(0).getGbs().size());
        assertTrue(cb.data.stream().noneMatch(s -> s.getName().equals("南京大牌档")));
    }

    @Test
    public void addedCommentShowsFirstInTheStoresCommentList() throws Exception {
        UserSession.setUser(ActionHelperTest.seedUser("K0010001"));
        // The comment goes to store 3, the same store id the list call below reads. The callback
        // delivers the new comment's id as a Long.
        StandIn.Recorder<Long> added = new StandIn.Recorder<>();
        ActionHelper.taskAddComment(standIn.app(), 3, 4, 4, 5, 4, "水煮鱼很够味，下次还来。", new Long[] { 6L }, 70, null,
                added);
        assertTrue(added.await().success);

        StandIn.Recorder<List<CommentBean>> list = new StandIn.Recorder<>();
        ActionHelper.taskCommentList(standIn.app(), 3, 1, list);

        assertTrue(list.await().success);
        // There are two rows, the new comment plus the one already there, and the new one comes
        // first, so the list is newest-first and carries the recommend type sent with the comment.
        assertEquals(2, list.data.size());
        CommentBean first = list.data.get(0);
        assertEquals(added.data.longValue(), first.getCommentId());
        assertEquals("水煮鱼很够味，下次还来。", first.getContent());
        assertEquals("水煮鱼", first.getRecommendTypes().get(0).getName());
    }

    @Test
    public void reportedPaymentLeavesTheNewOrderUnpaid() throws Exception {
        UserSession.setUser(ActionHelperTest.seedUser("K0010001"));
        StandIn.Recorder<OrderBean> created = new StandIn.Recorder<>();
        // The backend prices the new order itself: it comes back at status 0 with a total of
        // 316.0.
        ActionHelper.taskOrder(standIn.app(), null, 2, 104, 2, "13800000000", 0, created);
        assertTrue(created.await().success);
        String orderId = created.data.getOrderId();
        assertEquals(0, created.data.getStatus());
        assertEquals(316.0, created.data.getTotal().doubleValue(), 0);

        // PayOrderActivity.toSuccess reports the payment screen's result code.
        StandIn.Recorder<Boolean> reported = new StandIn.Recorder<>();
        // Reporting the payment screen's result succeeds, but the re-read order below shows it
        // does not mark the order paid.
        ActionHelper.taskPayStatus(standIn.app(), orderId, "9000", 1, reported);
        assertTrue(reported.await().success);

        StandIn.Recorder<OrderBean> again = new StandIn.Recorder<>();
        ActionHelper.taskGetOrder(standIn.app(), orderId, 1, -1L, again);
        assertTrue(again.await().success);
        // The status is still 0, the visible status reads "awaiting payment" and the real payment
        // is not positive, so the client's report alone never settles an order.
        assertEquals(0, again.data.getStatus());
        assertEquals("等待付款", again.data.getVisibleStatus());
        assertFalse(again.data.getRealPay() > 0);
    }

    @Test
    public void createdMealShowsFirstInTheCityListAndItsCommentInItsComments() throws Exception {
        UserSession.setUser(ActionHelperTest.seedUser("K0010001"));
        StandIn.Recorder<Long> created = new StandIn.Recorder<>();
        // As PartnerCreatePage sends it: the selected city, no shop, times with seconds.
        ActionHelper.taskEatCreate(standIn.app(), UserSession.getSelectedCity().getCityId(), 2, 3, 0,
                "2030-06-01 17:00:00", "2030-06-01 18:30:00", "湖边吃烤鱼", "AA制", "北山街", 0, 120.15, 30.26, created);
        assertTrue(created.await().success);

        StandIn.Recorder<List<PartnerBean>> list = new StandIn.Recorder<>();
        // Each -1 is left out of the request, as the parameter rule test shows, so the list is
        // unfiltered and the newest meal comes first.
        ActionHelper.taskEatList(standIn.app(), -1, -1, -1, 1, list);
        assertTrue(list.await().success);
        PartnerBean first = list.data.get(0);
        assertEquals(created.data.longValue(), first.getEatId());
        assertEquals("湖边吃烤鱼", first.getTitle());
        // The creator id 10001 is not an argument of the create call; it comes from the logged-in
        // session.
        assertEquals(10001, first.getCustId());
        assertEquals(PartnerBean.Status.ING, first.getStatus());

        StandIn.Recorder<Long> comment = new StandIn.Recorder<>();
        // A new meal has no comments yet, so the list read next must hold exactly this one,
        // credited to the same customer.
        ActionHelper.taskAddEatComment(standIn.app(), first.getEatId(), "周六晚上不见不散哦", -1, comment);
        assertTrue(comment.await().success);
        StandIn.Recorder<List<EatCommentBean>> comments = new StandIn.Recorder<>();
        ActionHelper.taskEatCommentList(standIn.app(), first.getEatId(), 1, comments);
        assertTrue(comments.await().success);
        assertEquals(1, comments.data.size());
        assertEquals(comment.data.longValue(), comments.data.get(0).getCommentId());
        assertEquals("周六晚上不见不散哦", comments.data.get(0).getContent());
        assertEquals(10001, comments.data.get(0).getCustId());
    }
}
