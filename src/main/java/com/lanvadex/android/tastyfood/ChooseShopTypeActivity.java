/*
 * Lists shop categories and, on a tap, either opens the shop list filtered by the chosen category
 * or stores the category in UserSession for advanced search, depending on the static highSearch
 * flag. onCreate reads the category extras and sets the starting position. setData then resolves
 * the city and requests the category list, which ShopTypeLoadCallback receives, while
 * ShopTypeItemClickListener routes taps to itemClickClassify.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.page.ShopListPage;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.LocationBean;
import logic.bean.Obj;

import unnamed.FileUtils2;
import unnamed.LocationStore;
import unnamed.ShopTypeItemClickListener;
import unnamed.ShopTypeListAdapter;
import unnamed.ShopTypeLoadCallback;
import unnamed.UserSession;

public class ChooseShopTypeActivity extends BaseBusinessActivity implements
		View.OnClickListener {
	private ImageView ivBack;
	private ListView lvClassify;
	public List<BusinessTypeBean> classifyTypeBeans;
	public ShopTypeListAdapter adapterClassify;
	LocationStore locationDao;
	CityBean cityBean;
	int cityId;
	public String classifyName;
	/**
	 * Static so the chosen row survives this activity; onCreate sets it to -1 when a category name
	 * is passed in and to 0 otherwise.
	 */
	public static int classifyPosition = 0;// 记录位置，避免返回数值覆盖问题
	public static boolean highSearch = false; // 区分高级搜索和直接搜索
	int businessTypeId = 1;

	private void findViews() {

		ivBack = (ImageView) findViewById(R.id.iv_shop_type_back);
		lvClassify = (ListView) findViewById(R.id.lv_classify);
	}

	/**
	 * Prefers the city of the last stored location and falls back to the city selected in
	 * UserSession.
	 */
	private void setData() {
		LocationBean currLocation = locationDao.getLastLocation();
		if (currLocation != null) {
			cityId = (int) currLocation.getCityId();
		} else {
			cityId = (int) UserSession.getSelectedCity().getCityId();
		}
		ActionHelper.taskBusinessTypeList(context, new ShopTypeLoadCallback(this));
	}

	private void setListeners() {
		final ShopTypeItemClickListener itemClickListener = new ShopTypeItemClickListener(this);
		ivBack.setOnClickListener(this);
		lvClassify.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Finishes this screen before launching ShopListPage in CommonPageActivity, with the area
	 * fixed to 全部商区.
	 */
	void enterShopActivity(Obj obj, String classifyName) {
		this.finish();
		final Intent intent = CommonPageActivity.getIntent(context,
				ShopListPage.class);
		intent.putExtra("classify_name", classifyName);
		intent.putExtra("isSearch", true);
		intent.putExtra("area_name", "全部商区");
		intent.putExtra("ObjData", obj);
		context.startActivity(intent);
	}

	/**
	 * The local cityId shadows the field and always comes from the selected city. Row 0 stands for
	 * all categories. In advanced search it is renamed 全部分类 before being stored. For a direct
	 * search it sets only a city id, taken from the last location if there is one, so no category
	 * id is sent.
	 */
	public void itemClickClassify(int itemPosition) {
		classifyPosition = itemPosition;
		BusinessTypeBean businessTypeBean = (BusinessTypeBean) adapterClassify
				.getItem(itemPosition);
		int cityId = (int) UserSession.getSelectedCity().getCityId();
		if (highSearch) {
			if (itemPosition == 0) {

				businessTypeBean.setBusinessTypeName("全部分类");
			}
			UserSession.setBusinessType(businessTypeBean);
			this.finish();
		} else {
			Obj obj = new Obj();
			if (itemPosition == 0) {
				// 第一空间默认全部分类
				LocationBean lastLocation = locationDao.getLastLocation();
				obj.setCityId(lastLocation != null ? (int) lastLocation.getCityId() : cityId);
			} else {
				obj.setCityId(cityId);
				obj.setBusinessTypeId(businessTypeBean.getBusinessTypeId());
			}

			enterShopActivity(obj, businessTypeBean.getBusinessTypeName());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_shop_type_back:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_shop_type);
		findViews();
		setListeners();
		locationDao = LocationStore.getInstance(this);
		cityBean = UserSession.getSelectedCity();
		classifyTypeBeans = new ArrayList<BusinessTypeBean>();
		adapterClassify = new ShopTypeListAdapter(this);
		lvClassify.setAdapter(adapterClassify);
		// A missing or zero businessTypeId extra becomes 1.
		businessTypeId = getIntent().getExtras().getInt("businessTypeId") != 0 ? getIntent()
				.getExtras().getInt("businessTypeId") : 1;
		if (!FileUtils2.isBlank(getIntent().getExtras().getString(
				"classifyName"))) {

			classifyName = getIntent().getExtras().getString("classifyName");

			classifyPosition = -1;// 初始化用
		} else {

			classifyName = "全部分类";
			classifyPosition = 0;
		}

		setData();
	}
}
