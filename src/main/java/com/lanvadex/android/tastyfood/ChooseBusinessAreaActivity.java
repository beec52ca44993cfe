/*
 * Lets the user pick a district, then a business area within it, for one city. The choice either
 * opens the shop list or is stored for advanced search. onCreate builds both adapters and calls
 * initData, which loads districts from the local store or the network and requests the area list
 * for the saved district position. A shared item listener sends taps to itemClickDistrict, which
 * reloads the areas, and to itemClickArea, which goes to enter or highSearch depending on the
 * static highSearch flag. The static position fields outlive the activity, so a reopened screen
 * for the same city keeps its selection.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.page.ShopListPage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessAreaBean;
import logic.bean.DistrictBean;
import logic.bean.Obj;

import unnamed.AreaListAdapter;
import unnamed.AreaLoadCallback;
import unnamed.ChooseBusinessAreaItemClickListener;
import unnamed.DistrictCallback;
import unnamed.DistrictListAdapter;
import unnamed.DistrictStore;
import unnamed.UserSession;

public class ChooseBusinessAreaActivity extends BaseBusinessActivity implements
		View.OnClickListener {

	View vDivider;
	View vTitle;
	ImageView ivBack;
	private ListView lvDistrict;
	private ListView lvArea;
	public List<DistrictBean> districtBeans;
	public List<BusinessAreaBean> businessAreaBeans;
	public DistrictListAdapter adapterDistrict;
	public AreaListAdapter adapterArea;
	/**
	 * Static so that the next instance can tell in onCreate whether the city changed and the saved
	 * positions must be reset.
	 */
	private static long cityId;// 城市ID
	/**
	 * Index of the selected district row; row 0 means all districts of the city.
	 */
	public static int position = 0;// 记录个人中心位置
	public static boolean highSearch = false;// 区分高级搜索和直接搜索
	public static int AreaPosition = 0;// 个人中心商区选中的位置
	public static int initAreaPosition = 0;// 个人中心商区根据地区选中的位置

	private void findViews() {
		vTitle = findViewById(R.id.v_title);
		vDivider = findViewById(R.id.v_base_title_divider);
		ivBack = (ImageView) findViewById(R.id.iv_base_title_back);
		lvDistrict = (ListView) findViewById(R.id.lv_district);
		lvArea = (ListView) findViewById(R.id.lv_area);
	}

	private void setListeners() {
		final ChooseBusinessAreaItemClickListener itemClickListener = new ChooseBusinessAreaItemClickListener(this);
		ivBack.setOnClickListener(this);
		lvDistrict.setOnItemClickListener(itemClickListener);
		lvArea.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Builds the shop-list filter for the tapped area row, where row 0 means "all" for the current
	 * district. With district row 0, it takes the business area id of area row 0 and sets district
	 * -1. With district row 2 named X, for example, it sets business area -1, district X's id and
	 * the label 全部X. Any other area row uses that area's id and name, with district -1 whenever
	 * all districts are shown.
	 */
	void enter(int areaPosition) {

		String businessAreaName = "";
		Obj obj = new Obj();
		obj.setCityId((int) cityId);
		if (areaPosition == 0) {
			if (position == 0) {
				BusinessAreaBean businessAreaBean = (BusinessAreaBean) adapterArea
						.getItem(areaPosition);
				obj.setDistrictId(-1);
				obj.setBusinessAreaId(businessAreaBean.getBusinessAreaId());

				businessAreaName = "全部商区";
			} else {
				obj.setBusinessAreaId(-1);
				DistrictBean districtBean = (DistrictBean) adapterDistrict
						.getItem(position);
				obj.setDistrictId((int) districtBean.getDistrictId());
				businessAreaName = "全部" + districtBean.getDistrictName();
			}

		} else {
			BusinessAreaBean businessAreaBean = (BusinessAreaBean) adapterArea
					.getItem(areaPosition);
			obj.setDistrictId(position == 0 ? -1 : businessAreaBean
					.getDistrictId());
			obj.setBusinessAreaId(businessAreaBean.getBusinessAreaId());
			businessAreaName = businessAreaBean.getBusinessAreaName();
		}
		enterShopActivity(obj, businessAreaName, (int) position);
		// 友盟统计商区入口搜索
		MobclickAgent.setDebugMode(true);
		MobclickAgent.onEvent(context, "searchbyarea", businessAreaName);
	}

	// 直接进入指定商区
	void enterShopActivity(Obj obj, String businessAreaName,
			int districtIdPosition) {
		this.onBackPressed();
		final Intent intent = CommonPageActivity.getIntent(context,
				ShopListPage.class);
		intent.putExtra("area_name", businessAreaName);
		intent.putExtra("isSearch", true);
		intent.putExtra("districtId_position",
				districtIdPosition);
		intent.putExtra("ObjData", obj);
		context.startActivity(intent);
	}

	// 高级筛选进来的
	void highSearch(int areaPosition) {
		BusinessAreaBean businessAreaBean = new BusinessAreaBean();
		if (areaPosition == 0) {
			DistrictBean districtBean = (DistrictBean) adapterDistrict
					.getItem(position);
			businessAreaBean.setCityId((int) cityId);

			if (position == 0) {
				businessAreaBean.setBusinessAreaName("全部商区");
				businessAreaBean.setBusinessAreaId(-1);
				businessAreaBean.setDistrictId(-1);
			} else {
				businessAreaBean.setDistrictId((int) districtBean
						.getDistrictId());
				businessAreaBean.setBusinessAreaId(-1);
				businessAreaBean.setBusinessAreaName("全部"
						+ districtBean.getDistrictName());
			}

		} else {
			BusinessAreaBean selectedArea = (BusinessAreaBean) adapterArea
					.getItem(areaPosition);
			businessAreaBean.setCityId((int) cityId);
			businessAreaBean.setBusinessAreaName(selectedArea
					.getBusinessAreaName());
			businessAreaBean.setDistrictId(selectedArea.getDistrictId());
			businessAreaBean.setBusinessAreaId(selectedArea
					.getBusinessAreaId());

		}

		UserSession.setBusinessArea(businessAreaBean);
		this.onBackPressed();
	}

	/**
	 * Uses the stored districts when there are any; otherwise the district request runs and
	 * DistrictCallback receives the result. The area request is then made for the district at the
	 * saved position.
	 */
	void initData(long cityId) {
		districtBeans = DistrictStore.getInstance(context).listByCity(cityId);
		if (districtBeans == null || districtBeans.isEmpty()) {
			ActionHelper.taskGetDistrict(context, cityId,
					new DistrictCallback(this));
		} else {
			// 显示区县列表
			adapterDistrict.notifyDataSetChanged();
		}
		// 显示商区列表
		DistrictBean districtBean = (DistrictBean) adapterDistrict
				.getItem(position);
		ActionHelper.taskBusinessAreaList(context, (int) cityId,
				(int) districtBean.getDistrictId(), new AreaLoadCallback(this));
	}

	/**
	 * Saves the district and area positions in statics before dispatching, so both paths record
	 * them.
	 */
	public void itemClickArea(int areaPosition) {
		initAreaPosition = position;
		AreaPosition = areaPosition;
		if (highSearch) {
			highSearch(areaPosition);
		} else {
			enter(areaPosition);
		}
	}

	// position为区县的id位置
	public void itemClickDistrict(int districtIdPosition) {
		position = districtIdPosition;
		adapterDistrict.notifyDataSetChanged();
		lvArea.setAdapter(adapterArea);
		if (districtIdPosition == 0) {
			ActionHelper.taskBusinessAreaList(context, (int) cityId, 0,
					new AreaLoadCallback(this));
		} else {
			DistrictBean districtBean = (DistrictBean) adapterDistrict
					.getItem(districtIdPosition);
			ActionHelper.taskBusinessAreaList(context, (int) cityId,
					(int) districtBean.getDistrictId(), new AreaLoadCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_base_title_back:
			this.onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_business);
		// A different city id means the saved positions point into another city's lists, so all
		// three are reset to 0. This compare must come before cityId is overwritten.
		if (getIntent().getExtras().getLong("cityid") != cityId) {
			AreaPosition = 0;
			position = 0;
			initAreaPosition = 0;

		}
		cityId = getIntent().getExtras().getLong("cityid");
		districtBeans = new ArrayList<DistrictBean>();
		businessAreaBeans = new ArrayList<BusinessAreaBean>();
		findViews();
		setListeners();
		// The adapters are created after findViews and before initData, which reads from
		// adapterDistrict.
		adapterDistrict = new DistrictListAdapter(this);
		lvDistrict.setAdapter(adapterDistrict);
		adapterArea = new AreaListAdapter(this);
		lvArea.setAdapter(adapterArea);
		initData(cityId);
	}
}
