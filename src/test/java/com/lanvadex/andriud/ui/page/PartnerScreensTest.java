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
import com.google.gson.Gson;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import logic.bean.PartnerBean;
import logic.bean.UserBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.PartnerCreateEndTimeCallback;
import unnamed.PartnerInfoCallback;
import unnamed.PartnerJoinListSortCallback;
import unnamed.UserSession;

/** The eat-together screens: filters, details, create, sign-ups and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        luki.x.Config.create(standIn.app());
    }

    private static UserBean user(long custId, int sex) {
        UserBean u = new UserBean();
        u.setCustId(custId);
        u.setKey("K00" + custId);
        u.setSex(sex);
        return u;
    }

    private <P extends AbstractUIPage<BaseBusinessActivity>> P open(Class<P> page, Intent extras) {
        Intent intent = CommonPageActivity.getIntent(standIn.app(), page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        CommonPageActivity a = Robolectric.buildActivity(CommonPageActivity.class, intent).setup().get();
        return page.cast(a.curPage);
    }

    @Test
    public void pickedFilterIsShownAndTheListReloadsWithIt() {
        PartnerListPage page = open(PartnerListPage.class, null);
        page.bActivity.findViewById(R.id.partner_sex).performClick();
        assertTrue(page.partnerPopupWindow.isShowing());
        assertTrue(page.vSex.isSelected());

        ListView options = (ListView) page.partnerPopupWindow.getContentView().findViewById(R.id.gpour_pop_lv);
        options.performItemClick(null, 1, 0);

        assertFalse(page.partnerPopupWindow.isShowing());
        assertFalse(page.vSex.isSelected());
        assertEquals("只看妹子", page.vSexName.getText().toString());
        assertEquals(2, page.limitSex);
        assertEquals(-1, page.type);
        assertEquals(0, page.mXLoadingView.getStatus());
    }

    @Test
    public void detailsShowTheMealAndTheSignUpStateOfTheViewer() {
        Intent extras = new Intent().putExtra("eatId", 3L);
        PartnerInfoPage page = open(PartnerInfoPage.class, extras);
        PartnerBean meal = new PartnerBean();
        meal.setEatId(3);
        meal.setTitle("周末火锅局");
        meal.setStatus(PartnerBean.Status.ING.getStatus());
        new PartnerInfoCallback(page).onSuccess(meal);

        TextView join = (TextView) page.bActivity.findViewById(R.id.tv_apply_sign_up);
        assertEquals("我要报名", join.getText().toString());
        assertTrue(join.isEnabled());
        assertEquals(1, page.mXLoadingView.getStatus());

        meal.setD_status(0);
        page.initView();
        assertEquals("已报名", join.getText().toString());
        assertFalse(join.isEnabled());
    }

    @Test
    public void creatorSeesCancelInsteadOfSignUp() {
        Intent extras = new Intent().putExtra("eatId", 3L).putExtra("container", true);
        PartnerInfoPage page = open(PartnerInfoPage.class, extras);
        PartnerBean meal = new PartnerBean();
        meal.setStatus(PartnerBean.Status.FULL.getStatus());
        new PartnerInfoCallback(page).onSuccess(meal);
        TextView join = (TextView) page.bActivity.findViewById(R.id.tv_apply_sign_up);
        assertEquals("取消活动", join.getText().toString());

        meal.setStatus(PartnerBean.Status.FINISH.getStatus());
        page.initView();
        assertEquals("已结束", join.getText().toString());
        assertFalse(join.isEnabled());
    }

    @Test
    public void createStartsFromTheUsersDefaultsAndChecksTitleAndAddressFirst() {
        UserSession.setUser(user(10001, 1));
        PartnerCreatePage page = open(PartnerCreatePage.class, null);
        assertEquals("女性", page.vLimitSex.getText().toString());
        assertEquals(2, page.limitSex);
        assertEquals(1, page.type);

        page.bActivity.findViewById(R.id.btn_partner_create).performClick();
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        ((EditText) page.bActivity.findViewById(R.id.edittext_title)).setText("周末火锅局");
        page.bActivity.findViewById(R.id.btn_partner_create).performClick();
        assertEquals("请输入见面地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpDeadlineMustLieBetweenOneHourFromNowAndOneHourBeforeTheMeal() {
        UserSession.setUser(user(10001, 2));
        PartnerCreatePage page = open(PartnerCreatePage.class, null);
        String deadline = page.endTime_s;
        Calendar at = Calendar.getInstance();
        at.setTime(page.maxDate);
        at.add(Calendar.MINUTE, 30);
        new PartnerCreateEndTimeCallback(page).callBack(at.getTime());
        assertEquals("请选择活动时间1小时前的时间点", ShadowToast.getTextOfLatestToast());
        assertEquals(deadline, page.endTime_s);

        at.add(Calendar.HOUR_OF_DAY, -2);
        new PartnerCreateEndTimeCallback(page).callBack(at.getTime());
        assertEquals(PartnerCreatePage.SIMPLE_DATE_FORMAT.format(at.getTime()), page.vEndTime.getText().toString());
    }

    @Test
    public void chosenPartnersComeFirstAndStayChecked() {
        Intent extras = new Intent().putExtra("eatId", 3L);
        PartnerJoinListPage page = open(PartnerJoinListPage.class, extras);
        Gson gson = new Gson();
        List<UserBean> joiners = Arrays.asList(gson.fromJson("{d_custId:10002,d_status:0}", UserBean.class),
                gson.fromJson("{d_custId:10003,d_status:1}", UserBean.class));
        new PartnerJoinListSortCallback(page).onListLoaded(joiners);
        page.adapter.addAll(joiners);

        assertEquals(10003, page.adapter.getItem(0).getD_custId());
        assertFalse(page.isFirstTime);
        // Nothing new checked: confirming closes the page without asking.
        page.bActivity.findViewById(R.id.partner_join_btn_enter).performClick();
        assertTrue(page.bActivity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page.bActivity).getResultCode());
    }

    @Test
    public void commentNeedsTenCharacters() {
        PartnerAddComment page = open(PartnerAddComment.class, new Intent().putExtra("eatId", 3L));
        ((EditText) page.bActivity.findViewById(R.id.et_comment)).setText("  太好吃了  ");
        page.bActivity.findViewById(R.id.btn_add_comment).performClick();
        assertEquals("请至少输入10个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(page.bActivity.isFinishing());
    }

    @Test
    public void ownMealOpensOnDetailsWithTheSignUpsInTheSecondTab() {
        UserSession.setUser(user(10001, 1));
        MyPartnerInfoPage page = open(MyPartnerInfoPage.class, new Intent().putExtra("eatId", 3L).putExtra("status", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.bActivity.findViewById(R.id.tv_change_restaurant).getVisibility());
        ((ViewGroup) page.bActivity.findViewById(R.id.layout_tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.vpPager.getCurrentItem());
        assertEquals(View.GONE, page.bActivity.findViewById(R.id.partner_join_footer).getVisibility());
    }

    @Test
    public void onlyFinishedMealsAndSettledSignUpsSlideToDelete() {
        UserSession.setUser(user(10001, 1));
        MyPartnerListPage page = open(MyPartnerListPage.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        Gson gson = new Gson();
        page.listAdapters[0].addAll(Arrays.asList(gson.fromJson("{eatId:1,status:0}", PartnerBean.class),
                gson.fromJson("{eatId:2,status:8}", PartnerBean.class)));
        assertFalse(page.listAdapters[0].isItemEnableSlide(0));
        assertEquals("该状态活动无法删除", ShadowToast.getTextOfLatestToast());
        assertTrue(page.listAdapters[0].isItemEnableSlide(1));

        ((ViewGroup) page.bActivity.findViewById(R.id.layout_tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.listAdapters[1].addAll(Arrays.asList(gson.fromJson("{eatId:4,status:0,d_status:0}", PartnerBean.class),
                gson.fromJson("{eatId:5,status:9,d_status:0}", PartnerBean.class),
                gson.fromJson("{eatId:6,status:8,d_status:2}", PartnerBean.class)));
        assertFalse(page.listAdapters[1].isItemEnableSlide(0));
        assertEquals("该报名记录未确定是否入选，暂时无法删除", ShadowToast.getTextOfLatestToast());
        assertTrue(page.listAdapters[1].isItemEnableSlide(1));
        assertTrue(page.listAdapters[1].isItemEnableSlide(2));
    }
}
