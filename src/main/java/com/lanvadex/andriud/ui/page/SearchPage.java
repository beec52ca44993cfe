/*
 * Builds the search tab of MainPage: a row of hot business areas for the selected city, plus
 * entries for the ranklist, area choice, type search, advanced search and text search. One
 * SearchClickListener serves all five entries, and the click methods here launch the matching
 * activity. Hot areas are fetched through ActionHelper.taskHotBusinessArea with a
 * SearchHotAreaCallback, and initHot turns a list of areas into buttons. The fetch runs when the
 * view is built or entered while the row is empty, and again from notifyView when the selected
 * city's name changes.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.ChooseBusinessAreaActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.RanklistActivity;
import com.lanvadex.android.tastyfood.SearchEtActivity;
import com.lanvadex.android.tastyfood.SearchHighActivity;
import com.lanvadex.android.tastyfood.SearchTypeActivity;

import java.util.List;

import logic.bean.BusinessAreaBean;
import logic.bean.CityBean;
import logic.bean.Obj;

import unnamed.BusinessAreaClickListener;
import unnamed.LocationStore;
import unnamed.PageEnterParam;
import unnamed.SearchClickListener;
import unnamed.SearchHotAreaCallback;
import unnamed.UserSession;

public class SearchPage extends AbstractUIPage<BaseBusinessActivity> implements MainPage.PageDataListener {
	/**
	 * Shared page, replaced by getInstance when a different activity asks for it.
	 */
	private static SearchPage instance;
	LinearLayout hotLl;
	private View vRanklist;
	private View vArea;
	private View vType;
	private View vHigh;
	public View vHotFl;
	private FrameLayout flSearch;
	public View vHotFlDivider;

	/**
	 * City last read from UserSession; its province and city ids go into each hot-area request.
	 */
	CityBean cityBean;

	LocationStore locationDao;
	List<BusinessAreaBean> areaBeans;

	/**
	 * The first call creates the page. Later calls return that instance unless a different
	 * activity is passed, in which case a new page is created for it.
	 */
	public static SearchPage getInstance(BaseBusinessActivity activity, MainPage mainPage) {
		if (instance == null || instance.bActivity != activity)
			instance = new SearchPage(activity, mainPage);
		return instance;
	}

	public SearchPage(BaseBusinessActivity activity, MainPage mainPage) {
		super(activity);
	}

	private void findViews() {
		curMyView = bActivity.getLayoutInflater().inflate(R.layout.main_search, null);
		hotLl = (LinearLayout) curMyView.findViewById(R.id.search_hot_ll);
		vHotFl = curMyView.findViewById(R.id.search_hot_fl);
		vHotFlDivider = curMyView.findViewById(R.id.search_hot_fl_divider);
		flSearch = (FrameLayout) curMyView.findViewById(R.id.search_fl);
		vRanklist = curMyView.findViewById(R.id.main_search_ranklist);
		vArea = curMyView.findViewById(R.id.main_search_area);// 选择地点布局
		vType = curMyView.findViewById(R.id.main_search_type);// 按类型搜索
		vHigh = curMyView.findViewById(R.id.main_search_high);// 高级搜索
	}

	private void setListeners() {
		SearchClickListener searchClickListener = new SearchClickListener(this, null);
		vRanklist.setOnClickListener(searchClickListener);
		vArea.setOnClickListener(searchClickListener);
		vType.setOnClickListener(searchClickListener);
		vHigh.setOnClickListener(searchClickListener);
		flSearch.setOnClickListener(searchClickListener);
	}

	@Override
	public <E extends Activity> View createView(E activity, int groupId) {
		View view = null;
		if (curMyView != null) {
			view = curMyView;
		} else {
			// The city must be read before initBusinessArea, which takes its ids, and findViews
			// must also come first, since initBusinessArea checks hotLl.
			locationDao = LocationStore.getInstance(bActivity);
			cityBean = UserSession.getSelectedCity();
			findViews();
			setListeners();
			initBusinessArea();
			view = curMyView;
		}
		return view;
	}

	@Override
	public int enter(PageEnterParam<?> params) {
		// Each entry tries the hot-area fetch again, which only happens while the row has no
		// buttons; the method returns 0 without calling super.enter.
		initBusinessArea();
		return 0;
	}

	public void clickRanklist() {
		Intent intent = new Intent(bActivity, RanklistActivity.class);
		bActivity.startActivity(intent);
	}

	public void clickArea() {
		cityBean = UserSession.getSelectedCity();
		// The static highSearch flag is cleared before launching, so a value set elsewhere does
		// not carry into this launch.
		ChooseBusinessAreaActivity.highSearch = false;
		Intent intent = new Intent(bActivity, ChooseBusinessAreaActivity.class);
		intent.putExtra("cityid", cityBean.getCityId());
		bActivity.startActivity(intent);
	}

	public void clickEtSearch() {
		Intent intent = new Intent(bActivity, SearchEtActivity.class);
		bActivity.startActivity(intent);
	}

	public void clickType() {
		Intent intent = new Intent(bActivity, SearchTypeActivity.class);
		bActivity.startActivity(intent);
	}

	public void clickHigh() {
		Intent intent = new Intent(bActivity, SearchHighActivity.class);
		bActivity.startActivity(intent);
	}

	public void enterShopAcitvity(Obj obj, String selectPlace) {
		// The shop list opens in search mode with the chosen place name, and obj is serialized
		// under "ObjData".
		Intent intent = CommonPageActivity.getIntent(context, ShopListPage.class);
		intent.putExtra("area_name", selectPlace);
		intent.putExtra("isSearch", true);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ObjData", obj);
		intent.putExtras(bundle);
		bActivity.startActivity(intent);
	}

	void initBusinessArea() {
		// Once the row holds buttons this does nothing, so a city change is picked up through
		// notifyView instead; the ids are cast to int for the request.
		if (hotLl.getChildCount() <= 0)
			ActionHelper.taskHotBusinessArea(bActivity, (int) cityBean.getProvinceId(), (int) cityBean.getCityId(), -1,
					new SearchHotAreaCallback(this, null));
	}

	
	public void initHot(List<BusinessAreaBean> businessAreaBeans) {
		// Old buttons are removed first so repeated callbacks replace the row instead of adding to
		// it.
		hotLl.removeAllViews();// 先移除布局，然后再添加
		if (null != businessAreaBeans && !businessAreaBeans.isEmpty()) {

			for (int i = 0; i < businessAreaBeans.size(); i++) {
				Button button = (Button) LayoutInflater.from(bActivity).inflate(R.layout.selector_search_hot, null);
				// Each button's id is its index in the list, and its tag is its BusinessAreaBean.
				button.setId(i);
				button.setTag(businessAreaBeans.get(i));
				// Zero width with weight 1 gives every button an equal share of the row; with 4
				// areas each takes a quarter, less its 6 pixel left margin.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.weight = 1;
				layoutParams.setMargins(6, 0, 0, 0);
				button.setOnClickListener(new BusinessAreaClickListener(this));
				button.setLayoutParams(layoutParams);
				button.setText(businessAreaBeans.get(i).getBusinessAreaName());
				hotLl.addView(button);
			}

		} else {
			// A null or empty list hides the hot row and its divider.
			vHotFl.setVisibility(View.GONE);
			vHotFlDivider.setVisibility(View.GONE);
		}
	}

	@Override
	public void setData(Obj obj) {

	}

	@Override
	public void notifyView(int WATCHID, Bundle data) {
		// Notifications are ignored until the view exists, and watch ids 101 and 108 both trigger
		// the city check.
		if (curMyView != null) {
			switch (WATCHID) {
			case 101:
			case 108:
				CityBean currentBean = UserSession.getSelectedCity();
				// A null cityBean counts as a change; otherwise cities are compared by name, and
				// on a difference the row is fetched for the new city whatever buttons it already
				// holds.
				if (cityBean == null || !currentBean.getCityName().equals(cityBean.getCityName())) {
					cityBean = currentBean;
					ActionHelper.taskHotBusinessArea(bActivity, (int) cityBean.getProvinceId(),
							(int) cityBean.getCityId(), -1, new SearchHotAreaCallback(this, null));
				}
				break;
			}
		}
	}

	@Override
	public int leave(PageEnterParam<?> params) {
		return 0;
	}

}
