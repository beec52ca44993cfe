package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.location.LocationManagerProxy;
import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StandIn;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.andriud.ui.page.PartnerListPage;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import logic.bean.CityBean;
import logic.bean.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.LocationStore;
import unnamed.PrefsUtil;
import unnamed.UserDao;
import unnamed.UserSession;

/**
 * The app shell and the account screens, as a user drives them, against the backend stand-in. The
 * application is the manifest's (FoodApp).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAndAccountTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Runs the main looper until the condition holds (requests answer on their own threads). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void mainActivityShowsHomeTabAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.curPage instanceof MainPage);
        MainPage page = (MainPage) activity.curPage;
        assertEquals(MainPage.TAG_HOME, page.pageSelected);
        assertEquals(0, page.vpPager.getCurrentItem());
        assertNotNull(page.homePage.getView());
        assertTrue(activity.findViewById(R.id.main_home).isSelected());

        activity.findViewById(R.id.main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainPage.TAG_MINE, page.pageSelected);
        assertTrue(activity.findViewById(R.id.main_mine).isSelected());
        assertFalse(activity.findViewById(R.id.main_home).isSelected());
    }

    @Test
    public void homeShowsAnEatTogetherTileThatOpensThePartnerList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The icon tiles sit last in the home header, under the banners.
        ViewGroup header = (ViewGroup) activity.findViewById(R.id.home_indicator_radio).getParent().getParent();
        GridLayout tiles = (GridLayout) header.getChildAt(header.getChildCount() - 1);
        until(() -> tiles.getChildCount() == 5);
        View eatTogether = tiles.getChildAt(4); // the seed's fifth tile: 约吃, action 7
        assertTrue(eatTogether.getGlobalVisibleRect(new Rect()));

        eatTogether.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        CommonPageActivity page = Robolectric.buildActivity(CommonPageActivity.class, next).setup().get();
        assertTrue(page.curPage instanceof PartnerListPage);
    }

    @Test
    public void cityPickerShowsTheLocatedCityAndOpensItsProvinceTab() throws Exception {
        LocationManagerProxy.setTestLocation(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "0571", "杭州市西湖区");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The location stand-in reports its fix half a second after it is asked.
            for (long end = System.currentTimeMillis() + 20000; LocationStore.getInstance(activity).getLastLocation() == null
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(UserSession.isLoginPending());
            activity.findViewById(R.id.home_city).performClick();
            CityActivity picker = Robolectric.buildActivity(CityActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            until(() -> picker.data.size() > 2);
            // Row 0 is the 定位城市 title, row 1 the located city (the list's rows are not laid out: its data).
            CityBean located = picker.data.get(1);
            assertEquals("杭州市", located.getCityName());
            assertEquals(90, located.getCityId());

            picker.ctvProvince.performClick();

            assertTrue(picker.ctvProvince.isChecked());
            assertTrue(picker.data.stream().anyMatch(c -> "宁波市".equals(c.getCityName())));
        } finally {
            LocationManagerProxy.clearTestLocation();
        }
    }

    @Test
    public void loginSendsLoginStoresUserAndReturnsOk() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.login_password)).setText("123456");

        activity.findViewById(R.id.login).performClick();
        until(activity::isFinishing);

        assertTrue(UserSession.isLogin());
        assertEquals(10001, UserSession.getCustId());
        assertEquals("13800000000", UserDao.getInstance(activity).getCurrentUser().getAccount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void loginWithoutAccountAsksForItAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_password)).setText("123456");

        activity.findViewById(R.id.login).performClick();

        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void changingTheBoundPhoneReturnsTheNewNumber() throws Exception {
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        assertTrue(login.await().success);
        ModifyBandingActivity activity = Robolectric.buildActivity(ModifyBandingActivity.class).setup().get();
        activity.etOriginalPhone.setText("13800000000");
        activity.etNewPhone.setText("13900000000");

        activity.tvCode.performClick();
        until(() -> !activity.tvCode.isEnabled()
                && "验证码发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
        activity.findViewById(R.id.bind_save_bt).performClick();
        until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13900000000", shadowOf(activity).getResultIntent().getStringExtra("phone"));
        assertEquals("13900000000", UserSession.getUser().getPhone());
    }

    @Test
    public void wrongOriginalPhoneIsRefusedBeforeAnyRequest() throws Exception {
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        assertTrue(login.await().success);
        ModifyBandingActivity activity = Robolectric.buildActivity(ModifyBandingActivity.class).setup().get();
        activity.etOriginalPhone.setText("13811111111");
        activity.etNewPhone.setText("13900000000");

        activity.tvCode.performClick();

        assertEquals("原手机号输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.tvCode.isEnabled());
    }

    @Test
    public void messageSwitchIsStoredWhenTapped() {
        Intent intent = new Intent(standIn.app(), SetSwitchActivity.class).putExtra("flag", 401);
        SetSwitchActivity activity = Robolectric.buildActivity(SetSwitchActivity.class, intent).setup().get();
        assertTrue(activity.ctvSwitch.isChecked());

        activity.ctvSwitch.performClick();

        assertFalse(PrefsUtil.getBoolean(activity, "messageSwitch", true));
    }

    @Test
    public void messagesNeedLoginFirst() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NewsActivity.class, next.getSerializableExtra("to"));
        assertNull(UserSession.getUser());
    }
}
