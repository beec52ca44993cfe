/*
 * Shows a grid of business types fetched by request and opens a shop list for the tapped type,
 * with the last grid cell opening ChooseShopTypeActivity instead. Each tap is also sent as a
 * "searchbytype" analytics event, labelled with the type name or the all-types text.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.page.ShopListPage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.Obj;

import unnamed.BusinessTypeAdapter;
import unnamed.SearchTypeResultCallback;
import unnamed.UserSession;

public class SearchTypeActivity extends BaseBusinessActivity implements OnClickListener, OnItemClickListener {
	
	GridView gvType;
	ImageView ivBack;
	public BusinessTypeAdapter mAdapter;
	CityBean cityBean;
	public List<BusinessTypeBean> classifyBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_type);
		cityBean = UserSession.getSelectedCity();
		
		findViews();
		setListeners();
		initData();
	}

	void findViews(){
		ivBack = (ImageView) findViewById(R.id.iv_search_type_back);
		gvType = (GridView) findViewById(R.id.gv_search_type);
		mAdapter = new BusinessTypeAdapter(this);
		gvType.setAdapter(mAdapter);
	}

	void setListeners(){
		gvType.setOnItemClickListener(this);
		ivBack.setOnClickListener(this);
	}
	
	void initData(){
		// classifyBeans starts empty before the request; the SearchTypeResultCallback holds this
		// activity to deliver the result.
		classifyBeans = new ArrayList<BusinessTypeBean>();
		ActionHelper.taskBusinessTypeList(context, new SearchTypeResultCallback(this, null));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search_type_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String k;
		// Every cell before the last maps by position into mAdapter.businessTypes; the last cell
		// is treated as the all-types entry.
		if (position < mAdapter.getCount() - 1) {
			BusinessTypeBean businessTypeBean = mAdapter.businessTypes.get(position);
			Obj obj = new Obj();
			obj.setCityId((int)cityBean.getCityId());
			obj.setBusinessTypeId(businessTypeBean.getBusinessTypeId());
			obj.setName(businessTypeBean.getBusinessTypeName());
			enterShopActivity(obj, businessTypeBean.getBusinessTypeName());
			k = businessTypeBean.getBusinessTypeName();
		}else{
			// false marks that the chooser was not opened from SearchHighActivity, which sets this
			// flag to true.
			ChooseShopTypeActivity.highSearch = false;
			Intent i = new Intent(this, ChooseShopTypeActivity.class);
			i.putExtra("classifyName", "");
			startActivity(i);
			k = "全部分类";
		}
		
		// Debug mode is switched on at each tap, before the event is sent.
		MobclickAgent.setDebugMode(true);
		MobclickAgent.onEvent(context, "searchbytype", k);//目的是为了统计某个条目被点击的次数
	}

	/**
	 * The Obj carries only city, business type id and name, and the area label is fixed to the
	 * all-areas text.
	 */
	void enterShopActivity(Obj obj, String classifyName) {
		Intent intent = CommonPageActivity.getIntent(context, ShopListPage.class);
		intent.putExtra("classify_name", classifyName);
		intent.putExtra("area_name", "全部商区");
		intent.putExtra("isSearch", true);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ObjData", obj);
		intent.putExtras(bundle);
		startActivity(intent);

	}
}
