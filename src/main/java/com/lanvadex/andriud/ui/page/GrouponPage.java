/*
 * A group-buy store list page: a toolbar of city, area, type, sort and filter controls sits above
 * a pull-to-refresh expandable list that loads stores page by page through
 * ActionHelper.taskStoreList. createView builds the views, popups and listeners once. enter and
 * notifyView call init to settle the district, business-area and city ids, then getData fetches
 * page 1 with the current values of the public filter fields. getInstance hands out one shared
 * page.
 */
package com.lanvadex.andriud.ui.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StoreListAction.StoreListType;
import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.page.MainPage.PageDataListener;
import com.lanvadex.andriud.ui.page.ShopListPage.DismissListener;
import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;
import com.lanvadex.andriud.ui.widget.XExpandableListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CityActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchEtActivity;

import logic.bean.CityBean;
import logic.bean.GrouponFilterParam;
import logic.bean.Obj;
import logic.bean.StoreBean;

import unnamed.PageEnterParam;
import unnamed.UserSession;
import unnamed.ListLoadCallback;
import unnamed.GrouponAreaListener;
import unnamed.GrouponShopTypeListener;
import unnamed.GrouponLoadFailListener;
import unnamed.GrouponListRefreshListener;
import unnamed.GrouponStoreAdapter;
import unnamed.GrouponScreenListener2;
import unnamed.GrouponToolbarClickListener;
import unnamed.ShopSortListener2;

public class GrouponPage extends AbstractUIPage<BaseBusinessActivity> implements
		PageDataListener{

	public int distance;
	public ShopAreaPopupWindow mShopAreaWindow;
	public ShopTypePopupWindow mShopTypeWindow;
	public ShopSortPopupWindow shopSortPopupWindow;
	public GrouponShopScreenDialog grouponShopScreenDialog;
	/**
	 * Created with the page. enter checks whether it holds any stores to decide if a first load is
	 * still needed.
	 */
	public GrouponStoreAdapter mAdapter = new GrouponStoreAdapter(this, null);

	public TextView mAreaTextView;
	public TextView mTypeTextView;
	public TextView tvSort;
	private TextView tvSelect;

	private CheckedTextView ctvCity;
	private XLoadingView mXLoadingView;

	private View mSearchView;
	public View mTarget;
	public View vSort;
	public View mAreaView;
	public View mTypeView;
	private long cityId;
	public int districtId;
	public int businessAreaId;
	public int businessTypeId;
	public int classifyId;
	public String sort;
	/**
	 * Read and reset by getData: when true, the next page-1 load skips the full loading view.
	 */
	public boolean isRefresh;
	public GrouponFilterParam grouponFilterParam;

	private XExpandableListView mExpandableListView;
	private StoreListType storeListType = StoreListType.GROUP_BUY;
	private static GrouponPage instance;
	private ListLoadCallback<StoreBean> listener;

	/**
	 * 界面装填所需传递的参数
	 */
	private Obj obj;

	public GrouponPage(BaseBusinessActivity activity) {
		super(activity);
	}
	
	public GrouponPage(BaseBusinessActivity activity, MainPage mainAct) {
		super(activity);
	}


	@SuppressLint("DefaultLocale")
	public final String doubleToString(double d) {
		String s = "";
		int b = (int) d;
		// A whole value keeps no decimals, so 12.0 gives "￥ 12". Otherwise two decimals are kept
		// unless the second is 0: 12.34 gives "￥ 12.34", while 12.5 first becomes "￥ 12.50" and
		// then "￥ 12.5".
		if (d - b > 0) {
			s = String.format("￥ %.2f", d);
				if (!s.substring(s.length() - 1).equals("0")) {
					s = String.format("￥ %.2f", d);
				} else {
					s = String.format("￥ %.1f", d);
				}
		} else {
			s = String.format("￥ %.0f", d);
		}

		return s;
	}

	private void findViews() {
		curMyView = bActivity.getLayoutInflater().inflate(
				R.layout.page_home_search, null);
		ctvCity = (CheckedTextView) curMyView.findViewById(R.id.ctv_city);
		tvSort = (TextView) curMyView.findViewById(R.id.toolbar_left4);
		tvSelect = (TextView) curMyView.findViewById(R.id.toolbar_right_tv);
		mSearchView = curMyView.findViewById(R.id.page_home_map_search);
		mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.xloading);
		mExpandableListView = (XExpandableListView) curMyView
				.findViewById(R.id.search_shop_expand_view);
		mExpandableListView.setPullRefreshEnable(true);
		mExpandableListView.setPullLoadEnable(true);
		mTarget = curMyView.findViewById(R.id.toolbar_layout);
		mAreaView = curMyView.findViewById(R.id.mAreaView);
		vSort = curMyView.findViewById(R.id.mSortView);
		mAreaTextView = (TextView) curMyView.findViewById(R.id.mAreaTextView);
		mTypeView = curMyView.findViewById(R.id.mtTypeView);
		mTypeTextView = (TextView) curMyView.findViewById(R.id.mTypeTextView);
		mShopAreaWindow = new ShopAreaPopupWindow(context);
		mShopTypeWindow = new ShopTypePopupWindow(context, 1);
		shopSortPopupWindow = new ShopSortPopupWindow(context);
		grouponShopScreenDialog = new GrouponShopScreenDialog(bActivity);
	}


	public final void getData(int page) {
		// Only a first page fetched without a pull refresh shows the full loading view; later
		// pages do not.
		if (page == 1 && !isRefresh)
			mXLoadingView.showLoading();
		isRefresh = false;
		// The callback is made once, with the list, adapter and loading view from the first call,
		// and afterwards only its page number changes. getData therefore needs createView to have
		// run first, or the callback keeps null views.
		if (listener == null)
			listener = new ListLoadCallback<StoreBean>(mExpandableListView,
					page, mAdapter, mXLoadingView);
		else
			listener.setPage(page);
		ActionHelper.taskStoreList(context, storeListType, cityId, districtId,
				businessAreaId, distance, businessTypeId, classifyId, null,
				page, sort, grouponFilterParam, listener);
	}

	public static GrouponPage getInstance(BaseBusinessActivity activity,
			MainPage mainAct) {
		// Returns the first page ever built; later activity and mainAct arguments are ignored.
		if (instance == null)
			instance = new GrouponPage(activity, mainAct);
		return instance;
	}

	private boolean init() {
		CityBean cb = UserSession.getSelectedCity();

		// An id of 0 is turned into -1 before any request, and an Obj from setData then overrides
		// both ids.
		if (districtId == 0)
			districtId = -1;
		if (businessAreaId == 0)
			businessAreaId = -1;

		if (obj != null) {
			districtId = obj.getDistrictId();
			businessAreaId = obj.getBusinessAreaId();
		}
		boolean haveCity = false;
		// The city id is read only once the area popup exists, which is after createView. A city
		// id of 0 counts as no city and makes init return false.
		if (mShopAreaWindow != null && cb != null) {
			cityId = cb.getCityId();
			if (cityId != 0) {
				haveCity = true;
				mShopAreaWindow.setCityId(cityId);
			}
		}
		return haveCity;
	}

	private void setListeners() {
		// One toolbar listener serves the city, filter, area, type, sort, search and snap views.
		GrouponToolbarClickListener listener = new GrouponToolbarClickListener(
				this, null);
		ctvCity.setOnClickListener(listener);
		tvSelect.setOnClickListener(listener);
		mAreaView.setOnClickListener(listener);
		mTypeView.setOnClickListener(listener);
		vSort.setOnClickListener(listener);
		mSearchView.setOnClickListener(listener);
		curMyView.findViewById(R.id.mSnapLayout).setOnClickListener(listener);
		mShopAreaWindow.setListener(new GrouponAreaListener(this));
		mShopTypeWindow.setListener(new GrouponShopTypeListener(this));
		shopSortPopupWindow.setListener(new ShopSortListener2(this, null));
		grouponShopScreenDialog.setListener(new GrouponScreenListener2(this, null));
		mXLoadingView.setOnLoadListener(new GrouponLoadFailListener(this));
		mExpandableListView.setXListViewListener(new GrouponListRefreshListener(this));
		// Each popup's dismiss listener is given its own toolbar view: sort, type or area.
		shopSortPopupWindow
				.setOnDismissListener(new DismissListener(vSort));
		mShopTypeWindow.setOnDismissListener(new DismissListener(
				mTypeView));
		mShopAreaWindow.setOnDismissListener(new DismissListener(
				mAreaView));
	}

	/**
	 * 点击选择城市
	 */
	public void clickCity() {
		// The request code is 101 when UserSession reports that a refresh is needed and 108
		// otherwise, and the same value goes into the extra "code". notifyView reacts to both
		// values in the same way.
		int REQUESTCODE = UserSession.isNeedRefresh() ? 101 : 108;
		Intent intent = new Intent(bActivity, CityActivity.class);
		intent.putExtra("code", REQUESTCODE);
		bActivity.startActivityForResult(intent, REQUESTCODE);
	}

	@Override
	public <E extends Activity> View createView(E activity, int view) {
		// The view is built once. findViews must come before setListeners, which attaches
		// listeners to those views, and the adapter and default labels are set afterwards.
		if (curMyView != null)
			return curMyView;
		findViews();
		setListeners();
		grouponFilterParam = new GrouponFilterParam();
		mExpandableListView.setAdapter(mAdapter);
		mAreaTextView.setText("全部商区");
		tvSort.setText("默认排序");
		mTypeTextView.setText("全部分类");
		// Seeds the area popup with the current ids, which are still 0 if init has not run yet.
		mShopAreaWindow.setId(districtId, 0, businessAreaId, "全部商区");
		distance = -1;
		return curMyView;
	}

	@Override
	public int enter(PageEnterParam<?> from) {
		String cityName = UserSession.getSelectedCity().getCityName();
		if (Util.isNotEmpty(cityName) && ctvCity != null) {
			ctvCity.setText(cityName);
		}
		// Page 1 is fetched only when a city is known and no stores are shown yet, so returning to
		// the page keeps the list. Without a city, an empty list shows the load failure instead.
		if (init()) {
			if (mAdapter.stores.size() == 0) {
				getData(1);
			}
		} else {
			if (mAdapter != null && mXLoadingView != null
					&& mAdapter.stores.size() == 0) {
				mXLoadingView.loadFailed();
			}
		}
		return 0;
	}

	public void grouponSearch() {
			Intent intent = new Intent(bActivity, SearchEtActivity.class);
			intent.putExtra("type", 1);
			bActivity.startActivity(intent);
	}

	public String initSort(String sortString) {
		String result = "";
		// Maps a sort label to the key sent as sort. An unknown label gives an empty string, and a
		// null one throws NullPointerException.
		if (sortString.equals("评论最高"))
			result = "comment";
		else if (sortString.equals("人气最高"))
			result = "popular";
		else if (sortString.equals("最新发布"))
			result = "newest";
		else if (sortString.equals("折扣最大"))
			result = "discount";
		else if (sortString.equals("距离最近"))
			result = "near";
		return result;
	}

	@Override
	public int leave(PageEnterParam<?> to) {
		return 0;
	}

	@Override
	public void notifyView(int what, Bundle bundle) {
		switch (what) {
		case 101:
		case 108:
			// A change of city updates the city label and reloads page 1 whenever init finds a
			// city, even if stores are already shown.
			ctvCity.setText(UserSession.getSelectedCity().getCityName());
			if (init())
				getData(1);
			break;
		}
	}

	@Override
	public void setData(Obj obj) {
		// A null argument keeps the previous Obj, which init reads for the district and
		// business-area ids.
		if (obj != null)
			this.obj = obj;
	}

}
