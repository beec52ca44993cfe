/*
 * Drives the app's main screen, a web link, the city picker, login, phone rebinding, settings
 * pages and web pages through Robolectric, with a StandIn rule supplying the backend that each
 * test talks to. Most tests build an activity with setup(), act on its views by a click or by
 * dispatched touch events, then read the next started intent or the result from the activity's
 * shadow. Where the next screen matters, they build that activity from the intent. Requests answer
 * on their own threads, so the until helper idles the main looper and sleeps briefly in turns
 * until a condition holds or twenty seconds pass. Several tests first log in through
 * ActionHelper.taskLogin and wait on a StandIn.Recorder, because the screens under test read the
 * session that the login leaves behind.
 */
package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StandIn;
import com.food.httpsdk.util.DESUtil;
import com.google.gson.Gson;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.andriud.ui.page.PartnerListPage;
import com.lanvadex.andriud.ui.page.ShopListPage;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import logic.bean.CityBean;
import logic.bean.Obj;
import logic.bean.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import shared.local.data.NoFormateConsts;

import unnamed.LocationStore;
import unnamed.PrefsUtil;
import unnamed.StreamCodec;
import unnamed.UserDao;
import unnamed.UserSession;

/**
 * The app shell and the account screens, as a user drives them, against the backend stand-in. The
 * application is the manifest's (FoodApp).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAndAccountTest {

    /**
     * The rule wraps every test; tests reach the application through standIn.app() and the backend
     * through standIn.server().
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** Runs the main looper until the condition holds (requests answer on their own threads). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds of wall time, so a condition that never comes true fails the
        // test through the final assertion instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs the work posted to the main thread, such as callbacks that responses post
            // back, and the sleep gives the request threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so one that became true on the last pass still
        // passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void mainActivityShowsHomeTabAndSwitchesTabs() {
        // setup() drives create, start, resume and visible, so the main page and its tab views
        // exist before the assertions run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.curPage instanceof MainPage);
        MainPage page = (MainPage) activity.curPage;
        // Home is the starting tab and sits at pager item 0.
        assertEquals(MainPage.TAG_HOME, page.pageSelected);
        assertEquals(0, page.vpPager.getCurrentItem());
        assertNotNull(page.homePage.getView());
        assertTrue(activity.findViewById(R.id.main_home).isSelected());
        // The messages entry in the title bar is laid out with a size and shows its image.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView message = activity.findViewById(R.id.home_message);
        assertTrue(message.isShown() && message.getWidth() > 0 && message.getHeight() > 0);
        assertNotNull(message.getDrawable());

        // Clicking the mine tab should change pageSelected and move the selected state from the
        // home tab to the mine tab.
        activity.findViewById(R.id.main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainPage.TAG_MINE, page.pageSelected);
        assertTrue(activity.findViewById(R.id.main_mine).isSelected());
        assertFalse(activity.findViewById(R.id.main_home).isSelected());
    }

    @Test
    public void networkBackOnMobileDataClosesTheNoNetworkDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);

        // A null active network means no connection; the connectivity broadcast then makes the
        // activity show its no-network alert dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());

        // A connected mobile network, not only Wi-Fi, must count as back online, so the next
        // broadcast dismisses the same dialog.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aWapSiteLinkReachesWapActivityWhichHandsItsObjToTheMainScreen() throws Exception {
        // Action 21 and restaurant id 1 are the values that WapActivity must carry through
        // unchanged.
        Obj obj = new Obj();
        obj.setAction(21);
        obj.setRestaurantId(1);
        // Encrypted the way WapActivity decrypts it.
        String data = StreamCodec.encode(DESUtil.encrypt(new Gson().toJson(obj), "YOUR_KEY"));
        // The Obj goes to JSON, is DES-encrypted with the key string, is stream-encoded, and then
        // rides as the ObjData query parameter on the wap server URL.
        Uri link = Uri.parse(NoFormateConsts.wap_server_url).buildUpon().appendQueryParameter("ObjData", data).build();
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);

        // Resolving through the package manager checks that the manifest's browsable intent filter
        // matches this link, rather than starting WapActivity directly.
        ResolveInfo resolved = standIn.app().getPackageManager().resolveActivity(view, 0);
        assertEquals(WapActivity.class.getName(), resolved.activityInfo.name);
        // Pinning the resolved component makes the built activity receive the intent as the system
        // would deliver it.
        view.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        WapActivity wap = Robolectric.buildActivity(WapActivity.class, view).setup().get();

        // During setup WapActivity decodes the parameter, starts MainActivity with the Obj as a
        // serializable extra, and finishes itself.
        Intent next = shadowOf(wap).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Obj handed = (Obj) next.getSerializableExtra("ObjData");
        assertEquals(21, handed.getAction());
        assertEquals(1, handed.getRestaurantId());
        assertTrue(wap.isFinishing());
    }

    @Test
    public void aTappedStoreRowOfTheBookingTabOpensThatStoresDetail() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // main_op opens the booking tab, whose ShopListPage loads its stores with a request.
        activity.findViewById(R.id.main_op).performClick();
        ShopListPage page = (ShopListPage) ((MainPage) activity.curPage).pages.get(MainPage.TAG_OP);
        // The test waits for more than one store so that adapter position 1 exists.
        until(() -> page.adapter != null && page.adapter.getCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.lv_list);
        // The child index is the adapter position plus the header count minus the first visible
        // position; with one header and nothing scrolled, the second store (item 1) is child 2.
        View row = list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition());

        // A finger tap on the second store's row, as the list lays it out.
        long t = SystemClock.uptimeMillis();
        // x and y are in the list's own coordinates at the row's centre, which is what
        // dispatchTouchEvent on the list expects.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point 50 ms apart is read as a tap, so the click goes
        // through the list's own touch handling instead of performItemClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the restaurant id of the tapped item, not just any store.
        assertEquals(page.adapter.getItem(1).getRestaurantId(),
                ((Obj) detail.getSerializableExtra("ObjData")).getRestaurantId());
    }

    @Test
    public void homeShowsAnEatTogetherTileThatOpensThePartnerList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The icon tiles sit last in the home header, under the banners.
        ViewGroup header = (ViewGroup) activity.findViewById(R.id.home_indicator_radio).getParent().getParent();
        // The header is the grandparent of the banner indicator, and its last child is the grid of
        // icon tiles.
        GridLayout tiles = (GridLayout) header.getChildAt(header.getChildCount() - 1);
        // The tiles come from a request, so the test waits for all five.
        until(() -> tiles.getChildCount() == 5);
        // The picture tiles, 聚餐 and 抢购, show the images the stand-in serves, not IndexBean's placeholder.
        for (int i : new int[] { 0, 3 }) {
            // The first child of each tile is its picture.
            ImageView picture = (ImageView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(0);
            until(() -> picture.getDrawable() != null);
            // The drawable must not be created from that fixed resource id, so it has to be the
            // image that was loaded.
            assertNotEquals(2130837649, shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);
        }
        View eatTogether = tiles.getChildAt(4); // the seed's fifth tile: 约吃, action 7
        // getGlobalVisibleRect returns true only when some part of the tile is visible on screen.
        assertTrue(eatTogether.getGlobalVisibleRect(new Rect()));

        eatTogether.performClick();

        // The tile starts CommonPageActivity, and building that activity from the intent shows
        // which page it opens.
        Intent next = shadowOf(activity).getNextStartedActivity();
        CommonPageActivity page = Robolectric.buildActivity(CommonPageActivity.class, next).setup().get();
        assertTrue(page.curPage instanceof PartnerListPage);
    }

    @Test
    public void cityPickerShowsTheLocatedCityItsProvinceTabAndTheCityTappedBecomesTheTitle() throws Exception {
        // Sets a fixed location with its province, city and district names for the location
        // manager to report; the finally block clears it so later tests don't see it.
        LocationManagerProxy.setTestLocation(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "0571", "杭州市西湖区");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The location stand-in reports its fix half a second after it is asked.
            for (long end = System.currentTimeMillis() + 20000; LocationStore.getInstance(activity).getLastLocation() == null
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                // idleFor moves the main looper clock on by 100 ms on each pass so the delayed fix
                // can fire, and the real sleep lets other threads run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // The session must record that the GPS fix succeeded before the picker is opened.
            assertTrue(UserSession.isLastGpsSuccess());
            TextView title = activity.findViewById(R.id.home_city);
            title.performClick();
            Intent toPicker = shadowOf(activity).getNextStartedActivity();
            CityActivity picker = Robolectric.buildActivity(CityActivity.class, toPicker).setup().get();
            // More than two rows means the title row, the located city and at least one more.
            until(() -> picker.data.size() > 2);
            // Row 0 is the 定位城市 title, row 1 the located city.
            CityBean located = picker.data.get(1);
            assertEquals("杭州市", located.getCityName());
            // The located city resolves to id 90, the id the shop tests use for the same city.
            assertEquals(90, located.getCityId());

            // Checking the province tab changes the rows the list shows; the 宁波市 row is looked for
            // among them.
            picker.ctvProvince.performClick();
            assertTrue(picker.ctvProvince.isChecked());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the rows out

            // The list's rows as laid out on screen, not only the adapter's items.
            ListView list = picker.findViewById(R.id.lv_city);
            // A one-element array lets the lambda hand back the row it finds.
            View[] ningbo = new View[1];
            until(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.city_name);
                    // isShown skips rows whose name view is not on screen.
                    if (name.isShown() && "宁波市".contentEquals(name.getText())) {
                        ningbo[0] = list.getChildAt(i);
                    }
                }
                return ningbo[0] != null;
            });
            assertTrue(ningbo[0].getHeight() > 0);
            // Clicking the row at its own list position makes the picker set its result for that
            // city.
            list.performItemClick(ningbo[0], list.getPositionForView(ningbo[0]), 0);
            // The two activities are built separately, so the picker's result code is passed back
            // to MainActivity by hand, and MainActivity then shows the picked city as its title.
            shadowOf(activity).receiveResult(toPicker, shadowOf(picker).getResultCode(), null);
            assertEquals("宁波市", title.getText().toString());
        } finally {
            LocationManagerProxy.clearTestLocation();
            // The selected city is static session state and would otherwise leak into later tests.
            UserSession.setSelectedCity(null); // back to the default city for later tests
        }
    }

    @Test
    public void loginSendsLoginStoresUserAndReturnsOk() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.login_password)).setText("123456");

        // The click sends the login request on another thread, and the activity finishes only once
        // the response arrives.
        activity.findViewById(R.id.login).performClick();
        until(activity::isFinishing);

        assertTrue(UserSession.isLogin());
        // Customer id 10001 comes from the backend's data for this account; the shop tests set the
        // same id directly.
        assertEquals(10001, UserSession.getCustId());
        assertEquals("13800000000", UserDao.getInstance(activity).getCurrentUser().getAccount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void loginWithoutAccountAsksForItAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_password)).setText("123456");

        // With no account entered, the check happens before any request, so the activity stays
        // open and the session stays logged out.
        activity.findViewById(R.id.login).performClick();

        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void changingTheBoundPhoneReturnsTheNewNumber() throws Exception {
        // The Recorder collects the login callback, and await blocks until it answers.
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        assertTrue(login.await().success);
        // The rebinding screen compares the original number with the logged-in user, so the login
        // has to finish first.
        ModifyBandingActivity activity = Robolectric.buildActivity(ModifyBandingActivity.class).setup().get();
        activity.etOriginalPhone.setText("13800000000");
        activity.etNewPhone.setText("13900000000");

        // The code request answers on its own thread, so the test waits for both the disabled
        // button and the success toast.
        activity.tvCode.performClick();
        until(() -> !activity.tvCode.isEnabled()
                && "验证码发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
        // Saving sends the new phone with the code; on success the activity returns the number in
        // the phone extra and updates the session user.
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
        // This number differs from the account that is logged in.
        activity.etOriginalPhone.setText("13811111111");
        activity.etNewPhone.setText("13900000000");

        activity.tvCode.performClick();

        // The refusal is local: a toast appears and the button stays enabled, so no countdown has
        // started.
        assertEquals("原手机号输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.tvCode.isEnabled());
    }

    @Test
    public void aboutUsScoreAndVoucherRulesShowTheirPagesFromTheAssets() throws Exception {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.about_view).performClick();
        // The about screen is reached the way a user would reach it, from the intent that settings
        // started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.about_us).performClick();
        // headingShown checks both the screen class and the heading of the page it loads.
        assertEquals("关于我们", headingShown(shadowOf(about).getNextStartedActivity(),
                MyScoreDesActivity.class, R.id.score_webview));

        // The score screen needs a logged-in user.
        StandIn.Recorder<UserBean> login = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, login);
        assertTrue(login.await().success);
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        score.findViewById(2131034647).performClick(); // 积分说明
        assertEquals("积分说明", headingShown(shadowOf(score).getNextStartedActivity(),
                MyScoreDesActivity.class, R.id.score_webview));
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        vouchers.findViewById(R.id.tvDes).performClick(); // 使用说明
        // The voucher rules use their own screen and web view id.
        assertEquals("抵用券使用说明", headingShown(shadowOf(vouchers).getNextStartedActivity(),
                MyVoucherDesActivity.class, R.id.wvVoucher));
    }

    /** Opens the page screen and reads the heading of the asset its web view loads. */
    private static String headingShown(Intent intent, Class<? extends Activity> screen, int webView) throws Exception {
        // Fails early if the click opened a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        // A WebView reads the backslashes of a file URL as slashes.
        String url = shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl().replace('\\', '/');
        // Only asset URLs pass, and the URL itself becomes the failure message.
        assertTrue(url, url.startsWith("file:/android_asset/"));
        // What follows the prefix is the path relative to the assets root.
        try (InputStream in = page.getAssets().open(url.substring("file:/android_asset/".length()))) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page must name the app, which ties it to this app's assets.
            assertTrue(html, html.contains(page.getString(R.string.app_name)));
            // Returns the text between the first <h1> and </h1>; the + 4 skips the four characters
            // of the opening tag.
            return html.substring(html.indexOf("<h1>") + 4, html.indexOf("</h1>"));
        }
    }

    @Test
    public void aLinkTappedInAWebPageOpensInThatPage() {
        // Removing Server.do from the server URL leaves its directory, where the test pages a.html
        // and b.html are served.
        String base = standIn.server().url().replace("Server.do", "");
        Activity banner = Robolectric.buildActivity(Activity.class).setup().get();
        // Obj.ToActivity with action 5 and a url should start WebViewActivity; a bare Activity
        // serves as the screen that calls it.
        Obj.ToActivity(banner, null, "{\"action\":5,\"url\":\"" + base + "a.html\"}", null);
        Intent intent = shadowOf(banner).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);

        // Calls the page's client as the web view would for a tapped link, and the link is
        // expected to load in the same web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "b.html");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(base + "b.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void messageSwitchIsStoredWhenTapped() {
        // With flag 401 the screen's switch is backed by the messageSwitch preference, as the
        // final assertion checks.
        Intent intent = new Intent(standIn.app(), SetSwitchActivity.class).putExtra("flag", 401);
        SetSwitchActivity activity = Robolectric.buildActivity(SetSwitchActivity.class, intent).setup().get();
        // With nothing stored, the switch starts on.
        assertTrue(activity.ctvSwitch.isChecked());

        activity.ctvSwitch.performClick();

        // The read defaults to true, so false here can only come from the value the tap wrote.
        assertFalse(PrefsUtil.getBoolean(activity, "messageSwitch", true));
    }

    @Test
    public void messagesNeedLoginFirst() {
        // With no user in the session, NewsActivity sends the user to login during setup and
        // finishes.
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The to extra carries the target class so that login can lead on to it.
        assertEquals(NewsActivity.class, next.getSerializableExtra("to"));
        assertNull(UserSession.getUser());
    }
}
