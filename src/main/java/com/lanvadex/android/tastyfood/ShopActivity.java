/*
 * Shows a filterable list of shops in two tabs, all stores and group-buy, each with its own list
 * view, adapter and loading view. onCreate reads the Intent into the filter fields. The area,
 * type, sort and screen popups and dialogs, and the listener objects that receive this activity,
 * change those fields and call back the public click methods. Every load goes through getData,
 * which passes the current fields to ActionHelper.taskStoreList with a ListLoadCallback bound to
 * whichever tab is checked. Location results from the base class come back through locationFinish
 * and locationFail, which reload the first page.
 */
package com.lanvadex.android.tastyfood;

import android.widget.PopupWindow;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StoreListAction;
import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopScreenDialog;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;
import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;
import com.lanvadex.andriud.ui.widget.XExpandableListView;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.andriud.ui.widget.XRefresh;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import logic.bean.BookBean;
import logic.bean.FilterParam;
import logic.bean.GrouponFilterParam;
import logic.bean.Obj;

import unnamed.ShopRefreshRunnable;
import unnamed.ShopBookTimeCallBack;
import unnamed.ShopListViewListener;
import unnamed.ShopExpandableListListener;
import unnamed.ShopFailedClickListener;
import unnamed.ShopListAdapter;
import unnamed.ShopAreaListener;
import unnamed.ShopActionClickListener;
import unnamed.ShopGrouponAdapter;
import unnamed.GrouponScreenListener;
import unnamed.ShopSortListener;
import unnamed.ShopScreenListener;
import unnamed.ShopTypeListener;
import unnamed.UiUtils;
import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.ListLoadCallback;

public class ShopActivity extends BaseBusinessActivity implements View.OnClickListener {

	/**
	 * Intent flag read into isSelect; when true, initOpFlag replaces the screen controls with a
	 * fixed title label.
	 */
	public static final String EXTRA_SELECT = "extra_isSelect";

	/**
	 * Values of the TOPTYPE extra; initCtv opens the all-stores tab for topType_ALL or when the
	 * extra is absent, and the group-buy tab for anything else.
	 */
	public static final int topType_ALL = 0;
	public static final int topType_GROUPON = 1;
	public static final String TOPTYPE = "topType";
	
	/**
	 * Extra holding a Class, stored unchanged in toWhere for other classes to read.
	 */
	public static final String EXTRA_TO = "extra_to";
	
	/**
	 * Optional extras carrying preselected labels; a non-blank AREA_NAME also switches distance to
	 * 0 in onCreate.
	 */
	public static final String AREA_NAME="area_name";
	public static final String SORT_NAME="sort_name";
	public static final String CLASSIFY_NAME="classify_name";

	View vHeader, vHeaderClick;
	public Class<?> toWhere;
	
	public TextView tvDate, tvPersonNum;
	
	int opFlag, isVipCard, isGroupBuy, couponFlag;
	private View vTitleBack;
	private CheckedTextView ctvAll,ctvGroupon;
	private View screenContainer;
	private TextView reservation_tv;
	public BookBean bookBean;
	public boolean isRefresh;
	private Obj obj;
	private boolean isSearch;
	public boolean isSelect;// 是否为选择店家
	private long cityId;
	private String areaName;
	public long eatId;

	public Context context;

	public FilterParam filterParam;
	public GrouponFilterParam grouponFilterParam;

	/**
	 * Switched between STORE and GROUP_BUY by clickAll and clickGroupon and sent with every
	 * request.
	 */
	private StoreListAction.StoreListType storeListType = StoreListAction.StoreListType.STORE;// 默认为所有
	/**
	 * Overwritten from Obj in onCreate; -1 is the value used here when no district is chosen.
	 */
	public int districtId = -1; // 区域ID
	public int businessAreaId;// 商圈ID
	public int distance;
	public int businessTypeId;// 业务类型ID
	public int classifyId;// 业务类型二级ID
	public String sort;// 排序
	double lavgCost = -1.0;
	double havgCost = -1.0;
	private ShopAreaPopupWindow shopAreaPopupWindow;
	private ShopTypePopupWindow shopTypePopupWindow;
	private ShopSortPopupWindow shopSortPopupWindow;
	private ShopScreenDialog shopScreenDialog;
	private GrouponShopScreenDialog grouponShopScreenDialog;
	private BookTimeDialog bookTimeDialog;
	public ShopListAdapter adapter;
	public ShopGrouponAdapter grouponAdapter;
	private XListView lvList;
	private TextView tvAddress;
	private View vLocation, vLocationDivider;
	public View vRefresh;
	private Animation mAnimation;
	private TextView tvScreen;
	public TextView tvAreaName;// 商圈
	public TextView tvTypeName;// 业务类型二级分类
	public TextView tvSort;// 排序

	public View vArea;// 商圈按钮
	public View vType;// 业务类型二级分类按钮
	public View vSort;// 排序按钮
	private View vTypeDivider;
	private View vCondition;// 二级菜单的选择按钮容器
	private XLoadingView mXLoadingView;
	private XLoadingView mXLoadingView1;
	private XExpandableListView grouponList;

	/**
	 * The same pattern formats the booking date in the header and parses it back in clickScreen
	 * and onClick, so the two stay in step; the weekday name follows the default locale.
	 */
	public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd   EEEE   HH:mm:ss", Locale.getDefault());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		Intent intent = getIntent();
		// Obj is required: without it the activity shows a toast and finishes before any view is
		// built, so nothing below runs.
		obj = (Obj) intent.getSerializableExtra("ObjData");
		isSelect = intent.getBooleanExtra(EXTRA_SELECT, false);
		isSearch = intent.getBooleanExtra("isSearch", false);
		eatId = intent.getLongExtra("eatId", 0);
		toWhere = (Class<?>) intent.getSerializableExtra(EXTRA_TO);
		bookBean = (BookBean) intent.getSerializableExtra("data");
		mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_shop_refresh);
		if (obj == null) {
			UiUtils.showToast(this, "必要参数为空！");
			finish();
			return;
		}
		cityId = obj.getCityId();
		businessTypeId = obj.getBusinessTypeId();
		businessAreaId = obj.getBusinessAreaId();
		districtId = obj.getDistrictId();
		// Obj reports 0 when no type or classify is set; turning it into -1 lets the later checks
		// (classifyId > 0, classifyId != -1) treat it as unset.
		if (businessTypeId == 0) {
			businessTypeId = -1;
		}
		classifyId = obj.getClassifyId();
		if (classifyId == 0) {
			classifyId = -1;
		}
		// findViews must come first because setListeners and initOpFlag use the views and popups
		// it creates.
		findViews();
		setListeners();
		// Both adapters exist before any getData call, since the load callback is bound to one of
		// them.
		adapter = new ShopListAdapter(this, null);
		grouponAdapter = new ShopGrouponAdapter(this, null);
		grouponList.setAdapter(grouponAdapter);
		filterParam = new FilterParam();
		filterParam.lavgCost = intent.getExtras().getDouble("lavgCost", -1);
		filterParam.havgCost = intent.getExtras().getDouble("havgCost", -1);
		filterParam.isBill = intent.getIntExtra("isBillPay", -1);

		grouponFilterParam = new GrouponFilterParam();

		// Both filter objects share the opFlag from Obj, so either tab's request carries it.
		grouponFilterParam.opFlag = filterParam.opFlag = obj.getOpFlag();

		initOpFlag(obj);
		areaName = intent.getExtras().getString(AREA_NAME);
		// With a preset area the request uses distance 0 and keeps Obj's district and area ids.
		// Otherwise all three become -1 and the label shows the default text. Either way areaName
		// ends non-blank, which clickArea relies on.
		if(!FileUtils2.isBlank(areaName)){//如果是商圈搜索过来的  则要给distance赋值
			distance = 0;
			tvAreaName.setText(areaName);
		}else{
			distance = -1;
			districtId = -1;
			businessAreaId = -1;
			areaName = "全部商圈";
			tvAreaName.setText("全部商圈");
		}
		String className = intent.getExtras().getString(CLASSIFY_NAME);
		if(!FileUtils2.isBlank(className)){//业务类型  二级分类
			tvTypeName.setText(intent.getExtras().getString(CLASSIFY_NAME));
		}
		String sortName = intent.getExtras().getString(SORT_NAME);//排序方式
		if(!FileUtils2.isBlank(sortName)){//排序方式
			// Two incoming labels are renamed to the labels initSort knows. For example, the
			// high-to-low cost label becomes the highest-average label, which initSort maps to
			// "havgCost" when the all tab is checked.
			if(sortName.equals("费用从高到低")){
				sortName = "人均最高";
				tvSort.setText("人均最高");
			}else if(sortName.equals("费用从低到高")){
				sortName = "人均最低";
				tvSort.setText("人均最低");
			}else{
				tvSort.setText(intent.getExtras().getString(SORT_NAME));
			}
			// A preset sort loads page 1 at once and skips initCtv, so the tabs keep whatever
			// checked state they already have.
			sort = initSort(sortName);
			getData(1);
		}else{
			initCtv();
		}
		// The adapter is attached last, after initOpFlag may have added the booking header.
		lvList.setAdapter(adapter);
	}

	/**
	 * 根据排序方式  返回sort
	 */
	public String initSort(String sort){
		// Stays empty when the label matches nothing or neither tab is checked; clickAll and
		// clickGroupon also reset sort to "".
		String result = "";
		// The same label can give different keys per tab; the popular label gives "popular" in
		// both, but the best-rated labels differ.
		if(ctvGroupon.isChecked()){
			if(sort.equals("评价最好")){
				result = "comment";
			}else if(sort.equals("人气最高")){
				result = "popular";
			}else if(sort.equals("最新发布")){
				result = "newest";
			}else if(sort.equals("折扣最大")){
				result = "discount";
			}else if(sort.equals("距离最近")){
				result = "near";
			}
		}else if(ctvAll.isChecked()){
			if(sort.equals("总体评论")){
				result = "starLevel";
			}else if(sort.equals("人气最高")){
				result = "popular";
			}else if(sort.equals("口味最佳")){
				result = "flavour";
			}else if(sort.equals("环境最佳")){
				result = "environment";
			}else if(sort.equals("服务最佳")){
				result = "server";
			}else if(sort.equals("人均最高")){
				result = "havgCost";
			}else if(sort.equals("人均最低")){
				result = "lavgCost";
			}
		}
		return result;
	}

	void initCtv() {
		if (getIntent().getIntExtra(TOPTYPE, topType_ALL) == topType_ALL) {
			clickAll();
		} else {
			clickGroupon();
		}
	}

	/**
	 * 初始化视图
	 */
	private void findViews() {
		setContentView(R.layout.aty_shoplist);
		vLocation = findViewById(R.id.viewLocation);
		vLocationDivider = findViewById(R.id.viewLocationDivider);
		grouponList = (XExpandableListView) findViewById(R.id.grouponList);
		grouponList.setPullLoadEnable(true);
		grouponList.setPullRefreshEnable(true);
		vTypeDivider = findViewById(R.id.viewTypeDivider);
		vTitleBack = findViewById(R.id.btn_back);
		ctvAll = (CheckedTextView) findViewById(R.id.ctv_all);
		ctvGroupon = (CheckedTextView) findViewById(R.id.ctv_groupon);
		vCondition = findViewById(R.id.viewCondition);
		vArea = findViewById(R.id.btnArea);
		tvAreaName = (TextView) findViewById(R.id.tvAreaName);
		vType = findViewById(R.id.btnType);
		vSort = findViewById(R.id.btnSort);
		tvTypeName = (TextView) findViewById(R.id.tvTypeName);
		tvSort = (TextView) findViewById(R.id.tvSort);
		mXLoadingView = (XLoadingView) findViewById(R.id.xLoadingView);
		mXLoadingView1 = (XLoadingView) findViewById(R.id.xLoadingView1);
		lvList = (XListView) findViewById(R.id.listView);
		lvList.setPullRefreshEnable(true);
		lvList.setPullLoadEnable(true);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		vRefresh = findViewById(R.id.btnRefresh);
		tvScreen = (TextView) findViewById(R.id.tv_screen);
		screenContainer = findViewById(R.id.ll_screen_container);
		reservation_tv = (TextView) findViewById(R.id.reservation_tv);
		shopAreaPopupWindow = new ShopAreaPopupWindow(this);
		shopAreaPopupWindow.setCityId(cityId);
		shopTypePopupWindow = new ShopTypePopupWindow(this, businessTypeId);
		shopSortPopupWindow = new ShopSortPopupWindow(this);
		shopScreenDialog = new ShopScreenDialog(this);
		grouponShopScreenDialog = new GrouponShopScreenDialog(this);
		bookTimeDialog = new BookTimeDialog(this);
		bookTimeDialog.setCallBack(new ShopBookTimeCallBack(this));
		if (isSearch || !UserSession.isCityMatched()) {
			vLocation.setVisibility(View.GONE);
			vLocationDivider.setVisibility(View.GONE);
		} else {
			setAddressText(UserSession.getLastLocation());// 定位文字的显示
		}
	}

	/**
	 * Sets which controls are visible for booking mode (opFlag 1), a fixed type or classify, or
	 * the open browse mode; isSelect is applied last, so it overrides the screen container and the
	 * title label in every mode.
	 */
	void initOpFlag(Obj obj) {
		if (obj.getOpFlag() == 1) {// 1代表为预定
			ctvAll.setVisibility(View.GONE);
			ctvGroupon.setVisibility(View.GONE);
			vHeader = getLayoutInflater().inflate(R.layout.xlistview_item_header, null);
			vHeaderClick = vHeader.findViewById(R.id.rlBookTime);
			vHeaderClick.setOnClickListener(this);
			tvDate = (TextView) vHeader.findViewById(R.id.tvDate);
			tvPersonNum = (TextView) vHeader.findViewById(R.id.tvPersonNum);
			lvList.addHeaderView(vHeader);
				// The default booking time is tomorrow with minutes rounded down to :00 or :30.
				// For example, 14:45 becomes 14:30 the next day, and 14:30 becomes 14:00, since
				// only minutes above 30 keep the half hour.
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE, 1);
				calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) > 30) ? 30 : 0);
				calendar.set(Calendar.SECOND, 0);
				tvDate.setText(SIMPLE_DATE_FORMAT.format(calendar.getTime()));
			tvScreen.setVisibility(View.GONE);
			vType.setVisibility(View.GONE);
			vTypeDivider.setVisibility(View.GONE);
			screenContainer.setVisibility(View.GONE);
			reservation_tv.setVisibility(View.VISIBLE);
		} else {
			// A specific business type or classify shows Obj's name as a fixed title instead of
			// the screen button.
			if (businessTypeId > 1 || classifyId > 0) {
				tvScreen.setVisibility(View.GONE);
				screenContainer.setVisibility(View.GONE);
				reservation_tv.setVisibility(View.VISIBLE);
				reservation_tv.setText(obj.getName());
				if (classifyId > 0) {
					vType.setVisibility(View.GONE);
					vTypeDivider.setVisibility(View.GONE);
				}
			} else {
				if (vHeader != null) {
					lvList.removeHeaderView(vHeader);
				}
				ctvAll.setVisibility(View.VISIBLE);
				ctvGroupon.setVisibility(View.VISIBLE);
				tvScreen.setVisibility(View.VISIBLE);
				screenContainer.setVisibility(View.VISIBLE);
				reservation_tv.setVisibility(View.GONE);
				if (classifyId > 0) {
					tvScreen.setVisibility(View.GONE);
					screenContainer.setVisibility(View.GONE);
					reservation_tv.setVisibility(View.VISIBLE);
					reservation_tv.setText(obj.getName());
					vType.setVisibility(View.GONE);
					vTypeDivider.setVisibility(View.GONE);
				}
			}
		}
		if (isSelect) {
			screenContainer.setVisibility(View.GONE);
			reservation_tv.setVisibility(View.VISIBLE);
			reservation_tv.setText("选择店家");
		}
	}

	/**
	 * 为控件添加监听器
	 */
	private void setListeners() {
		// One shared listener handles the back button, both tabs, the area, type and sort buttons,
		// refresh and screen; it is expected to call the public click methods below.
		ShopActionClickListener action = new ShopActionClickListener(this, null);
		vTitleBack.setOnClickListener(action);
		ctvAll.setOnClickListener(action);
		ctvGroupon.setOnClickListener(action);
		vArea.setOnClickListener(action);
		vType.setOnClickListener(action);

		vRefresh.setOnClickListener(action);
		tvScreen.setOnClickListener(action);
		vSort.setOnClickListener(action);
		// 商圈监听
		shopAreaPopupWindow.setListener(new ShopAreaListener(this, null));
		// 业务类型监听
		shopTypePopupWindow.setListener(new ShopTypeListener(this, null));
		// 排序方式监听
		shopSortPopupWindow.setListener(new ShopSortListener(this, null));
		// 筛选方式监听
		shopScreenDialog.setListener(new ShopScreenListener(this, null));
		grouponShopScreenDialog.setListener(new GrouponScreenListener(this, null));
		// 列表滑动监听
		lvList.setXListViewListener(new ShopListViewListener(this));
		grouponList.setXListViewListener(new ShopExpandableListListener(this));
		// One failure listener serves both loading views, so a retry works from either tab.
		ShopFailedClickListener faildListenr = new ShopFailedClickListener(this);
		mXLoadingView.setOnLoadListener(faildListenr);
		mXLoadingView1.setOnLoadListener(faildListenr);
		// Each popup clears the selected state of the button that opened it, pairing with
		// setSelected(true) in clickArea, clickType and clickSort.
		shopSortPopupWindow.setOnDismissListener(new DismissListener(vSort));
		shopTypePopupWindow.setOnDismissListener(new DismissListener(vType));
		shopAreaPopupWindow.setOnDismissListener(new DismissListener(vArea));
	}

	/**
	 * 全部按钮点击
	 */
	public void clickAll() {
		// Shows only the all-stores loading view; getData also picks the list, adapter and filter
		// from ctvAll.isChecked(), so the checked state must be set before getData(1).
		mXLoadingView1.setVisibility(View.GONE);
		mXLoadingView.setVisibility(View.VISIBLE);
		ctvGroupon.setChecked(false);
		ctvAll.setChecked(true);
		storeListType = StoreListAction.StoreListType.STORE;
		sort = "";
		tvSort.setText("默认排序");
		getData(1);
	}

	/**
	 * 抢购按钮点击
	 */
	public void clickGroupon() {
		mXLoadingView1.setVisibility(View.VISIBLE);
		mXLoadingView.setVisibility(View.GONE);
		ctvAll.setChecked(false);
		ctvGroupon.setChecked(true);
		storeListType = StoreListAction.StoreListType.GROUP_BUY;
		sort = "";
		tvSort.setText("默认排序");
		// The group-buy tab drops any business type filter before loading.
		businessTypeId = -1;
		getData(1);
	}

	/**
	 * 点击商圈按钮
	 */
	public void clickArea() {
		// Maps 0 ids to -1 before handing them to the popup.
		if(businessAreaId == 0){
			businessAreaId = -1;
		}
		if(districtId == 0){
			districtId = -1;
		}
		// Pushes the preset district, its position extra, the area id and the name into the popup
		// once, then clears areaName so later opens keep the user's own choice.
		if(!FileUtils2.isBlank(areaName)){//当进入商圈筛选时
			shopAreaPopupWindow.setId(districtId, getIntent().getExtras().getInt("districtId_position"),businessAreaId, areaName);
			areaName = "";
		}
		
		shopAreaPopupWindow.showAsDropDown(vCondition);
		vArea.setSelected(true);
	}

	/**
	 * 点击业务类型按钮
	 */
	public void clickType() {
		// Passes the classify only when one is set, so the popup keeps its own default otherwise.
		if (classifyId != -1) {
			shopTypePopupWindow.setClissifyId(classifyId);
		}
		shopTypePopupWindow.showAsDropDown(vCondition);
		vType.setSelected(true);
	}

	/**
	 * 排序
	 */
	public void clickSort() {
		if (ctvAll.isChecked()) {
			// The popup gets 0 for the all tab and 1 for group-buy, plus the current label so it
			// can mark the active choice.
			shopSortPopupWindow.initData(0,tvSort.getText().toString());
		}
		if (ctvGroupon.isChecked()) {
			shopSortPopupWindow.initData(1,tvSort.getText().toString());
		}
		shopSortPopupWindow.showAsDropDown(vCondition);
		vSort.setSelected(true);
	}

	/**
	 * 刷新定位
	 */
	public void clickRefresh(boolean isNeedLocation) {
		// The button stays unclickable and animated until a location result arrives;
		// locationFinish and locationFail then call resetRefresh. With false, the null location
		// leaves the address text unchanged.
		if (isNeedLocation) { // 如果需要更新地址
			vRefresh.setClickable(false);
			vRefresh.startAnimation(mAnimation);
			tvAddress.setText("正在定位中...");
			enableLocation(5000L, 1000.0F);
			if(ctvAll.isChecked()){
				mXLoadingView.showLoading();
			}else{
				mXLoadingView1.showLoading();
			}
		} else {
			setAddressText(null);
		}
	}

	/**
	 * 点击赛选按钮
	 */
	public void clickScreen() {
		// Booking mode opens the time dialog seeded from the header date; if parsing fails it
		// opens with the dialog's own default.
		if (obj.getOpFlag() == 1) {
			try {
				bookTimeDialog.show(SIMPLE_DATE_FORMAT.parse(tvDate.getText().toString()));
			} catch (Exception e) {
				bookTimeDialog.show();
			}
		} else {
			// Each tab has its own screen dialog, writing into filterParam or grouponFilterParam.
			if(ctvAll.isChecked()){
				shopScreenDialog.show();
			}  
			if(ctvGroupon.isChecked()){
				grouponShopScreenDialog.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the booking header row is routed here; every other click goes through
		// ShopActionClickListener.
		case R.id.rlBookTime:// rezerve
			try {
				bookTimeDialog.show(SIMPLE_DATE_FORMAT.parse(tvDate.getText().toString()));
			} catch (Exception e) {
				bookTimeDialog.show();
			}
			break;
		}
	}

	/**
	 * 获取数据
	 */
	public final void getData(int refreshType) {
		// The full loading view appears only for a page-1 load that is not a pull refresh.
		// isRefresh is cleared right after, so setting it true suppresses the loading view for
		// exactly one call.
		if (refreshType == 1 && !isRefresh) {// 要刷新时显示loading
			if(ctvAll.isChecked()){
				mXLoadingView.showLoading();
			}else{
				mXLoadingView1.showLoading();
			}
		}
		isRefresh = false;
		// The list, adapter and loading view all follow the checked tab, so results land in the
		// tab that asked for them.
		ListLoadCallback loadCallback = new ListLoadCallback<>((XRefresh) (ctvAll.isChecked() ? lvList : grouponList), refreshType, ctvAll.isChecked() ? adapter : grouponAdapter, ctvAll.isChecked() ? mXLoadingView : mXLoadingView1);
		ActionHelper.taskStoreList(context, storeListType, cityId, this.districtId, this.businessAreaId, this.distance, this.businessTypeId,this.classifyId, null, refreshType, this.sort,ctvAll.isChecked() ? this.filterParam :  this.grouponFilterParam, loadCallback);
	}

	private void resetRefresh() {
		// Schedules ShopRefreshRunnable on the refresh button after 300 ms.
		vRefresh.postDelayed(new ShopRefreshRunnable(this), 300L);
	}

	private void setAddressText(AMapLocation location) {
		if (location != null) {
			// Updates the session location before reading the address text, so the label shows the
			// new fix.
			UserSession.updateLocation(location);
			tvAddress.setText(UserSession.getAddressDesc());
		}
	}

	@Override
	public void locationFail() {
		super.locationFail();
		setAddressText(null);
		resetRefresh();
		// After a failed fix, a stored earlier location still allows a reload; without one, only
		// the current tab's loading view is marked failed.
		if (UserSession.getLastLocation() != null) {
			getData(1);
		} else {
			if(ctvAll.isChecked()){
				mXLoadingView.loadFailed();
			}else{
				mXLoadingView1.loadFailed();
			}
		}
	}

	@Override
	public void locationFinish(AMapLocation location) {
		setAddressText(location);
		getData(1);
		resetRefresh();
	}

	/**
	 * Static nested class holding only the button it resets, so it keeps no reference to the
	 * activity.
	 */
	public static class DismissListener implements PopupWindow.OnDismissListener {
			private View view;

			public DismissListener(View view) {
				this.view = view;
			}

			@Override
			public void onDismiss() {
				view.setSelected(false);
			}
		}
}
