/*
 * Shows the hot business areas of the selected city in a grid. onCreate gets the location store
 * and selected city, sets up the grid and listeners, then requests hot areas only when both a last
 * location and a city exist. Tapping a cell within the loaded area list opens the shop list,
 * filtered by that area's city, district and area ids. Tapping any later cell opens the
 * business-area chooser for the city.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.page.ShopListPage;

import logic.bean.BusinessAreaBean;
import logic.bean.CityBean;
import logic.bean.LocationBean;
import logic.bean.Obj;

import unnamed.LocationStore;
import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.AreaListAdapter2;
import unnamed.AreaResultCallback;

public class SearchAreaActivity extends BaseBusinessActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	GridView gvArea; // lv区
	public AreaListAdapter2 mAdapter; // 适配器区
	ImageView ivBack;
	LocationStore locationDao; // 位置区
	CityBean cityBean; // 当前城市

	/**
	 * 进入 商圈 分类 list
	 * 
	 * @param oj 商圈筛选条件
	 * @param string 商圈名称
	 */
	void enterShopActivity(Obj oj, String string) {
		// The shop list is opened through CommonPageActivity, with the area name as a title extra,
		// isSearch set to true, and the filter put as a Serializable under "ObjData".
		Intent intent = CommonPageActivity.getIntent(context,
				ShopListPage.class);
		intent.putExtra("area_name", string);
		intent.putExtra("isSearch", true);
		Bundle b = new Bundle();
		b.putSerializable("ObjData", oj);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * 获取页面组件
	 */
	void findViews() {
		gvArea = (GridView) findViewById(R.id.activity_area_list);
		mAdapter = new AreaListAdapter2(this);
		gvArea.setAdapter(mAdapter);
		ivBack = (ImageView) findViewById(R.id.activity_title_back);
	}

	void initHotBusinessArea() {
		// 同城内获取热门商圈
		LocationBean location = locationDao.getLastLocation();
		// Without both a saved location and a selected city, no request is sent and the grid keeps
		// the adapter's initial contents.
		if (location != null && cityBean!=null) {
			// Province comes from the last location, while city comes from the selected city; both
			// are narrowed from long to int, and -1 is passed as the fourth argument.
			ActionHelper.taskHotBusinessArea(this,
					(int) location.getProvinceId(),
					(int) cityBean.getCityId(), -1,
					new AreaResultCallback(this, null));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_title_back:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 初始创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_area);
		locationDao = LocationStore.getInstance(this);
		cityBean = UserSession.getSelectedCity();
		findViews();
		setListeners();
		initHotBusinessArea();
	}

	/**
	 * 设置监听
	 */
	void setListeners() {
		ivBack.setOnClickListener(this);
		gvArea.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		/**
		 * 点击热门商圈进入商户列表，否则进入商圈选择页
		 */
		if (position < mAdapter.areas.size()) {
			BusinessAreaBean area = mAdapter.areas.get(position);
			FileUtils2.showShortText(this, mAdapter.areas.get(position)
					.getBusinessAreaName());
			Obj oj = new Obj();
			oj.setCityId(area.getCityId());
			oj.setDistrictId(area.getDistrictId());
			oj.setBusinessAreaId(area.getBusinessAreaId());
			enterShopActivity(oj,
					area.getBusinessAreaName());
		} else {
			// This static flag is set before the chooser starts, so the chooser sees it when it
			// opens.
			ChooseBusinessAreaActivity.highSearch = false;
			Intent intent = new Intent(this, ChooseBusinessAreaActivity.class);
			intent.putExtra("cityid", cityBean.getCityId());
			startActivity(intent);
		}

	}
}
