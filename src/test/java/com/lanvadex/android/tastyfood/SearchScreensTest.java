/*
 * Search screen tests against the StandIn server's seed data. setUp selects Hangzhou (id 90) in
 * UserSession, drops SearchResultStore.instance and sets up the image loader for each test. Tests
 * build CityActivity, SearchEtActivity, SearchHighActivity, both choosers, CommonPageActivity and
 * SearchResultShopActivity, act on them, and check the result returned, the intent started or what
 * static stores hold. Other test classes import idleUntil. The choosers' static highSearch and
 * position fields outlive a test, so they are set before use.
 */
package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.food.httpsdk.face.StandIn;
import com.lanvadex.andriud.ui.page.ShopListPage;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import logic.bean.CityBean;
import logic.bean.Obj;
import logic.bean.SearchResultBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.CityProvider;
import unnamed.ImageUtil;
import unnamed.SearchResultStore;
import unnamed.UserSession;

/** City, area, type and keyword search: what each screen shows from the stand-in and where it leads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchScreensTest {

    /**
     * Supplies the app used as context for CityProvider and the image loader.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // City id 90 is what later asserts expect as the Obj's city id.
        CityBean hangzhou = new CityBean(90L, 11, "杭州市", "0571", "0571", "H", "", "", "", false);
        UserSession.setSelectedCity(hangzhou);
        // Drops the static history store, so no store from an earlier test is carried over.
        SearchResultStore.instance = null;
        ImageUtil.initNormalImageLoader(standIn.app());
    }

    /** Runs the main looper until the stand-in's answer has been shown (at most 20 s). */
    static void idleUntil(BooleanSupplier shown) throws InterruptedException {
        // The condition is tested before each pause. The loop returns without failing once 20 s
        // pass, so the caller's asserts then catch a missing answer.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.getAsBoolean();) {
            Thread.sleep(20);
            // Runs tasks posted to the main looper, such as showing an answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCityFoundByNameIsReturnedToTheCaller() {
        CityProvider cities = CityProvider.getInstance(standIn.app());
        // Group 1 holds 杭州市 and 宁波市, and group 2 holds 南京市.
        cities.saveCities(1, Arrays.asList(new CityBean(1L, 1, "杭州市", "0571", "330100", "H", "1", "", "", true),
                new CityBean(2L, 1, "宁波市", "0574", "330200", "N", "0", "", "", false)));
        cities.saveCities(2, Arrays.asList(new CityBean(3L, 2, "南京市", "025", "320100", "N", "1", "", "", true)));
        CityActivity activity = Robolectric.buildActivity(CityActivity.class,
                new Intent().putExtra("code", 104)).setup().get();

        activity.etSearch.setText("南");
        // Of the three names only 南京市 contains "南", so one match remains.
        assertEquals(1, activity.searchList.size());
        ListView list = activity.findViewById(R.id.lv_city);
        // A tap on row 0 with no view is enough for the click handler.
        list.performItemClick(null, 0, 0);

        // The picked city goes back to the caller as RESULT_OK with a "city" extra, and the screen
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("南京市", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keywordSearchIsKeptInHistoryAndOpensTheResultList() {
        SearchEtActivity activity = Robolectric.buildActivity(SearchEtActivity.class,
                new Intent().putExtra("type", 0)).setup().get();

        // Calls search directly instead of typing and pressing a key.
        activity.search("西湖醋鱼");

        List<SearchResultBean> history = SearchResultStore.instance.queryByType(0);
        assertEquals("西湖醋鱼", history.get(0).getKey());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultShopActivity.class.getName(), next.getComponent().getClassName());
        // The Obj carries the keyword and the city id 90 from setUp.
        Obj obj = (Obj) next.getSerializableExtra("ObjData");
        assertEquals("西湖醋鱼", obj.getContent());
        assertEquals(90, obj.getCityId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGroupBuySearchClearsOnlyItsOwnHistoryAndItsFooterRowOpensNothing() {
        Robolectric.buildActivity(SearchEtActivity.class, new Intent().putExtra("type", 0)).setup().get().search("西湖醋鱼");
        // One search per type puts one entry in each history.
        Robolectric.buildActivity(SearchEtActivity.class, new Intent().putExtra("type", 1)).setup().get().search("双人餐");
        // visible() attaches the window, so the list and its footer can take clicks.
        SearchEtActivity deals = Robolectric.buildActivity(SearchEtActivity.class,
                new Intent().putExtra("type", 1)).setup().visible().get();
        // The footer follows the history rows, so its position equals their count; with one entry
        // it is position 1.
        int footer = deals.historyList.size();

        // A tap on the footer row must not finish the screen.
        deals.lvNotes.performItemClick(deals.vFooter, footer, footer);
        assertFalse(deals.isFinishing());
        deals.vFooter.findViewById(R.id.tv_search_footer_clear).performClick();

        assertTrue(SearchResultStore.instance.queryByType(1).isEmpty());
        // Clearing type 1 leaves the type 0 entry in place.
        assertEquals("西湖醋鱼", SearchResultStore.instance.queryByType(0).get(0).getKey());
    }

    @Test
    public void advancedSearchSendsTheCostRangeAndOpensTheShopList() {
        SearchHighActivity activity = Robolectric.buildActivity(SearchHighActivity.class).setup().visible().get();
        // Runs the setup work posted to the main looper before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The range bar starts at no limit on both ends.
        assertEquals("不限", ((android.widget.TextView) activity.findViewById(R.id.tv_search_high_high)).getText().toString());
        assertEquals("搜索", ((android.widget.TextView) activity.findViewById(R.id.btn_search_high_search)).getText().toString());

        activity.findViewById(R.id.btn_search_high_search).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // With both ends at no limit, 0.0 is sent for each; the -1 default would show a missing
        // extra.
        assertEquals(0.0, next.getDoubleExtra("lavgCost", -1), 0);
        assertEquals(0.0, next.getDoubleExtra("havgCost", -1), 0);
        assertEquals(90, ((Obj) next.getSerializableExtra("ObjData")).getCityId());
        assertTrue(next.getBooleanExtra("isSearch", false));
    }

    /** Taps a list row through a row view the list's own adapter makes. */
    static void tapRow(ListView list, int position) {
        // The row view comes from the adapter's getView with no recycled view; the position is
        // used as both the position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** In the area chooser that the caller has just started: district 西湖区, then its area of that name. */
    static void chooseWestLakeArea(Activity caller, String name) throws InterruptedException {
        ChooseBusinessAreaActivity.position = 0; // as at a fresh start: an earlier test's pick outlives its store
        ChooseBusinessAreaActivity areas = Robolectric.buildActivity(ChooseBusinessAreaActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Waits for both districts; row 1 is 西湖区.
        idleUntil(() -> areas.districtBeans.size() == 2);
        tapRow(areas.findViewById(R.id.lv_district), 1); // 西湖区
        // Waits until both loaded areas belong to district 1, so an older list cannot satisfy the
        // wait.
        idleUntil(() -> areas.businessAreaBeans.size() == 2
                && areas.businessAreaBeans.stream().allMatch(a -> a.getDistrictId() == 1));
        int area = areas.businessAreaBeans.stream().map(a -> a.getBusinessAreaName()).toList().indexOf(name);
        // The 1 + skips the row ahead of the areas; a missing name gives indexOf -1, which taps
        // row 0.
        tapRow(areas.findViewById(R.id.lv_area), 1 + area);
    }

    /** In the type chooser that the caller has just started: the type of that name. */
    static void chooseType(Activity caller, String name) throws InterruptedException {
        ChooseShopTypeActivity types = Robolectric.buildActivity(ChooseShopTypeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Waits until the types are loaded.
        idleUntil(() -> !types.classifyTypeBeans.isEmpty());
        int type = types.classifyTypeBeans.stream().map(t -> t.getBusinessTypeName()).toList().indexOf(name);
        // The 1 + skips the leading row, as in the area chooser.
        tapRow(types.findViewById(R.id.lv_classify), 1 + type);
    }

    @Test
    public void advancedSearchByAreaTypeAndCostFindsTheShop() throws Exception {
        // The controller is kept so the screen can be paused and resumed after the choosers
        // return.
        ActivityController<SearchHighActivity> high = Robolectric.buildActivity(SearchHighActivity.class).setup().visible();
        SearchHighActivity activity = high.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ll_search_high_area).performClick();
        chooseWestLakeArea(activity, "黄龙");

        activity.findViewById(R.id.ll_search_high_type).performClick();
        chooseType(activity, "美食");
        // The two labels are checked after a pause and resume cycle.
        high.pause().resume();
        assertEquals("黄龙", activity.tvArea.getText().toString());
        assertEquals("美食", activity.tvType.getText().toString());

        // The range bar is the parent of the low label.
        RangBar range = (RangBar) activity.mLow.getParent();
        range.sbHigh.setProgress(120);
        range.sbLow.setProgress(100);
        assertEquals("￥100", activity.mLow.getText().toString());
        // A high progress of 120 shows ￥200 and a low progress of 100 shows ￥100.
        assertEquals("￥200", activity.mHigh.getText().toString());
        activity.findViewById(R.id.btn_search_high_search).performClick();

        CommonPageActivity results = Robolectric.buildActivity(CommonPageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ShopListPage page = (ShopListPage) results.curPage;
        idleUntil(() -> page.adapter.getCount() > 0);
        // Of the seed shops, only 楼外楼 matches area, type and cost.
        assertEquals(1, page.adapter.getCount());
        assertEquals("楼外楼", page.adapter.getItem(0).getName());
    }

    @Test
    public void resultListSortLabelsMapToTheServerKeysOfTheirKind() {
        Obj obj = new Obj();
        obj.setCityId(90);
        obj.setContent("鱼");
        SearchResultShopActivity activity = Robolectric.buildActivity(SearchResultShopActivity.class,
                new Intent().putExtra("ObjData", obj)).setup().get();
        assertEquals("鱼", activity.tvSearch.getText().toString());

        assertEquals("lavgCost", activity.initSort("人均最低"));
        // Type 0 (the default) maps 人均最低 to lavgCost and has no key for 折扣最大.
        assertEquals("", activity.initSort("折扣最大"));
        // With type set to 1 the mapping reverses: 折扣最大 maps to discount and 人均最低 to "".
        activity.type = 1; // group buys
        assertEquals("discount", activity.initSort("折扣最大"));
        assertEquals("", activity.initSort("人均最低"));
    }

    @Test
    public void areaChosenForAdvancedSearchIsStoredForTheCaller() throws Exception {
        // Static flag, set before the build so the screen sees it.
        ChooseBusinessAreaActivity.highSearch = true;
        ChooseBusinessAreaActivity activity = Robolectric.buildActivity(ChooseBusinessAreaActivity.class,
                new Intent().putExtra("cityid", 90L)).setup().get();
        idleUntil(() -> !activity.districtBeans.isEmpty());
        // Hangzhou: the "all" row and its two districts.
        ListView districts = activity.findViewById(R.id.lv_district);
        // The "all" row plus the two districts.
        assertEquals(3, districts.getAdapter().getCount());

        long district = activity.districtBeans.get(0).getDistrictId();
        // Row 1 comes after the "all" row, so it is districtBeans[0], whose id was saved above.
        activity.itemClickDistrict(1);
        idleUntil(() -> !activity.businessAreaBeans.isEmpty()
                && activity.businessAreaBeans.stream().allMatch(a -> a.getDistrictId() == district));
        // Row 1 is businessAreaBeans[0], which is what UserSession must then hold.
        activity.itemClickArea(1);

        assertEquals(activity.businessAreaBeans.get(0).getBusinessAreaId(), UserSession.getBusinessArea().getBusinessAreaId());
        assertEquals(district, UserSession.getBusinessArea().getDistrictId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeChooserListsTheTypesAndOpensTheShopListForOne() throws Exception {
        // Static flag, reset so a value left by an earlier test cannot carry over.
        ChooseShopTypeActivity.highSearch = false;
        ChooseShopTypeActivity activity = Robolectric.buildActivity(ChooseShopTypeActivity.class,
                new Intent().putExtra("classifyName", "")).setup().get();
        idleUntil(() -> !activity.classifyTypeBeans.isEmpty());
        // One row comes before the types.
        assertEquals(1 + activity.classifyTypeBeans.size(), activity.adapterClassify.getCount());

        // Row 1 is classifyTypeBeans[0], whose id and name the started intent must carry.
        activity.itemClickClassify(1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        Obj obj = (Obj) next.getSerializableExtra("ObjData");
        assertEquals(activity.classifyTypeBeans.get(0).getBusinessTypeId(), obj.getBusinessTypeId());
        assertEquals(activity.classifyTypeBeans.get(0).getBusinessTypeName(), next.getStringExtra("classify_name"));
        assertTrue(activity.isFinishing());
    }
}
