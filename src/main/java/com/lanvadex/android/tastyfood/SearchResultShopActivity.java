/*
 * Shows the shop or group-buy list for a search, with area, type, sort and screen filters.
 * initData reads an Obj from the "ObjData" extra, copies its ids and text into fields, builds
 * views, popups and listeners, and starts the loading view; onNewIntent reruns it for a different
 * query. getData sends a paged request built from the current filter fields, and a
 * ListLoadCallback fills the adapter. The listener classes receive this activity and use its
 * public click methods and fields.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StoreListAction;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopScreenDialog;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.FilterParam;
import logic.bean.Obj;

import unnamed.FileUtils2;
import unnamed.ListLoadCallback;
import unnamed.SearchAreaSelectListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFailedClickListener;
import unnamed.SearchItemClickListener;
import unnamed.SearchRefreshListener;
import unnamed.SearchResultAdapter;
import unnamed.SearchScreenSelectListener;
import unnamed.SearchSortSelectListener;
import unnamed.SearchToolbarClickListener;
import unnamed.SearchTypeSelectListener;
import unnamed.StringUtils;

public class SearchResultShopActivity extends BaseBusinessActivity {

	public static final String AREA_NAME = "area_name";
	public static final String CLASSIFY_NAME = "classify_name";
	public static final String SORT_NAME = "sort_name";
	private View vTitleBack;
	private View vCondition, vArea,vType;
	public View vSort;
	public TextView tvTypeName;
	public XListView lvList;
	private TextView tvScreen;
	public TextView tvSearch;

	private ShopTypePopupWindow shopTypePopupWindow;
	private ShopAreaPopupWindow shopAreaPopupWindow;
	private ShopSortPopupWindow shopSortPopupWindow;
	private ShopScreenDialog shopScreenDialog;
	public XLoadingView mXLoadingView;
	public SearchResultAdapter adapter;
	public String searchContent = "";
	public int type;
	public int classifyId, businessTypeId;
	public int districtId;
	public int businessAreaId;
	public int distance;
	public boolean isRefresh;
	public String sort;
	public TextView tvAreaName;
	public TextView tvSort;
	public boolean isSelect;
	int opFlag;
	int couponFlag;
	int isGroupBuy;
	int isVipCard;
	String areaName;
	private StoreListAction.StoreListType storeListType;
	private long cityId;
	public FilterParam filterParam;
	private Obj obj;
	public Context context;
	double lavgCost, havgCost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		initData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Obj obj = (Obj) intent.getSerializableExtra("ObjData");
		// A new intent whose content StringUtils.equalsAny matches to the current search is
		// dropped, so the loaded list stays. Otherwise the intent replaces the old one and
		// initData rebuilds the whole screen.
		if (StringUtils.equalsAny(obj.getContent(), searchContent)) {
			return;
		}
		setIntent(intent);
		initData();
	}

	/**
	 * 根据初始化参数
	 */
	private void initData() {
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		isSelect = intent.getBooleanExtra("extra_isSelect", false);// 是否选择门店模式
		obj = (Obj) intent.getSerializableExtra("ObjData");
		// Without ObjData there is nothing to search, so the activity finishes.
		if (obj == null) {
			finish();
		} else {
			cityId = obj.getCityId();
			businessTypeId = obj.getBusinessTypeId();
			searchContent = obj.getContent();
			districtId = obj.getDistrictId();
			businessAreaId = obj.getBusinessAreaId();
			// A 0 from the caller becomes -1 for both ids; SearchEtActivity.search sends business
			// type 0, which arrives here as -1.
			if (businessTypeId == 0) {
				businessTypeId = -1;
			}
			classifyId = obj.getClassifyId();
			if (classifyId == 0) {
				classifyId = -1;
			}
			// findViews calls setContentView and creates the popups that setListeners and the
			// following lines use, so it must run first.
			findViews();
			setListeners();

			// The header is added before setAdapter, since older ListView versions reject
			// addHeaderView once an adapter is set.
			if (obj.getOpFlag() == 1) {// 带活动的门店
				View headerView = getLayoutInflater().inflate(
						R.layout.item_header, null);
				lvList.addHeaderView(headerView);
			}
			tvSearch.setText(searchContent);
			adapter = new SearchResultAdapter(this, null);
			lvList.setAdapter(adapter);

			shopAreaPopupWindow.setCityId(cityId);

			storeListType = StoreListAction.StoreListType.STORE;
			distance = 0;
			// areaName holds the caller's area label until the first clickArea uses it.
			areaName = intent.getStringExtra(AREA_NAME);

			tvAreaName.setText("全部商区");
			filterParam = new FilterParam();
			
			mXLoadingView.startLoad();
		}
	}

	/**
	 * 关联ui控件
	 */
	private void findViews() {
		setContentView(R.layout.activity_search_result_shop);
		vTitleBack = findViewById(R.id.vTitleBack);
		vCondition = findViewById(R.id.ll_search_result_conditions);
		vArea = findViewById(R.id.rl_search_result_area);
		tvAreaName = (TextView) findViewById(R.id.tv_search_result_area);
		vType = findViewById(R.id.rl_search_result_type);
		vSort = findViewById(R.id.rl_search_result_sort);
		tvTypeName = (TextView) findViewById(R.id.tv_search_result_type);

		lvList = (XListView) findViewById(R.id.lv_search_result_list);
		lvList.setPullRefreshEnable(true);
		mXLoadingView = (XLoadingView) findViewById(R.id.pv_search_result_Loading);

		tvScreen = (TextView) findViewById(R.id.tv_search_result_screen);
		tvSearch = (TextView) findViewById(R.id.tv_search_result_search);
		tvSort = (TextView) findViewById(R.id.tv_search_result_sort);

		shopAreaPopupWindow = new ShopAreaPopupWindow(this);
		// The type popup takes businessTypeId, so it is built only after initData has normalised
		// that id.
		shopTypePopupWindow = new ShopTypePopupWindow(this, businessTypeId);
		shopSortPopupWindow = new ShopSortPopupWindow(this);
		shopScreenDialog = new ShopScreenDialog(this);

		tvSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	/**
	 * 添加监听
	 */
	private void setListeners() {
		SearchToolbarClickListener listener = new SearchToolbarClickListener(
				this, null);
		vTitleBack.setOnClickListener(listener);

		vArea.setOnClickListener(listener);
		vType.setOnClickListener(listener);
		tvScreen.setOnClickListener(listener);
		// In select-store mode the field stays editable; otherwise it is made unfocusable, and a
		// tap opens SearchEtActivity through clickEtSearch.
		if (!isSelect) {
			// 点击搜索框进入搜索页，不直接编辑
			tvSearch.setOnClickListener(listener);
			tvSearch.setFocusable(false);
		}
		vSort.setOnClickListener(listener);

		shopScreenDialog.setListener(new SearchScreenSelectListener(this, null));
		lvList.setOnItemClickListener(new SearchItemClickListener(this, null));
		lvList.setXListViewListener(new SearchRefreshListener(this));

		SearchFailedClickListener failedListener = new SearchFailedClickListener(
				this);
		mXLoadingView.setOnLoadListener(failedListener);

		shopAreaPopupWindow.setListener(new SearchAreaSelectListener(this, null));
		shopTypePopupWindow.setListener(new SearchTypeSelectListener(this, null));
		shopSortPopupWindow.setListener(new SearchSortSelectListener(this, null));
	}

	/**
	 * 点击搜索框
	 */
	public void clickEtSearch() {
		// Passes the current text as contentData, which makes SearchEtActivity read its result
		// list instead of history. This screen finishes because a new search starts a fresh one.
		Intent intent = new Intent(this, SearchEtActivity.class);
		intent.putExtra("contentData", tvSearch.getText().toString());
		intent.putExtra("type", type);
		startActivity(intent);
		finish();
	}

	/**
	 * 点击刷新
	 */
	public void clickRefresh() {
		// The first argument evaluates to 60000.
		enableLocation(1 * 60 * 1000, 1000);
	}
	
	/**
	 * 点击商圈
	 */
	public void clickArea() {
		// Only the first open after initData seeds the popup with the caller's district, district
		// position, business area and area name; areaName is then cleared, so later opens keep the
		// popup's own state.
		if (!FileUtils2.isBlank(areaName)) {
			areaName = "";
			shopAreaPopupWindow.setId(districtId, getIntent().getExtras()
					.getInt("districtId_position"), businessAreaId, getIntent()
					.getExtras().getString("area_name"));
		}
		shopAreaPopupWindow.showAsDropDown(vCondition, 0, 1);
	}

	/**
	 * 点击分类
	 */
	public void clickType() {
		// classifyId is -1 when the caller passed none.
		shopTypePopupWindow.setClissifyId(classifyId);
		shopTypePopupWindow.showAsDropDown(vCondition, 0, 1);
	}

	/**
	 * 点击排序
	 */
	public void clickSort() {
		shopSortPopupWindow.initData(type, tvSort.getText().toString());
		shopSortPopupWindow.showAsDropDown(vCondition, 0, 1);

	}

	/**
	 * 点击筛选
	 */
	public void clickScreen() {
		shopScreenDialog.show();
	}

	/**
	 * 获取数据
	 */
	public void getData(final int pageNum) {
		// The full loading view appears only for page 1 of a non-pull load; isRefresh is reset on
		// every call, so a pull-refresh flag covers just one request.
		if (pageNum == 1 && (!isRefresh)) {
			mXLoadingView.showLoading();
		}
		isRefresh = false;

		ListLoadCallback callBack = new ListLoadCallback(
				lvList, pageNum, adapter, mXLoadingView);

		// Type 0 queries the store list with every filter field. Any other type sends only the
		// text and page to the group-buy search, so area, type, sort and filterParam do not apply.
		if (type == 0) {
			ActionHelper.taskStoreList(context, storeListType, cityId, districtId,
					businessAreaId, distance, businessTypeId, classifyId,
					searchContent, pageNum, sort, filterParam, callBack);
		} else {
			ActionHelper.taskSearchGroupBuy(context, searchContent, pageNum,
					callBack);
		}
	}

	/**
	 * Maps a sort label to its request key, with one label set for type 1 and another for every
	 * other type; an unknown label gives "". Example: type 0 with "人均最低" returns "lavgCost", while
	 * type 1 with the same label returns "".
	 */
	public String initSort(String s) {
		String string = "";
		if (type == 1) {
			if (s.equals("评价最好")) {
				string = "comment";
			} else if (s.equals("人气最高")) {
				string = "popular";
			} else if (s.equals("最新发布")) {
				string = "newest";
			} else if (s.equals("折扣最大")) {
				string = "discount";
			} else if (s.equals("距离最近")) {
				string = "near";
			}
		} else if (s.equals("总体评论")) {
			string = "starLevel";
		} else if (s.equals("人气最高")) {
			string = "popular";
		} else if (s.equals("口味最佳")) {
			string = "flavour";
		} else if (s.equals("环境最佳")) {
			string = "environment";
		} else if (s.equals("服务最佳")) {
			string = "server";
		} else if (s.equals("人均最高")) {
			string = "havgCost";
		} else if (s.equals("人均最低")) {
			string = "lavgCost";
		}
		return string;
	}
}
