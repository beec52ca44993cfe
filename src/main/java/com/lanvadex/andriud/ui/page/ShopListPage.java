/*
 * Shows a paged list of restaurants for a city, filtered by district, business area, type,
 * classify, sort order and a FilterParam, with drop-down pickers and an optional booking-time
 * header. onInitData must run first: it reads the Obj and extras into fields and creates the
 * adapter. createView then inflates the views, wires the listeners, applies those fields to the
 * labels and requests page 1. Afterwards, picker listeners, pull-to-refresh, location callbacks
 * and notifyView all end in getData, which sends the current field values to
 * ActionHelper.taskStoreList with a ListLoadCallback that fills the shared adapter.
 */
package com.lanvadex.andriud.ui.page;

import android.widget.PopupWindow;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StoreListAction;
import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopScreenDialog;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import logic.bean.AlbumBean;
import logic.bean.BookBean;
import logic.bean.CityBean;
import logic.bean.FilterParam;
import logic.bean.Obj;

import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.ListLoadCallback;
import unnamed.ShopListRefreshListener;
import unnamed.ShopListLoadListener;
import unnamed.ShopDateCallback;
import unnamed.RefreshEndRunnable;
import unnamed.ShopListAdapter2;
import unnamed.ShopAreaSelectListener;
import unnamed.ShopListPageClickListener;
import unnamed.ShopListSortListener;
import unnamed.ShopListScreenListener;
import unnamed.ShopListTypeListener;

public class ShopListPage extends AbstractUIPage<BaseBusinessActivity> implements MainPage.PageDataListener {

	public static final String EXTRA_TO = "extra_to";

	/**
	 * Formats the booking date shown in tvDate, and clickScreen parses that text back with the
	 * same instance, so both sides depend on this exact pattern, including its runs of spaces.
	 */
	public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd   EEEE   HH:mm:ss",
			Locale.getDefault());

	public static final String AREA_NAME = "area_name";

	public static final String CLASSIFY_NAME = "classify_name";

	public static final String SORT_NAME = "sort_name";

	private Animation mAnimation;
	
	public int businessTypeId;
	
	public int businessAreaId;
	
	public int classifyId;
	
	private long cityId;
	
	private XLoadingView mXLoadingView;
	
	public long eatId;
	
	public FilterParam filterParam;

	public ShopListAdapter2 adapter;
	
	private ShopAreaPopupWindow shopAreaPopupWindow;
	
	private ShopTypePopupWindow shopTypePopupWindow;
	
	private ShopSortPopupWindow shopSortPopupWindow;
	
	private ShopScreenDialog shopScreenDialog;
	
	public BookTimeDialog bookTimeDialog;
	
	public BookBean bookBean;
	
	/**
	 * Reset to STORE by clickAll and passed as-is in every getData request.
	 */
	private StoreListAction.StoreListType storeListType = StoreListAction.StoreListType.STORE;

	public Class<?> toWhere;

	private XListView lvList;

	private String areaName;

	private String classifyName;

	private String sortName;

	/**
	 * Position of the preset district; clickArea hands it to the area popup together with
	 * areaName, but only on the first open.
	 */
	private int dirtPosition;
	
	public AlbumBean albumBean;

	public static final String EXTRA_SELECT = "extra_isSelect";

	private boolean isSearch;

	public boolean isRefresh;

	private Obj obj;

	private long restaurantId;

	private TextView tvAddress;

	public View vRefresh;

	private TextView tvScreen;

	public View vArea;

	public TextView tvAreaName;

	public View vType;

	public View vSort;

	private TextView vTitle;

	public TextView tvDate;

	public TextView tvPersonNum;

	public int districtId = -1;

	double lavgCost = -1;

	double havgCost = -1;

	public boolean isSelect;

	public TextView tvTypeName;

	public TextView tvSort;

	int isVipCard, couponFlag, opFlag, isGroupBuy;

	View vHeader, vHeaderClick;

	public int distance;

	View vLocation;
	View vLocationDivider;
	private View vTypeDivider;

	private View vTitleTypeLayout;
	
	private View vTitleBack;
	
	public String sort;
	
	private View vCondition;

	public ShopListPage(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * Must run before setListeners, because it creates the popups and dialogs that setListeners
	 * attaches listeners to. When the parent is a MainPage, the title is restyled and the back
	 * button and location bar are hidden.
	 */
	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.shop_list, null);
		vLocation = findViewById(R.id.v_location);
		vLocationDivider = findViewById(R.id.v_location_divider);
		vTypeDivider = findViewById(R.id.v_type_divider);
		vTitleBack = findViewById(R.id.v_title_back); 
		vCondition = findViewById(R.id.v_condition); 
		vArea = findViewById(R.id.v_area); 
		tvAreaName = (TextView) findViewById(R.id.tv_area_name);
		vType = findViewById(R.id.v_type);
		vSort = findViewById(R.id.v_sort);
		tvTypeName = (TextView) findViewById(R.id.tv_type_name);
		tvSort = (TextView) findViewById(R.id.tv_sort);
		mXLoadingView = (XLoadingView) findViewById(R.id.XLoadingView);
		lvList = (XListView) findViewById(R.id.lv_list);// 商家列表
		lvList.setPullRefreshEnable(true);
		lvList.setPullLoadEnable(true);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		vRefresh = findViewById(R.id.v_refresh);
		tvScreen = (TextView) findViewById(R.id.tv_screen);
		vTitleTypeLayout = findViewById(R.id.v_title_type_layout);
		vTitleTypeLayout.setVisibility(View.GONE);
		vTitle = (TextView) findViewById(R.id.v_title);// 标题
		vTitle.setVisibility(View.VISIBLE);
		if(this.getParent() instanceof MainPage){
			vTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			vTitle.setTextColor(context.getResources().getColor(R.color.c949494));
			vTitle.setText("订座");
			vTitleBack.setVisibility(View.GONE);
			vLocation.setVisibility(View.GONE);
			vLocationDivider.setVisibility(View.GONE);
		}
		shopAreaPopupWindow = new ShopAreaPopupWindow(context);
		// cityId here is the value from onInitData; hasInit pushes a newer one later.
		shopAreaPopupWindow.setCityId(cityId);
		shopTypePopupWindow = new ShopTypePopupWindow(context, businessTypeId);
		shopSortPopupWindow = new ShopSortPopupWindow(context);
		shopScreenDialog = new ShopScreenDialog(this.bActivity);
		bookTimeDialog = new BookTimeDialog(this.bActivity);
		bookTimeDialog.setCallBack(new ShopDateCallback(this));
		// 全城搜索时或者所选城市不是当前定位城市,隐藏定位
		if (isSearch || !UserSession.isCityMatched()) {
			vLocation.setVisibility(View.GONE);
			vLocationDivider.setVisibility(View.GONE);
		} else {
			setAddressText(UserSession.getLastLocation());
		}
	}

	/**
	 * Page 1 shows the full-screen loading view unless isRefresh was set beforehand. isRefresh is
	 * cleared on every call, so setting it suppresses the loader for one request only.
	 */
	public final void getData(int page) {
		if(page==1&&!this.isRefresh){
			mXLoadingView.showLoading();
		}
		isRefresh =false;
		ListLoadCallback callback = new ListLoadCallback(lvList, page, adapter, mXLoadingView);
		ActionHelper.taskStoreList(context, storeListType, cityId, districtId, businessAreaId, distance,
				businessTypeId, classifyId, null, page, sort, filterParam, callback);
	}

	/**
	 * 检验城市ID合法性
	 */
	private boolean hasInit() {
		// Copies the district and business-area ids from obj and maps 0 to -1. cityId is assigned
		// inside the condition below. The result is true only when a selected city exists with a
		// non-zero id, and only then does the area popup receive that id. On false, cityId may
		// already have been overwritten with 0.
		CityBean city = UserSession.getSelectedCity();
		boolean result = false;
		if(obj!=null){
			districtId = obj.getDistrictId();//区域id:districtId
			businessAreaId = obj.getBusinessAreaId();//商圈ID:businessAreaId
		}
		if(districtId==0){
			districtId=-1;
		}
		if(businessAreaId==0){
			businessAreaId=-1;
		}
		if (city != null && (cityId = city.getCityId()) != 0) {
			shopAreaPopupWindow.setCityId(cityId);
			result = true;
		}
		return result;
	}

	private void resetRefresh() {
		// Posts RefreshEndRunnable on vRefresh with a 300 ms delay; both locationFinish and
		// locationFail end a location refresh through this call.
		vRefresh.postDelayed(new RefreshEndRunnable(this), 300);
	}

	private void setAddressText(AMapLocation result) {
		// A null result leaves both the stored location and tvAddress unchanged.
		if (result != null) {
			UserSession.updateLocation(result);
			tvAddress.setText(UserSession.getAddressDesc());
		}
	}

	private void setListeners() {
		// One listener instance serves the back, area, type, refresh, screen and sort views.
		ShopListPageClickListener listener = new ShopListPageClickListener(this, null);
		vTitleBack.setOnClickListener(listener);
		vArea.setOnClickListener(listener);
		vType.setOnClickListener(listener);
		vRefresh.setOnClickListener(listener);
		tvScreen.setOnClickListener(listener);
		vSort.setOnClickListener(listener);
		shopAreaPopupWindow.setListener(new ShopAreaSelectListener(this, null));
		shopTypePopupWindow.setListener(new ShopListTypeListener(this, null));
		shopSortPopupWindow.setListener(new ShopListSortListener(this, null));
		shopScreenDialog.setListener(new ShopListScreenListener(this, null));// 筛选
		lvList.setXListViewListener(new ShopListRefreshListener(this));
		ShopListLoadListener loadListener = new ShopListLoadListener(this);
		mXLoadingView.setOnLoadListener(loadListener);
		//弹窗消失时取消对应按钮的选中状态
		shopSortPopupWindow.setOnDismissListener(new DismissListener(vSort));
		shopTypePopupWindow.setOnDismissListener(new DismissListener(vType));
		shopAreaPopupWindow.setOnDismissListener(new DismissListener(vArea));
	}
	/**
	 * 默认排序加载全部
	 */
	public void clickAll(){
		mXLoadingView.setVisibility(View.VISIBLE);
		storeListType = StoreListAction.StoreListType.STORE;
		// An empty sort is also what initSort returns for an unknown label, so this requests the
		// default order.
		sort ="";
		tvSort.setText("默认排序");
		getData(1);
	}
	/**
	 * 商区
	 */
	public void clickArea(){
		if(businessAreaId==0){
			businessAreaId=-1;
		}
		if(districtId==0){
			districtId=-1;
		}
		// areaName is cleared once it has been handed over. The preset selection therefore reaches
		// the popup only on the first open, and later opens keep whatever the popup holds.
		if (!FileUtils2.isBlank(areaName)) {
			shopAreaPopupWindow.setId(districtId, dirtPosition, businessAreaId, areaName);
			areaName = "";
		}
		// vArea stays selected until its DismissListener clears it when the popup closes.
		shopAreaPopupWindow.showAsDropDown(vCondition);
		vArea.setSelected(true);
	}
	/**
	 * 刷新
	 * @param isRefresh
	 */
	public void clickRefresh(boolean isRefresh){
		// true starts a new location fix: the button is disabled and animated and the address
		// shows a locating message. locationFinish and locationFail each reload data and call
		// resetRefresh.
		if (isRefresh) {
			vRefresh.setClickable(false);
			vRefresh.startAnimation(mAnimation);
			tvAddress.setText("正在定位中...");
			bActivity.enableLocation(5000, 1000);
			mXLoadingView.showLoading();
		} else {
			setAddressText(null);
		}
	}
	/**
	 * 筛选
	 */
	public void clickScreen(){
		// With opFlag 1, time and party size are picked on their own. The current tvDate text is
		// parsed to preselect the time. Any failure, including text in another format, falls back
		// to the dialog's no-argument show.
		if(this.obj.getOpFlag() == 1){// 单独选择时间和人数
			try {
				String date = tvDate.getText().toString();
				bookTimeDialog.show(SIMPLE_DATE_FORMAT.parse(date));
			} catch (Exception e) {
				bookTimeDialog.show();
			}
		}else{
			shopScreenDialog.show();
		}
	}
	/**
	 * 点击排序
	 */
	public void clickSort(){
		shopSortPopupWindow.initData(0, tvSort.getText().toString());
		shopSortPopupWindow.showAsDropDown(vCondition);
		vSort.setSelected(true);
	}
	/**
	 * 分类
	 */
	public void clickType(){
		// classifyId is -1 when no classify was given (onInitData maps 0 to -1); in that case the
		// popup keeps its own selection.
		if (classifyId != -1)
			shopTypePopupWindow.setClissifyId(classifyId);
		shopTypePopupWindow.showAsDropDown(vCondition);
		vType.setSelected(true);
	}

	@Override
	public <E extends Activity> View createView(E activity, int index) {
		// Builds the view only once, and later calls return the cached curMyView. onInitData must
		// have run already, since obj, filterParam and adapter are used here.
		View view = curMyView;
		if (curMyView != null) {
			view = curMyView;
		} else {
			findViews();
			setListeners();
			// initOpFlag adds the booking header, which must happen before setAdapter below
			// because older Android versions reject headers added after an adapter.
			initOpFlag(obj);// 初始化参数
			// A preset area name means a specific area, so distance 0 is sent. Otherwise all area
			// filters are set to -1 and the default all-areas label is shown.
			if (!FileUtils2.isBlank(areaName)) {
				distance = 0;
				tvAreaName.setText(areaName);
			} else {
				distance = -1;
				districtId = -1;
				businessAreaId = -1;
				areaName = "全部商区";
				tvAreaName.setText("全部商区");
			}
			if (!FileUtils2.isBlank(classifyName)) {
				tvTypeName.setText(classifyName);
			}
			if (!FileUtils2.isBlank(sortName)) {
				// Two cost labels are rewritten to labels initSort recognises. For example,
				// "费用从高到低" becomes "人均最高", which initSort turns into "havgCost".
				if (sortName.equals("费用从高到低")) {
					sortName = "人均最高";
					tvSort.setText("人均最高");
				} else if (sortName.equals("费用从低到高")) {
					sortName = "人均最低";
					tvSort.setText("人均最低");
				} else {
					tvSort.setText(sortName);
				}
				// With a preset sort, page 1 is fetched directly; without one, clickAll resets to
				// the default order and fetches.
				sort = initSort(sortName);
				getData(1);
			} else {
				this.clickAll();//默认点击全部
			}
			lvList.setAdapter(adapter);
			view = curMyView;
		}
		return view;
	}

	/**
	 * Shapes the filter bar from param's opFlag and the preset filters; param must not be null.
	 */
	void initOpFlag(Obj param) {
		if (param.getOpFlag() == 1) {
			vHeader = LayoutInflater.from(context).inflate(R.layout.query_book_list_header, null);
			vHeaderClick = vHeader.findViewById(R.id.v_header_click);
			vHeaderClick.setOnClickListener(new ShopListPageClickListener(this, null));
			tvDate = (TextView) vHeader.findViewById(R.id.tv_date);
			tvPersonNum = (TextView) vHeader.findViewById(R.id.tv_person_num);
			lvList.addHeaderView(vHeader);
			// The default booking time is tomorrow, with seconds zeroed and minutes rounded down
			// to :00 or :30. For example, 14:47 gives 14:30, while 14:20 and 14:30 both give
			// 14:00, because only minutes above 30 become 30.
			Calendar ca = Calendar.getInstance();
			ca.add(Calendar.DATE, 1);
			ca.set(Calendar.MINUTE, ca.get(Calendar.MINUTE) > 30 ? 30 : 0);
			ca.set(Calendar.SECOND, 0);
			tvDate.setText(SIMPLE_DATE_FORMAT.format(ca.getTime()));
			// In booking mode the header holds time and party size, so the screen button and the
			// type picker are hidden.
			tvScreen.setVisibility(View.GONE);
			vType.setVisibility(View.GONE);
			vTypeDivider.setVisibility(View.GONE);
		} else {
			// With no type (businessTypeId 1 or below), classify or tag preset, the screen button
			// is shown and any earlier booking header is removed. Otherwise the screen button is
			// hidden, and the type picker too when a classify or tag id is already fixed.
			if (businessTypeId <= 1 && classifyId <= 0 && filterParam.tagId <= 0) {
				if(vHeader!=null){
					lvList.removeHeaderView(vHeader);
				}
				tvScreen.setVisibility(View.VISIBLE);
			} else {
				tvScreen.setVisibility(View.GONE);
				if(classifyId > 0 || filterParam.tagId > 0){
					vType.setVisibility(View.GONE);
					vTypeDivider.setVisibility(View.GONE);
				}
			}
		}
		if (!TextUtils.isEmpty(param.getName())) {
			vTitle.setText(param.getName());
		}
		// Selection mode overrides any Obj name in the title.
		if (isSelect) {
			vTitle.setText("选择店家");
		}
	}

	/**
	 * Maps a sort label to the key that getData sends as sort. Any other label gives "", the same
	 * as the default order. ss must not be null.
	 */
	public String initSort(String ss) {
		String result="";
		if (ss.equals("总体评论")) {
			result ="starLevel";
		} else if (ss.equals("人气最高")) {
			result ="popular";
		} else if (ss.equals("口味最佳")) {
			result ="flavour";
		} else if (ss.equals("环境最佳")) {
			result ="environment";
		} else if (ss.equals("服务最佳")) {
			result ="server";
		} else if (ss.equals("人均最高")) {
			result ="havgCost";
		} else if (ss.equals("人均最低")) {
			result ="lavgCost";
		} else {
			result ="";
		}
		return result;
	}

	@Override
	public void locationFail() {
		super.locationFail();
		setAddressText(null);// 取成功的result，如果前面失败则为null
		resetRefresh();// 恢复刷新
		if (UserSession.getLastLocation() != null) {
			getData(1);
		} else {
			mXLoadingView.loadFailed();
		}
	}

	@Override
	public void locationFinish(AMapLocation result) {
		setAddressText(result);
		getData(1);
		resetRefresh();
	}

	@Override
	public void notifyView(int action, Bundle data) {
		// Cases 100 and 101 have empty blocks with no break, so they fall through to 108. All
		// three re-read the city and area ids via hasInit and reload page 1 only when a valid city
		// is set; other actions are ignored.
		switch (action) {
			case 100: {
			}
			case 101: {
			}
			case 108: {
				if (hasInit() == true) {
					getData(1);
				}
			}
				break;
		}
	}

	@Override
	protected void onInitData(Bundle param) {
		super.onInitData(param);
		this.obj = (Obj) param.getSerializable("ObjData");
		isSelect = param.getBoolean(EXTRA_SELECT, false);
		isSearch = param.getBoolean("isSearch", false);// 是否全城搜索
		eatId = param.getLong("eatId",0);
		toWhere = (Class<?>) param.getSerializable(EXTRA_TO);
		bookBean = (BookBean) param.getSerializable("data");
		mAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh);// 刷新
		cityId = obj.getCityId();
		cityId = cityId == -1 ? UserSession.getSelectedCity().getCityId() : cityId;
		businessTypeId = obj.getBusinessTypeId();
		businessTypeId = businessTypeId == 0 ? -1 : businessTypeId;
		businessAreaId = obj.getBusinessAreaId();
		districtId = obj.getDistrictId();
		classifyId = obj.getClassifyId();
		classifyId = classifyId == 0 ? -1 : classifyId;
		filterParam = new FilterParam();
		filterParam.lavgCost = param.getDouble("lavgCost", -1);
		filterParam.havgCost = param.getDouble("havgCost", -1);
		filterParam.isBill = param.getInt("isBillPay", -1);
		filterParam.opFlag = obj.getOpFlag();
		filterParam.tagId = obj.getTagId();
		areaName = param.getString(AREA_NAME);
		classifyName = param.getString(CLASSIFY_NAME);
		sortName = param.getString(SORT_NAME);
		// Bundle.getInt returns 0 when this extra is absent.
		dirtPosition = param.getInt("districtId_position");
		// Created here so that getData and createView share one adapter instance.
		adapter = new ShopListAdapter2(this, null);
	}

	@Override
	public void setData(Obj obj) {
		if (obj != null)
			this.obj = obj;
	}

	/**
	 * popuwindow消失监听
	 */
	public static class DismissListener implements PopupWindow.OnDismissListener{

		/**
		 * The trigger view whose selected state is cleared when its popup closes; setListeners
		 * creates one each for the sort, type and area views.
		 */
		private View v;
	
		public DismissListener(View v){
			this.v = v;
		}
	
		@Override
		public void onDismiss() {
			v.setSelected(false);
		}
	}
}
