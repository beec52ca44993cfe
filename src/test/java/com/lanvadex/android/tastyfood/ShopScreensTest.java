/*
 * Exercises the store screens with Robolectric against the StandIn backend: the shop list, a
 * store's detail page, the store-info report, posting and listing comments, picking dishes, and
 * recommendations. The application is a plain Application, not the manifest's. Some tests feed
 * data straight in, such as a Gson-built StoreBean passed to ShopDetailCallback or dishes added to
 * the picker's list, to check rendering and input rules without a request. Others wait with
 * SearchScreensTest.idleUntil for live requests and then assert on adapters, popups and the
 * server's stored tables. Tests that need a user put one into UserSession directly, with a
 * customer id and a key.
 */
package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanvadex.android.tastyfood.SearchScreensTest.idleUntil;
import static com.lanvadex.android.tastyfood.SearchScreensTest.chooseType;
import static com.lanvadex.android.tastyfood.SearchScreensTest.chooseWestLakeArea;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.food.httpsdk.face.StandIn;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;
import com.lanvadex.andriud.ui.widget.XListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import logic.bean.BusinessAreaBean;
import logic.bean.CityBean;
import logic.bean.DistrictBean;
import logic.bean.Obj;
import logic.bean.RecommendTypeTagBean;
import logic.bean.StoreBean;
import logic.bean.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.DistrictStore;
import unnamed.ShopDetailCallback;
import unnamed.UserSession;

/** The shop list, a shop's detail page, its comments and dishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopScreensTest {

    /**
     * The rule gives each test the app through app() and the backend, with its data tables,
     * through server().
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void shopDetailShowsTheStoreItLoaded() {
        Obj obj = new Obj();
        obj.setRestaurantId(7);
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("ObjData", obj)).setup().get();
        StoreBean store = new Gson().fromJson(
                "{\"name\":\"楼外楼\",\"starLevel\":3.7,\"avgCost\":80.0,\"rebate\":85,\"gbs\":[]}", StoreBean.class);

        // onSuccess fills the views straight from the bean, with no request made.
        new ShopDetailCallback(activity, null).onSuccess(store);

        assertEquals("楼外楼", activity.tvName.getText().toString());
        // Star levels round down to a half star; a rebate of 85 reads 8.5.
        assertEquals(3.5f, activity.rbRate.getRating(), 0f);
        assertEquals("可享8.5折优惠", activity.vOnlineRebate.getText().toString());
        // No latest comment: its row is hidden.
        assertEquals(View.GONE, activity.vComment.getVisibility());
    }

    /**
     * A tall 360x1280 dp screen keeps the lower controls, such as the pay layout, inside the
     * window so that taps can reach them.
     */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void shopDetailsControlsShowAndTakeATap() throws Exception {
        Obj obj = new Obj();
        obj.setRestaurantId(1); // 楼外楼, which takes in-store payment
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("ObjData", obj)).setup().get();
        // storeBean is set once the detail request answers; the extra idle runs the layout that
        // follows.
        idleUntil(() -> activity.storeBean != null);
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[] {R.id.collect, R.id.iv_share}) {
            ImageView icon = activity.findViewById(id);
            // hasOnClickListeners only shows that a handler is attached; the taps below check what
            // the handlers do.
            assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0 && icon.hasOnClickListeners());
            assertNotNull(icon.getDrawable());
        }
        assertEquals("电话", ((TextView) activity.findViewById(R.id.tel)).getText().toString());
        // Tapping through the window means any view lying over the target would take the touch
        // instead.
        tap(activity.findViewById(R.id.tel_for_tel_booking));
        // ACTION_DIAL opens the dialer rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        View pay = activity.findViewById(R.id.underline_pay_layout);
        assertTrue(pay.isShown() && pay.getHeight() > 0);
        tap(pay);
        assertEquals(PayOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger tap at the middle of the view, where the window lays it out. */
    private static void tap(View view) {
        // getLocationInWindow gives window coordinates, which match the root view that receives
        // the events.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        // Dispatching from the root lets the normal touch routing pick the target; down and up at
        // one point 50 ms apart make a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoreInfoReportSendsTheAreaChosenBeforeTheType() throws Exception {
        // Setting the city to id 90 makes the area choices come from that city's districts.
        UserSession.setSelectedCity(new CityBean(90L, 11, "杭州市", "0571", "0571", "H", "", "", "", false));
        UserBean user = new UserBean();
        user.setCustId(10001);
        user.setKey("K0010001");
        UserSession.setUser(user);
        StoreBean store = new StoreBean();
        store.setRestaurantId(1);
        store.setName("楼外楼");
        // The report gets business type 1 and the store, passed as StoreData.
        ActivityController<ShopMessageErrorActivity> report = Robolectric.buildActivity(ShopMessageErrorActivity.class,
                new Intent().putExtra("businessTypeId", 1).putExtra("StoreData", store)).setup();
        ShopMessageErrorActivity activity = report.get();

        activity.findViewById(R.id.tv_area).performClick();
        // Each choice is made between pause and resume, so the chosen values must survive the
        // activity's pause.
        report.pause();
        chooseWestLakeArea(activity, "黄龙");
        report.resume();

        activity.findViewById(R.id.tv_type).performClick();
        report.pause();
        chooseType(activity, "美食");
        report.resume();
        // The area chosen first must still show after the type is chosen.
        assertEquals("黄龙", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());

        activity.findViewById(R.id.bt_commit).performClick();
        // The complains table is the backend's record of submitted reports.
        JsonArray complains = standIn.server().data().table("complains");
        idleUntil(() -> activity.isFinishing());
        String content = complains.get(0).getAsJsonObject().get("content").getAsString();
        // content is a JSON string, so the chosen area must appear in it as districtId 1.
        assertTrue(content, content.contains("\"districtId\":1"));
        // Destroying the report must clear the business area it put into the session.
        report.pause().stop().destroy();
        assertNull(UserSession.getBusinessArea());
    }

    @Test
    public void aCommentNeedsAStarRatingAndTenCharactersBeforeItIsSent() {
        PostCommentActivity activity = Robolectric.buildActivity(PostCommentActivity.class,
                new Intent().putExtra("restaurantId", 7L).putExtra("storeName", "楼外楼")
                        .putExtra("businessTypeId", 3)).setup().get();

        // With no rating given, the first check fails.
        activity.clickTitleOk();
        assertEquals("请给出总评分", ShadowToast.getTextOfLatestToast());

        ((android.widget.RatingBar) activity.findViewById(R.id.comment_rb_star)).setRating(4);
        activity.vContent.setText("好吃");
        activity.clickTitleOk();
        // Two characters are under the ten required, so the comment is refused and the screen
        // stays open.
        assertEquals("请输入至少10个字的评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.vContent.setText("西湖醋鱼酸甜适口，值得再来");
        ((android.widget.EditText) activity.findViewById(R.id.comment_et_avg_cost)).setText(".");
        activity.clickTitleOk();
        assertEquals("请输入正确的人均消费", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dishesPickedForACommentGoBackToIt() {
        SelectFoodActivity activity = Robolectric.buildActivity(SelectFoodActivity.class,
                new Intent().putExtra("restaurantId", 7L).putExtra("storeName", "楼外楼").putExtra("code", 201))
                .setup().get();
        RecommendTypeTagBean fish = new RecommendTypeTagBean(1L, "西湖醋鱼");
        RecommendTypeTagBean pork = new RecommendTypeTagBean(2L, "东坡肉");
        activity.list.add(fish);
        activity.list.add(pork);
        SelectFoodActivity.MyOnItemClickListener click = new SelectFoodActivity.MyOnItemClickListener(activity);

        // Positions count from 1: position 2 is the second dish and 1 the first, so taps on 2, 1
        // and 2 leave only the first dish picked.
        click.onItemClick(null, null, 2, 2);
        click.onItemClick(null, null, 1, 1);
        click.onItemClick(null, null, 2, 2); // a second tap takes a dish out again
        // submit returns the picks in the selectResult extra and finishes.
        activity.submit();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<RecommendTypeTagBean> picked = (List<RecommendTypeTagBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("selectResult");
        assertEquals(1, picked.size());
        assertEquals("西湖醋鱼", picked.get(0).getName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Collects store names in adapter order, so the assertions can compare the order as well as
     * the contents.
     */
    private static List<String> names(ShopActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            names.add(activity.adapter.getItem(i).getName());
        }
        return names;
    }

    @Test
    public void shopListShowsTheCitysStoresAndReloadsInTheSortPicked() throws Exception {
        Obj obj = new Obj();
        obj.setCityId(90);
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class,
                new Intent().putExtra("ObjData", obj)).setup().get();
        // The stores load by request, so the test waits for the first ones.
        idleUntil(() -> activity.adapter.getCount() > 0);
        // Hangzhou's five stores; Nanjing's is not among them.
        assertEquals(Arrays.asList("楼外楼", "海底捞(武林店)", "蜀香川菜馆", "星光KTV", "丽人美甲坊"), names(activity));

        activity.vSort.performClick();
        // The sort options show in a popup, reached through the application shadow's latest popup
        // window.
        ListView sorts = shadowOf(standIn.app()).getLatestPopupWindow().getContentView().findViewById(R.id.shop_sort_lv);
        sorts.performItemClick(null, 7, 0); // 人均最低
        // A change of first store is the sign that the reload in the new order has arrived.
        idleUntil(() -> !"楼外楼".equals(activity.adapter.getItem(0).getName()));

        assertEquals("人均最低", activity.tvSort.getText().toString());
        assertEquals(Arrays.asList("蜀香川菜馆", "星光KTV", "海底捞(武林店)", "楼外楼", "丽人美甲坊"), names(activity));
    }

    @Test
    public void areaFilterOfTheDefaultCityListsItsDistrictsAndADistrictsBusinessAreas() throws Exception {
        // The start: the home page loads the default city's districts into the app's store.
        Robolectric.buildActivity(MainActivity.class).setup();
        long city = UserSession.getSelectedCity().getCityId();
        // The district store fills in the background, so the test waits until it lists this city's
        // districts.
        idleUntil(() -> !DistrictStore.getInstance(standIn.app()).listByCity(city).isEmpty());
        Obj obj = new Obj();
        obj.setCityId((int) city);
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class,
                new Intent().putExtra("ObjData", obj)).setup().get();
        activity.vArea.performClick();
        // The area popup is the latest popup window, cast to its own type to read its lists.
        ShopAreaPopupWindow areas = (ShopAreaPopupWindow) shadowOf(standIn.app()).getLatestPopupWindow();
        idleUntil(() -> !areas.districtBeans.isEmpty());
        // Rows 0 and 1 are 附近 and 全部商区; the districts follow.
        List<String> districts = areas.districtBeans.stream().map(DistrictBean::getDistrictName).collect(Collectors.toList());
        // The two leading rows shift each district by 2; if the district is missing, indexOf gives
        // -1 and xihu is 1, which the next assertion rejects.
        int xihu = districts.indexOf("西湖区") + 2;
        assertTrue(districts.toString(), xihu > 1);

        ListView list = areas.getContentView().findViewById(R.id.lvDistrict);
        // getView builds that position's row so the click carries a real row view.
        list.performItemClick(areas.adapterDistrict.getView(xihu, null, list), xihu, 0);
        // Clicking the district loads its business areas, and the test waits for two of them.
        idleUntil(() -> areas.businessAreaBeans.size() == 2);

        assertEquals(Arrays.asList("黄龙", "文三路"),
                areas.businessAreaBeans.stream().map(BusinessAreaBean::getBusinessAreaName).collect(Collectors.toList()));
    }

    @Test
    public void aPostedCommentJoinsTheStoresCommentList() throws Exception {
        CommentActivity list = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("restaurantId", 1L)).setup().get();
        idleUntil(() -> list.adapter.getCount() > 0);
        // The store starts with two comments.
        assertEquals(2, list.adapter.getCount());
        assertEquals("阿吃", list.adapter.getItem(0).getCustName()); // newest first

        UserBean user = new UserBean();
        user.setCustId(10001);
        user.setKey("K0010001");
        // Posting needs a user in the session.
        UserSession.setUser(user);
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class,
                new Intent().putExtra("restaurantId", 1L).putExtra("storeName", "楼外楼")
                        .putExtra("businessTypeId", 1)).setup().get();
        ((android.widget.RatingBar) post.findViewById(R.id.comment_rb_star)).setRating(4);
        // The three seek bars set the sub-scores sent with the comment.
        post.seekBar1.setProgress(4);
        post.seekBar2.setProgress(3);
        post.seekBar3.setProgress(5);
        post.vContent.setText("醋鱼鲜嫩，服务周到，下次还来。");
        post.findViewById(R.id.title_bar_ok).performClick();
        idleUntil(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        ((XListView) list.findViewById(R.id.lv_base_list)).startRefresh();
        idleUntil(() -> list.adapter.getCount() == 3);
        assertEquals("醋鱼鲜嫩，服务周到，下次还来。", list.adapter.getItem(0).getContent());
        assertEquals(4.0, list.adapter.getItem(0).getStarLevel(), 0);
    }

    @Test
    public void recommendationsListTheStoresDishesMostRecommendedFirstAndADishWithACoverOpensItsPhotos()
            throws Exception {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class,
                new Intent().putExtra("restaurantId", 1L).putExtra("storeName", "楼外楼")).setup().get();
        // The recommendations load by request.
        idleUntil(() -> activity.adapter.getCount() > 0);

        assertEquals(3, activity.adapter.getCount());
        ListView list = activity.findViewById(R.id.lv_list);
        // getView renders row 0 so its name and count texts can be read.
        View row = activity.adapter.getView(0, null, list);
        assertEquals("西湖醋鱼", ((TextView) row.findViewById(R.id.text_view_name)).getText().toString());
        assertEquals("36人推荐", ((TextView) row.findViewById(R.id.text_view_count)).getText().toString());
        assertEquals("龙井虾仁", activity.adapter.getBean(2).getName());

        // Position is the header count plus 1, adapter item 1, which is the dish with a cover.
        list.performItemClick(activity.adapter.getView(1, null, list), list.getHeaderViewsCount() + 1, 1);
        // The photos screen is started for a result.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecommendPictureListActivity.class.getName(), opened.getComponent().getClassName());
        RecommendPictureListActivity photos = Robolectric.buildActivity(RecommendPictureListActivity.class, opened)
                .setup().get();
        // The photo list loads by request, so the test waits until it is set.
        idleUntil(() -> photos.list != null);
        // getObj on a photo holds the name of its dish.
        assertEquals("东坡肉", photos.list.get(0).getObj());
    }
}
