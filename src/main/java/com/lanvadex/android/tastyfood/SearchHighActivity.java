/*
 * Collects advanced shop-search filters (area, shop type, sort and a per-person cost range) and
 * opens ShopListPage with them. Area and type are picked in separate chooser activities: onCreate
 * clears the session business area, and onResume copies whatever area and type UserSession then
 * holds into the labels and ids. The search button parses the cost labels and packs the ids into
 * an Obj for the list page.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;

import logic.bean.BusinessAreaBean;
import logic.bean.CityBean;
import logic.bean.Obj;

import unnamed.DebugLog;
import unnamed.ScreenMetrics;
import unnamed.SearchHighSortListener;
import unnamed.UserSession;

public class SearchHighActivity extends BaseBusinessActivity implements OnClickListener{

	TextView mLow,mHigh;
	ImageView ivBack;
	Button btnSearch;
	View vArea,vType,vSort;
	TextView tvArea,tvType;
	private ShopSortPopupWindow shopSortPopupWindow;
	public String sort;
	CityBean cityBean;
	/**
	 * These three ids stay -1 until onResume copies a selection from UserSession.
	 */
	private int districtId = -1;
	private int businessAreaId = -1;
	private int classifyId = -1;
	private double lavgCost,havgCost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cityBean = UserSession.getSelectedCity();
		// Clearing the session area at creation keeps an area picked on an earlier screen from
		// being applied to this new form.
		if (UserSession.getBusinessArea() != null) {
			UserSession.setBusinessArea(null);
		}
		
	
		findViews();
		setListeners();
	}
	
	private void findViews(){
		// setContentView runs here, so findViews must come before any view lookup or listener
		// setup.
		setContentView(R.layout.activity_search_high);
		shopSortPopupWindow = new ShopSortPopupWindow(this);
		mLow = (TextView) findViewById(R.id.tv_search_high_low);
		mHigh = (TextView) findViewById(R.id.tv_search_high_high);
		ivBack = (ImageView) findViewById(R.id.iv_search_high_back);
		btnSearch = (Button) findViewById(R.id.btn_search_high_search);
		vArea = findViewById(R.id.ll_search_high_area);
		vType = findViewById(R.id.ll_search_high_type);
		vSort = findViewById(R.id.ll_search_high_sort);
		tvArea = (TextView) findViewById(R.id.tv_search_high_area);
		tvType = (TextView) findViewById(R.id.tv_search_high_type);
		tvSort = (TextView) findViewById(R.id.tv_search_high_sort);
	}

	void setListeners(){
		shopSortPopupWindow.setListener(new SearchHighSortListener(this, null));
		btnSearch.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		vArea.setOnClickListener(this);
		vType.setOnClickListener(this);
		vSort.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_search_high_area:
			clickArea();
			break;
		case R.id.ll_search_high_type:
			clickType();
			break;
		case R.id.ll_search_high_sort:
			clickSort();
			break;
		case R.id.iv_search_high_back:
			finish();
			break;
		case R.id.btn_search_high_search:
			// Each cost label must be one leading character followed by a number: "X50" gives 50.0
			// after substring(1). Double.valueOf throws if the remainder is not numeric.
			lavgCost = Double.valueOf(mLow.getText().toString().substring(1));
			String string = mHigh.getText().toString();
			// The literal "不限" label on the high field maps to 0 instead of being parsed.
			if (string.equals("不限")) {
				havgCost = 0;
			}else {
				havgCost = Double.valueOf(string.substring(1));
			}
			
	     	Obj obj = new Obj();
			obj.setCityId((int)cityBean.getCityId());
			obj.setDistrictId(districtId);
			obj.setBusinessAreaId(businessAreaId);
			obj.setBusinessTypeId(classifyId);
			Intent intent = CommonPageActivity.getIntent(context, ShopListPage.class);
			intent.putExtra("ObjData", obj);
			intent.putExtra("isSearch", true);
			intent.putExtra("classify_name", tvType.getText().toString());
			intent.putExtra("area_name", tvArea.getText().toString());
			intent.putExtra("lavgCost", lavgCost);
			intent.putExtra("havgCost", havgCost);
			// The position comes from the static ChooseBusinessAreaActivity.position, so it
			// reflects the last run of the area chooser.
			intent.putExtra("districtId_position", ChooseBusinessAreaActivity.position);
			// sort is public and nothing in this class assigns it, so it is null unless set from
			// outside.
			intent.putExtra(SearchResultShopActivity.SORT_NAME, sort);
			startActivity(intent);
			break;
		}
	}

	void clickArea(){
		// A static flag tells the chooser it was opened from this form; SearchTypeActivity sets
		// the same kind of flag to false.
		ChooseBusinessAreaActivity.highSearch = true;
		Intent i = new Intent(this, ChooseBusinessAreaActivity.class);
		i.putExtra("cityid", cityBean.getCityId());
		startActivity(i);
	}


	void clickType(){
		ChooseShopTypeActivity.highSearch = true;
		Intent i = new Intent(this, ChooseShopTypeActivity.class);
		i.putExtra("classifyName", "");
		startActivity(i);
	}

	public TextView tvSort;
	void clickSort(){
		shopSortPopupWindow.initData(2, tvSort.getText().toString());
		// The sort popup appears under the back icon, shifted up by 55 dp converted to pixels.
		shopSortPopupWindow.showAsDropDown(ivBack, 0, -ScreenMetrics.dpToPx(55));
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The city and selections are read again each time the form comes to the front, so choices
		// made in the chooser activities show up here.
		cityBean = UserSession.getSelectedCity();
		DebugLog.debug("hss", "SearchHighActivity==========onResume");
		if (UserSession.getBusinessArea() != null) {
			BusinessAreaBean b = UserSession.getBusinessArea() ;
			tvArea.setText(UserSession.getBusinessArea().getBusinessAreaName());
			districtId = b.getDistrictId();
			businessAreaId = b.getBusinessAreaId();
		}
		if (UserSession.getBusinessType() != null) {
			tvType.setText(UserSession.getBusinessType().getBusinessTypeName());
			classifyId = UserSession.getBusinessType().getBusinessTypeId();
		}
	}
	

	@Override
	public Handler getUIHandler() {
		return null;
	}

}
