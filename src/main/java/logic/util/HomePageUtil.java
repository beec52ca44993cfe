/*
 * Drives the home screen: it binds views from a root view and a header container, fills section
 * adapters from cached per-city defaults, and starts one load per section. Each load either starts
 * an ActionHelper network task or clears that section's cache and hands the callback an empty list
 * right away. The call order matters. First the constructor, then setActivity, which supplies the
 * activity and the stores. Then init for the views and setRecommendList, and only then
 * loadDefaultData, which uses all of them. Callback objects are reused for every request and
 * receive per-request fields before each call, and the static accessors expose private state to
 * them.
 */
package logic.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.page.HomePage;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.andriud.ui.widget.LinearLayoutForListView;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.adapter.BannerAdapter;
import logic.bean.BannerBean;
import logic.bean.ClassifyBean;
import logic.bean.IndexBean;
import logic.bean.LocationBean;
import logic.bean.PartnerBean;
import logic.bean.RecommendBean;

import luki.x.util.WidgetUtils;

import unnamed.ClassifyAdapter;
import unnamed.ClassifyDao;
import unnamed.ClassifyListAction2;
import unnamed.BannerAction;
import unnamed.BannerDao;
import unnamed.CityAction;
import unnamed.DismissAndFinishListener;
import unnamed.DistrictAction;
import unnamed.DistrictStore;
import unnamed.DebugLog;
import unnamed.GpsConstants;
import unnamed.HomeDefaults;
import unnamed.IndexListAction2;
import unnamed.IndexStore;
import unnamed.PartnerListAction;
import unnamed.PartnerListAdapter;
import unnamed.PartnerStore;
import unnamed.ProvinceAction;
import unnamed.RecommendActivitiesAction2;
import unnamed.RecommendAdapter;
import unnamed.RecommendAdapter2;
import unnamed.RecommendClickListener2;
import unnamed.RecommendItemClickListener;
import unnamed.RecommendListAction2;
import unnamed.RecommendStore;
import unnamed.ScreenMetrics;
import unnamed.SettingsDialogClickListener;
import unnamed.UiUtils;

/**
 * Listens to the banner pager's page changes so the radio indicator under the banner follows the
 * page that is shown.
 */
public class HomePageUtil implements GpsConstants, ViewPager.OnPageChangeListener {

    private static final String TAG = "HomePage";

    /**
     * Read once from resources in the constructor; rowCount and columnCount size the icon grid
     * built in initViews.
     */
    private final String[] recommendTitles;
    private final int rowCount;
    private final int columnCount;

    private BaseBusinessActivity activity;

    private QYViewPager bannerPager;
    private GridView classifyGrid;
    private RadioGroup indicatorGroup;
    private View activitiesView;
    private View hotView;
    private View noticeView;

    private LinearLayoutForListView partnerList;
    private View headerView1;
    private View headerView2;

    private View topView;

    private View headerView;
    private GridView recommendGrid;
    private ListView recommendList;

    private GridLayout iconGrid;
    /**
     * Cell metrics computed in initViews and read by callbacks through getCellWidth, getCellHeight
     * and getCellSpacing; zero until init has run.
     */
    private int gridSpacing;
    private float itemWidth;
    private float itemHeight;

    private HomePage homePage;
    private MainPage mainPage;

    /**
     * Store singletons fetched in setActivity; they stay null until it is called, so every load
     * path that touches a cache depends on it.
     */
    private BannerDao bannerCache;
    private RecommendStore activityCache;
    private DistrictStore indexCache;
    private ClassifyDao classifyCache;
    private PartnerStore partnerCache;
    private IndexStore cityCache;

    private AMapLocation location;

    /**
     * Switches that choose, per section, between a network task and the cache-clearing
     * empty-result path; nothing in this class changes them, and the shouldUse*Cache accessors
     * report their inverse.
     */
    private boolean useClassifyNetwork = false;
    private boolean useRecommendNetwork = false;
    private boolean useEatHotNetwork = false;
    private boolean useActivitiesNetwork = false;
    private boolean useBannerNetwork = true;
    private boolean useIndexNetwork = true;

    /**
     * Created once in the constructor with a reference back to this object; since the same
     * instance serves every request, its requestId and other fields are overwritten on each load
     * call.
     */
    private RecommendActivitiesAction2 activitiesCallback;
    private BannerAction bannerCallback;
    private CityAction cityCallback;
    private ProvinceAction provinceCallback;
    private RecommendListAction2 recommendCallback;
    private DistrictAction districtCallback;
    private ClassifyListAction2 classifyCallback;
    private IndexListAction2 indexCallback;
    private PartnerListAction eatHotCallback;

    private BannerAdapter bannerAdapter;
    private ClassifyAdapter classifyAdapter;
    private RecommendAdapter2 listAdapter;
    private RecommendAdapter recommendAdapter;
    private PartnerListAdapter partnerAdapter;

    private View rootView;
    private View headerContainer;

    /**
     * Province request with fixed arguments (0L and empty strings); results reach
     * provinceCallback.
     */
    public void loadProvinces() {
        ActionHelper.taskGetProvince(activity, 0L, "", "", this.provinceCallback);
    }

    /**
     * requestId is stored on the callback before branching, so onSuccess sees it on both paths.
     * The offline path clears the whole partner store, not just one city, and reports an empty
     * list synchronously.
     */
    public void loadEatHot(long requestId) {
        eatHotCallback.requestId = requestId;
        if (useEatHotNetwork) {
            ActionHelper.taskEatHotList(activity, eatHotCallback);
        } else {
            partnerCache.clear();
            eatHotCallback.onSuccess(new ArrayList<PartnerBean>());
        }
    }

    /**
     * The activity is not known yet, so the resources are taken from the home page's context and
     * the stores are left for setActivity.
     */
    public HomePageUtil(HomePage homePage, MainPage mainPage) {
        this.homePage = homePage;
        this.mainPage = mainPage;

        activitiesCallback = new RecommendActivitiesAction2(this, null);
        bannerCallback = new BannerAction(this, null);
        cityCallback = new CityAction(this, null);
        provinceCallback = new ProvinceAction(this, null);
        recommendCallback = new RecommendListAction2(this, null);
        districtCallback = new DistrictAction(this, null);
        classifyCallback = new ClassifyListAction2(this, null);
        indexCallback = new IndexListAction2(this, null);
        eatHotCallback = new PartnerListAction(this, null);

        Resources resources = homePage.getContext().getResources();
        recommendTitles = resources.getStringArray(R.array.recommend_titles);
        rowCount = resources.getInteger(R.integer.recommend_row_count);
        columnCount = resources.getInteger(R.integer.recommend_column_count);
    }

    /**
     * Indicator dot sized from screen width: size = screenWidth * 16 / 720, so a 1080 px screen
     * gives 24 px squares with 12 px margins on each side. The view id equals the index, and index
     * 0 starts checked. ScreenMetrics must already be initialised.
     */
    private RadioButton createRadioButton(int index) {
        RadioButton radioButton = new RadioButton(activity);
        radioButton.setBackgroundResource(R.drawable.indicator_selecter);
        radioButton.setButtonDrawable(new BitmapDrawable(activity.getResources(),
                (Bitmap) null));
        radioButton.setId(index);
        radioButton.setPadding(0, 0, 0, 0);
        int size = (int) (ScreenMetrics.screenWidth * 16.0F / 720);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                size, size);
        params.leftMargin = size / 2;
        params.rightMargin = size / 2;
        radioButton.setLayoutParams(params);
        if (index == 0) {
            radioButton.setChecked(true);
        }
        return radioButton;
    }

    /**
     * Binds the first three recommendations to the three fixed activity slots, with slot i taking
     * recommends.get(i). A list shorter than three, or a missing view, throws inside the loop. The
     * exception is caught and printed, which leaves the slots filled before it in place.
     */
    private void fillActivities(List<RecommendBean> recommends) {
        String[] ids = new String[]{"home_activities_0",
                "home_activities_1",
                "home_activities_2"};
        try {
            for (int i = 0; i < 3; i++) {
                // The slot ids are resolved by name at runtime, so the names in ids must match the
                // layout's id names.
                View item = activitiesView.findViewById(WidgetUtils.getRes(activity, ids[i], WidgetUtils.ResType.ID));
                XImageView imageView = (XImageView) item.findViewById(R.id.home_classify_icon);
                TextView title = (TextView) item.findViewById(R.id.home_recommend_title);
                TextView tip = (TextView) item.findViewById(R.id.home_recommend_tip);

                imageView.setImageURL(recommends.get(i).getImgUrl());
                title.setText(recommends.get(i).getName());
                tip.setText(recommends.get(i).getNote());

                // The listener receives the whole list plus the index, so it can look up the
                // clicked bean itself.
                item.setOnClickListener(new RecommendItemClickListener(this, recommends, i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires rootView, headerContainer and activity to be set; called only from init.
     */
    private void initViews() {
        this.activitiesView = this.rootView.findViewById(R.id.home_activities_layout);

        this.bannerPager = (QYViewPager) this.rootView.findViewById(R.id.home_banner_pager);
        ViewGroup parent = (ViewGroup) bannerPager.getParent();
        // Turning off clipping on the pager's parent lets pages draw beyond the pager's own
        // bounds.
        parent.setClipChildren(false);

        this.classifyGrid = (GridView) this.rootView.findViewById(R.id.home_grid);

        this.indicatorGroup = (RadioGroup) this.rootView.findViewById(R.id.home_indicator_radio);
        // One listener instance serves the container and all three item views.
        RecommendClickListener2 activityListener = new RecommendClickListener2(this);
        this.activitiesView.setOnClickListener(activityListener);
        this.activitiesView.findViewById(R.id.home_recommend_item0).setOnClickListener(activityListener);
        this.activitiesView.findViewById(R.id.home_recommend_item1).setOnClickListener(activityListener);
        this.activitiesView.findViewById(R.id.home_recommend_item2).setOnClickListener(activityListener);

        this.recommendGrid = (GridView) this.rootView.findViewById(R.id.home_recommend_grid_view);
        this.hotView = this.rootView.findViewById(R.id.home_hot_layout);
        this.noticeView = this.rootView.findViewById(R.id.home_notice_layout);

        this.bannerPager.setOnPageChangeListener(this);

        // The partner list and its two header views live in headerContainer, not in rootView.
        this.partnerList = (LinearLayoutForListView) this.headerContainer.findViewById(R.id.partner_item_list);
        this.partnerList.setDivider(R.drawable.line);

        this.headerView1 = this.headerContainer.findViewById(R.id.headerView1);
        this.headerView2 = this.headerContainer.findViewById(R.id.headerView2);

        this.topView = this.rootView.findViewById(R.id.topView);
        this.headerView = this.rootView.findViewById(R.id.headerView);

        this.iconGrid = new GridLayout(this.activity);

        int padding = UiUtils.dipToPx(this.activity, 5.0F);
        this.gridSpacing = padding;
        this.iconGrid.setPadding(padding, padding, padding, padding);

        // Worked example: screenWidth 1080, columnCount 4, spacing 15 px. The integer division
        // gives (1080 - 6*15) / 4 = 247, so itemWidth is 247.0. itemHeight is 247 * 130 / 145 ≈
        // 221.45. With rowCount 2, height = (int)(2 * 236.45 + 30) = 502.
        int screenWidth = this.homePage.getContext().getResources().getDisplayMetrics().widthPixels;
        this.itemWidth = ((screenWidth - (this.columnCount + 2) * this.gridSpacing) / this.columnCount);
        this.itemHeight = (1.0F * this.itemWidth * 130.0F / 145.0F);
        int height = (int) (this.rowCount * (this.itemHeight + this.gridSpacing) + this.gridSpacing * 2);
        // rootView must be a ViewGroup; the new icon grid is appended as its last child at full
        // screen width.
        ViewGroup contentView = (ViewGroup) this.rootView;
        contentView.addView(this.iconGrid, screenWidth, height);

        this.iconGrid.setColumnCount(this.columnCount);
        this.iconGrid.setRowCount(this.rowCount);
    }

    /**
     * Stores both containers before initViews, which looks views up in each of them.
     */
    public void init(View rootView, View headerContainer) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        initViews();
    }

    /**
     * The network task takes the id as an int, so it is cast. The offline path deletes only this
     * id's activities from the shared recommend store.
     */
    public void loadActivities(long requestId) {
        this.activitiesCallback.requestId = requestId;
        if (useActivitiesNetwork) {
            ActionHelper.taskActivitiesList(this.activity, (int) requestId, this.activitiesCallback);
        } else {
            this.activityCache.deleteByCity(requestId);
            this.activitiesCallback.onSuccess(new ArrayList<RecommendBean>());
        }
    }

    /**
     * Same pattern as the other loads: the network task when the flag is set, otherwise this
     * city's banners are deleted and an empty list is reported at once.
     */
    public void loadBanner(long requestId) {
        this.bannerCallback.requestId = requestId;
        if (this.useBannerNetwork) {
            ActionHelper.taskGetBanner(this.activity, requestId, this.bannerCallback);
        } else {
            this.bannerCache.deleteBannersByCity(requestId);
            this.bannerCallback.onSuccess(new ArrayList<BannerBean>());
        }
    }

    /**
     * Only the city name varies; it rides on the callback, while the request itself is sent with
     * fixed placeholder arguments.
     */
    public void loadCity(String cityName) {
        this.cityCallback.cityName = cityName;
        ActionHelper.taskGetCity(this.activity,
                0L,
                "", null,
                "", "", "",
                "",
                this.cityCallback);
    }

    /**
     * Offline path removes this id's classify entries before reporting an empty list.
     */
    public void loadClassify(long requestId) {
        this.classifyCallback.requestId = requestId;
        if (this.useClassifyNetwork) {
            ActionHelper.taskClassifyList(this.activity, requestId, this.classifyCallback);
        } else {
            this.classifyCache.deleteByCity(requestId);
            this.classifyCallback.onSuccess(new ArrayList<ClassifyBean>());
        }
    }

    /**
     * The return stops the network path from also running the cache deletion below. The recommend
     * store is the same instance used by loadActivities, but this path removes only its
     * recommends.
     */
    public void loadRecommend(long requestId) {
        this.recommendCallback.requestId = requestId;
        if (this.useRecommendNetwork) {
            ActionHelper.taskRecommendList(this.activity, (int) requestId, this.recommendCallback);
            return;
        }
        this.activityCache.deleteRecommendsByCity(requestId);

        this.recommendCallback.onSuccess(new ArrayList<RecommendBean>());

    }

    /**
     * Does nothing until setLocation has supplied a non-null fix. The parameters arrive as
     * district, province, city and are passed on as province, city, district.
     */
    public void saveLocation(long districtId, long provinceId, long cityId) {
        if (this.location != null) {
            LocationBean.save(this.location, this.activity, provinceId, cityId, districtId);
        }
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    /**
     * Must run before init, the load methods and loadDefaultData, because they use activity and
     * the stores fetched here.
     */
    public void setActivity(BaseBusinessActivity activity) {
        this.activity = activity;
        indexCache = DistrictStore.getInstance(activity);
        bannerCache = BannerDao.getInstance(activity);
        classifyCache = ClassifyDao.getInstance(activity);
        activityCache = RecommendStore.getInstance(activity);
        partnerCache = PartnerStore.getInstance(activity);
        cityCache = IndexStore.getInstance(activity);
    }

    /**
     * Province and city ids are kept on the callback for its result handling, but the request
     * sends only cityId.
     */
    public void loadDistrict(long provinceId, long cityId) {
        DistrictAction districtAction = this.districtCallback;
        districtAction.provinceId = provinceId;
        districtAction.cityId = cityId;
        ActionHelper.taskGetDistrict(this.activity, cityId, this.districtCallback);


    }

    /**
     * Must be called before loadDefaultData, which sets an adapter on this list.
     */
    public void setRecommendList(ListView listView) {
        this.recommendList = listView;
    }

    /**
     * Rebuilds the banner dots from scratch. Dots appear only when there are two or more images,
     * so an empty or single-image banner shows none. Button ids equal their index, which lets
     * onPageSelected check them by position modulo the image count.
     */
    private void refreshIndicator() {
        this.indicatorGroup.removeAllViews();

        //创建indicator
        int size = this.bannerAdapter.getImageCount();
        if (size > 1) {
            ScreenMetrics.initScreenMetrics(this.activity);
            int margin = (int) (ScreenMetrics.screenWidth * 16.0F / 720);

            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(activity);
                radioButton.setBackgroundResource(R.drawable.indicator_selecter);
                radioButton.setButtonDrawable(new BitmapDrawable(activity.getResources(),
                        (Bitmap) null));
                radioButton.setId(i);
                radioButton.setPadding(0, 0, 0, 0);
                int size1 = (int) (ScreenMetrics.screenWidth * 16.0F / 720);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        size1, size1);
                params.leftMargin = size1 / 2;
                params.rightMargin = size1 / 2;
                radioButton.setLayoutParams(params);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                this.indicatorGroup.addView(radioButton);
            }

            // The indicator's layout params must be MarginLayoutParams; the bottom margin uses the
            // same screenWidth * 16 / 720 value as the dot size.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.indicatorGroup.getLayoutParams();
            layoutParams.bottomMargin = margin;
        }

    }

    /**
     * Asks whether to open network settings when no network is available. Cancelling is disabled,
     * so the dialog closes only through one of its two buttons, each backed by a listener that
     * receives this object.
     */
    public Dialog createNetworkDialog() {
        return new AlertDialog.Builder(activity)
                .setTitle("没有可用的网络")
                .setMessage("是否对网络进行设置？")
                .setCancelable(false)
                .setPositiveButton("是", new SettingsDialogClickListener(this))
                .setNeutralButton("否", new DismissAndFinishListener(this)).create();
    }

    /**
     * Null check covers calls made before init has found the pager.
     */
    public void resumePager() {
        if (bannerPager != null) {
            bannerPager.resume();
        }
    }

    public void pausePager() {
        if (bannerPager != null) {
            bannerPager.pause();
        }
    }

    /**
     * Creates fresh adapters on every call and fills them from cached defaults for the city. It
     * then attaches them to views, so init and setRecommendList must have run first.
     */
    public void loadDefaultData(long cityId) {
        this.bannerAdapter = new BannerAdapter(this.bannerPager);
        List<BannerBean> adBeans = HomeDefaults.loadBanners(bannerCache, cityId);
        this.bannerAdapter.setImages(adBeans);

        this.classifyAdapter = new ClassifyAdapter(this.activity);
        List<ClassifyBean> classifysBeans = HomeDefaults.loadClassifies(classifyCache, cityId);
        this.classifyAdapter.addAll(classifysBeans);

        this.recommendAdapter = new RecommendAdapter(this.activity);
        List<RecommendBean> recommends2 = HomeDefaults.loadRecommendItems(activityCache, cityId);
        // Exactly three items go into the fixed activity slots; any other non-null count goes to
        // the recommend grid's adapter instead.
        if ((recommends2 != null) && (recommends2.size() == 3)) {
            fillActivities(recommends2);
        } else {
            this.recommendAdapter.addAll(recommends2);
        }

        this.listAdapter = new RecommendAdapter2(this.activity);
        List<RecommendBean> recommends = HomeDefaults.loadRecommends(activityCache, cityId);
        this.listAdapter.addAll(recommends);

        this.partnerAdapter = new PartnerListAdapter(this.activity);
        List<PartnerBean> partners = HomeDefaults.loadPartners(partnerCache, cityId);
        this.partnerAdapter.addAll(partners);

        DebugLog.debug("QY", "loadDefaultData finish!");

        // The indicator is rebuilt before the adapter is attached, so the dot ids exist when page
        // selection starts checking them.
        refreshIndicator();
        this.bannerPager.setAdapter(this.bannerAdapter);
        // Starts far into the pager's range, at image count times 3000. With 4 images the start is
        // 12000, and 12000 % 4 = 0, so the selected page matches the pre-checked dot 0.
        this.bannerPager.setCurrentItem(this.bannerAdapter.getImageCount() * 3000);
        this.classifyGrid.setAdapter(this.classifyAdapter);
        this.recommendGrid.setAdapter(this.recommendAdapter);
        this.recommendList.setAdapter(this.listAdapter);
        this.partnerList.setAdapter(this.partnerAdapter);

    }

    /**
     * Resets five callbacks; the classify, index, activities and eat-hot callbacks are not reset
     * here.
     */
    public void reloadAll() {
        bannerCallback.reset();
        cityCallback.reset();
        provinceCallback.reset();
        recommendCallback.reset();
        districtCallback.reset();
    }

    public void loadIndex(long requestId) {
        this.indexCallback.requestId = requestId;
        if (useIndexNetwork) {
            ActionHelper.taskIndexList(this.activity, requestId, this.indexCallback);
        } else {
            this.indexCallback.onSuccess(new ArrayList<IndexBean>());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps the pager position back to a dot id. For example, position 12005 with 4 images checks
     * dot 1. An image count of zero makes the modulo throw ArithmeticException.
     */
    @Override
    public void onPageSelected(int position) {
        int size = this.bannerAdapter.getImageCount();
        this.indicatorGroup.check(position % size);
    }

    // Accessors of the callbacks (BannerAction, ClassifyListAction2, ...), which live outside this
    // package.
    public static BannerAdapter getBannerView(HomePageUtil u) { return u.bannerAdapter; }
    public static BannerDao getBannerStore(HomePageUtil u) { return u.bannerCache; }
    /**
     * Repeats loadDefaultData's indicator rebuild and pager recentring against the current banner
     * adapter.
     */
    public static void showBanners(HomePageUtil u) {
        u.refreshIndicator();
        u.bannerPager.setCurrentItem(u.bannerAdapter.getImageCount() * 3000);
    }
    public static View getActivityLabelView(HomePageUtil u) { return u.topView; }
    public static View getActivityDividerView(HomePageUtil u) { return u.headerView; }
    public static View getActivityGridView(HomePageUtil u) { return u.activitiesView; }
    public static GridView getActivityListView(HomePageUtil u) { return u.recommendGrid; }
    public static RecommendAdapter getActivityItems(HomePageUtil u) { return u.recommendAdapter; }
    public static void fillActivityGrid(HomePageUtil u, List<RecommendBean> list) { u.fillActivities(list); }
    public static RecommendStore getRecommendStore(HomePageUtil u) { return u.activityCache; }
    public static View getRecommendLabelView(HomePageUtil u) { return u.hotView; }
    public static View getRecommendListView(HomePageUtil u) { return u.noticeView; }
    public static RecommendAdapter2 getRecommendItems(HomePageUtil u) { return u.listAdapter; }
    /**
     * True when the recommend section reads from the cache instead of the network.
     */
    public static boolean shouldUseRecommendCache(HomePageUtil u) { return !u.useRecommendNetwork; }
    public static GridView getClassifyView(HomePageUtil u) { return u.classifyGrid; }
    public static ClassifyAdapter getClassifyItems(HomePageUtil u) { return u.classifyAdapter; }
    public static ClassifyDao getClassifyStore(HomePageUtil u) { return u.classifyCache; }
    /**
     * Inverse of useClassifyNetwork; false with the values set above.
     */
    public static boolean shouldUseClassifyCache(HomePageUtil u) { return !u.useClassifyNetwork; }
    /**
     * The grid created and added to the root view in initViews; null before init.
     */
    public static GridLayout getIndexGrid(HomePageUtil u) { return u.iconGrid; }
    public static IndexStore getIndexStore(HomePageUtil u) { return u.cityCache; }
    /**
     * Inverse of useIndexNetwork; false with the values set above.
     */
    public static boolean shouldUseIndexCache(HomePageUtil u) { return !u.useIndexNetwork; }
    /**
     * Cell size in pixels computed in initViews, used for laying out children of the icon grid.
     */
    public static float getCellWidth(HomePageUtil u) { return u.itemWidth; }
    public static float getCellHeight(HomePageUtil u) { return u.itemHeight; }
    public static int getCellSpacing(HomePageUtil u) { return u.gridSpacing; }
    public static View getPartnerLabelView(HomePageUtil u) { return u.headerView1; }
    public static View getPartnerDividerView(HomePageUtil u) { return u.headerView2; }
    public static LinearLayoutForListView getPartnerListView(HomePageUtil u) { return u.partnerList; }
    public static PartnerListAdapter getPartnerAdapter(HomePageUtil u) { return u.partnerAdapter; }
    public static PartnerStore getPartnerStore(HomePageUtil u) { return u.partnerCache; }
    public static DistrictStore getDistrictStore(HomePageUtil u) { return u.indexCache; }
    /**
     * Null until setLocation is called; saveLocation checks the same field.
     */
    public static AMapLocation getLocation(HomePageUtil u) { return u.location; }
    public static HomePage getCityView(HomePageUtil u) { return u.homePage; }
    public static MainPage getPage(HomePageUtil u) { return u.mainPage; }
    /**
     * Both this accessor and getActivity return the same activity field.
     */
    public static BaseBusinessActivity getContext(HomePageUtil u) { return u.activity; }
    public static BaseBusinessActivity getActivity(HomePageUtil u) { return u.activity; }
}
