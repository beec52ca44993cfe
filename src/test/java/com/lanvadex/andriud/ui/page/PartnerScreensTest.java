/*
 * Opens each eat-together screen inside CommonPageActivity against the StandIn backend, checking
 * both what the screen shows and the rows it leaves in the backend's tables. open builds the
 * activity with the page class in its intent and returns the page the activity created. await runs
 * the main looper until a condition holds, because answers arrive on that looper from the request
 * threads. row looks up a table row by one or two long fields. login sets a session user whose key
 * is "K00" followed by the customer id.
 */
package com.lanvadex.andriud.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.food.httpsdk.face.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import logic.bean.PartnerBean;
import logic.bean.UserBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageUtil;
import unnamed.PartnerCreateEndTimeCallback;
import unnamed.PartnerJoinAdapter;
import unnamed.UserSession;

/** The eat-together screens against the stand-in: list and filters, details, create, sign-ups, comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerScreensTest {

    /**
     * Each test gets a fresh backend with its meals and sign-ups and no logged-in user.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // These are set up before each test, so pages built by open find them ready.
        luki.x.Config.create(standIn.app());
        ImageUtil.initNormalImageLoader(standIn.app());
    }

    private static void login(long custId, int sex) {
        UserBean u = new UserBean();
        u.setCustId(custId);
        // The key is built from the id, for example 10001 gives "K0010001", the same key as the
        // seeded user in ScreenCommandsTest.
        u.setKey("K00" + custId);
        u.setSex(sex);
        UserSession.setUser(u);
    }

    private <P extends AbstractUIPage<BaseBusinessActivity>> P open(Class<P> page, Intent extras) {
        // getIntent stores the page class as an extra, and page arguments such as eatId are merged
        // in afterwards, so both reach the activity.
        Intent intent = CommonPageActivity.getIntent(standIn.app(), page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create through resume, so a page that loads data has already sent its first
        // request when open returns.
        CommonPageActivity a = Robolectric.buildActivity(CommonPageActivity.class, intent).setup().get();
        return page.cast(a.curPage);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // The loop polls for at most 20 s, and the final assertion fails if the condition never
        // held.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private JsonObject row(String table, String name, long value, String name2, long value2) {
        for (JsonElement e : standIn.server().data().table(table)) {
            JsonObject o = e.getAsJsonObject();
            // When name2 is null only the first field is compared. The first matching row wins,
            // and null is returned when none matches.
            if (o.get(name).getAsLong() == value && (name2 == null || o.get(name2).getAsLong() == value2)) {
                return o;
            }
        }
        return null;
    }

    private static void okDialog() {
        // The latest dialog is confirmed through tv_sure, the same okay id that MessageAlertDialog
        // uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void listShowsTheCitysMeetingsAndAPickedFilterReloadsIt() throws Exception {
        PartnerListPage page = open(PartnerListPage.class, null);
        // The first load must finish, with the loading view at status 1, before the list is
        // expected to hold several meals.
        await(() -> page.mXLoadingView.getStatus() == 1);
        assertTrue(page.adapter.getCount() > 1);

        page.bActivity.findViewById(R.id.partner_sex).performClick();
        assertTrue(page.vSex.isSelected());
        ListView options = (ListView) page.partnerPopupWindow.getContentView().findViewById(R.id.gpour_pop_lv);
        // Picking row 1 closes the popup, shows "girls only" and sets limitSex to 2. The list then
        // reloads to the one meal that matches.
        options.performItemClick(null, 1, 0);
        assertFalse(page.partnerPopupWindow.isShowing());
        assertEquals("只看妹子", page.vSexName.getText().toString());
        assertEquals(2, page.limitSex);
        await(() -> page.mXLoadingView.getStatus() == 1 && page.adapter.getCount() == 1);
        assertEquals("西湖边吃杭帮菜", page.adapter.getItem(0).getTitle());
    }

    @Test
    public void signingUpSendsTheJoinAndShowsSignedUp() throws Exception {
        login(10003, 1);
        PartnerInfoPage page = open(PartnerInfoPage.class, new Intent().putExtra("eatId", 1L));
        await(() -> page.mPartnerBean != null);
        // The button reads "sign me up" before anything is sent.
        assertEquals("我要报名", page.vPartnerJoin.getText().toString());

        page.vPartnerJoin.performClick();
        await(() -> "已报名".contentEquals(page.vPartnerJoin.getText()));
        assertFalse(page.vPartnerJoin.isEnabled());
        // The backend stores this user's sign-up for meal 1 with d_status 0, and the button turns
        // to "signed up" and is disabled.
        assertEquals(0, row("eatJoins", "eatId", 1, "custId", 10003).get("d_status").getAsInt());
    }

    @Test
    public void ownerCancelsTheMeetingFromItsDetailsTab() throws Exception {
        login(10001, 1);
        // The status extra is 0, and as the owner of meal 4, user 10001 sees "cancel event" and
        // the change-restaurant view.
        MyPartnerInfoPage page = open(MyPartnerInfoPage.class, new Intent().putExtra("eatId", 4L).putExtra("status", 0));
        TextView join = (TextView) page.bActivity.findViewById(R.id.tv_apply_sign_up);
        await(() -> "取消活动".contentEquals(join.getText()));
        assertEquals(View.VISIBLE, page.bActivity.findViewById(R.id.tv_change_restaurant).getVisibility());

        join.performClick();
        okDialog();
        // The backend row is awaited first: meal 4's status must become 9 before the button reads
        // "cancelled".
        await(() -> row("partners", "eatId", 4, null, 0).get("status").getAsInt() == 9);
        await(() -> "已取消".contentEquals(join.getText()));
        ((ViewGroup) page.bActivity.findViewById(R.id.layout_tab)).getChildAt(1).performClick();
        assertEquals(1, page.vpPager.getCurrentItem());
        assertEquals(View.GONE, page.bActivity.findViewById(R.id.partner_join_enter).getVisibility());
    }

    @Test
    public void createChecksItsInputsThenOpensTheNewMeeting() throws Exception {
        login(10001, 1);
        PartnerCreatePage page = open(PartnerCreatePage.class, null);
        // For a user logged in with sex 1, the limit starts at "female" with limitSex 2.
        assertEquals("女性", page.vLimitSex.getText().toString());
        assertEquals(2, page.limitSex);
        View submit = page.bActivity.findViewById(R.id.btn_partner_create);
        // Submit checks the title first and then the meeting address, toasting about the first one
        // missing, and sends nothing until both are filled.
        submit.performClick();
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        ((EditText) page.bActivity.findViewById(R.id.edittext_title)).setText("周五日料");
        submit.performClick();
        assertEquals("请输入见面地址", ShadowToast.getTextOfLatestToast());

        page.vMeetAresEdit.setText("武林广场地铁站");
        submit.performClick();
        // Once the meal is created, the page finishes with RESULT_OK and opens MyPartnerInfoPage
        // with the new eatId, and the backend row under that id has the title and creator.
        await(() -> page.bActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.bActivity).getResultCode());
        Intent started = shadowOf(page.bActivity).getNextStartedActivity();
        assertEquals(MyPartnerInfoPage.class, started.getSerializableExtra(CommonPageActivity.EXTRA_PAGE_CLASS));
        JsonObject created = row("partners", "eatId", started.getLongExtra("eatId", 0), null, 0);
        assertEquals("周五日料", created.get("title").getAsString());
        assertEquals(10001, created.get("custId").getAsLong());
    }

    @Test
    public void signUpDeadlineMustLieBetweenOneHourFromNowAndOneHourBeforeTheMeal() {
        login(10001, 2);
        PartnerCreatePage page = open(PartnerCreatePage.class, null);
        // The current deadline is kept so the test can show that a refused choice leaves it
        // unchanged.
        String deadline = page.endTime_s;
        Calendar at = Calendar.getInstance();
        at.setTime(page.maxDate);
        // maxDate plus 30 minutes is later than allowed, so the callback refuses it with a toast
        // asking for a time at least one hour before the event.
        at.add(Calendar.MINUTE, 30);
        new PartnerCreateEndTimeCallback(page).callBack(at.getTime());
        assertEquals("请选择活动时间1小时前的时间点", ShadowToast.getTextOfLatestToast());
        assertEquals(deadline, page.endTime_s);

        // Going back two hours gives maxDate minus 90 minutes, which is accepted and shown in
        // SIMPLE_DATE_FORMAT.
        at.add(Calendar.HOUR_OF_DAY, -2);
        new PartnerCreateEndTimeCallback(page).callBack(at.getTime());
        assertEquals(PartnerCreatePage.SIMPLE_DATE_FORMAT.format(at.getTime()), page.vEndTime.getText().toString());
    }

    @Test
    public void ownerChoosesAWaitingPartnerAndTheChosenStayFirstAndChecked() throws Exception {
        login(10001, 1);
        PartnerJoinListPage page = open(PartnerJoinListPage.class, new Intent().putExtra("eatId", 4L));
        // The already chosen partner 10002 is listed first and is the only checked id. The waiting
        // user 10003 comes second.
        await(() -> page.adapter.getCount() == 2);
        assertEquals(10002, page.adapter.getItem(0).getD_custId());
        assertEquals(Arrays.asList(10002L), PartnerJoinAdapter.getCheckedIds(page.adapter));

        View row = page.adapter.getView(1, null, (ViewGroup) page.bActivity.findViewById(R.id.partner_join_list));
        // The row's check mark is found by its content description, and then enter and confirm set
        // 10003's sign-up to d_status 1.
        luki.x.XParser.parseContentDescription(row).get("check_mark").performClick();
        page.bActivity.findViewById(R.id.partner_join_btn_enter).performClick();
        okDialog();
        await(() -> page.bActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.bActivity).getResultCode());
        assertEquals(1, row("eatJoins", "eatId", 4, "custId", 10003).get("d_status").getAsInt());
    }

    @Test
    public void aNewCommentNeedsTenCharactersAndThenLeadsTheList() throws Exception {
        login(10001, 1);
        PartnerAddComment add = open(PartnerAddComment.class, new Intent().putExtra("eatId", 4L));
        EditText text = (EditText) add.bActivity.findViewById(R.id.et_comment);
        text.setText("  太好吃了  ");
        add.bActivity.findViewById(R.id.btn_add_comment).performClick();
        // The first text is under ten characters even with its spaces, so it is refused with a
        // toast asking for at least 10 characters. The second has twelve.
        assertEquals("请至少输入10个字符", ShadowToast.getTextOfLatestToast());
        text.setText("周六晚上七点，不见不散哦");
        add.bActivity.findViewById(R.id.btn_add_comment).performClick();
        await(() -> add.bActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add.bActivity).getResultCode());

        PartnerCommentListPage list = open(PartnerCommentListPage.class, new Intent().putExtra("eatId", 4L));
        // The comment list then holds three entries, with the new comment first.
        await(() -> list.adapter.getCount() == 3);
        assertEquals("周六晚上七点，不见不散哦", list.adapter.getItem(0).getContent());
    }

    @Test
    public void myMeetingsAndSignUpsLoadPerTabAndOnlySettledOnesSlideToDelete() throws Exception {
        login(10001, 1);
        MyPartnerListPage page = open(MyPartnerListPage.class, null);
        await(() -> page.listAdapters[0] != null && page.listAdapters[0].getCount() == 3);
        int finished = -1;
        for (int i = 0; i < 3; i++) {
            PartnerBean.Status s = page.listAdapters[0].getItem(i).getStatus();
            // Only meals whose status is FINISH or CANCEL may slide to delete; the others stay
            // fixed.
            assertEquals(s == PartnerBean.Status.FINISH || s == PartnerBean.Status.CANCEL,
                    page.listAdapters[0].isItemEnableSlide(i));
            finished = s == PartnerBean.Status.FINISH ? i : finished;
        }
        page.listAdapters[0].onDeleteItem(finished);
        okDialog();
        // Deleting the finished meal and confirming marks meal 5 with creatorDeleted instead of
        // removing the row.
        await(() -> row("partners", "eatId", 5, null, 0).has("creatorDeleted"));

        ((ViewGroup) page.bActivity.findViewById(R.id.layout_tab)).getChildAt(1).performClick();
        // The second tab loads its sign-ups only when opened. Its single entry is not yet decided,
        // so it cannot slide, and checking it shows a toast saying it cannot be deleted for now.
        await(() -> page.listAdapters[1] != null && page.listAdapters[1].getCount() == 1);
        assertFalse(page.listAdapters[1].isItemEnableSlide(0));
        assertEquals("该报名记录未确定是否入选，暂时无法删除", ShadowToast.getTextOfLatestToast());
        assertEquals("周末火锅局", page.listAdapters[1].getItem(0).getTitle());
    }
}
