/*
 * Builds and drives the home tab of the main screen. createView inflates the layout once, wires
 * the clicks, reads the last stored location and pushes the selected city into HomePageUtil, which
 * loads each content section for that city id. notifyView then turns numeric actions from MainPage
 * into city switches, dialogs, message-badge updates or banner pause and resume. These actions
 * cover location results, network changes and city-picker results. The current city is kept in
 * step in three places: UserSession, mCurrentCity and the ConfigStore city entry. updateCity
 * compares against that entry so it does not reload the same city. The no-network dialog is
 * guarded by isNetworkDialogShowing, so it opens and closes once per change of connection state.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.lanvadex.android.tastyfood.R;
import com.mellerex.network.stat.NetStat;
import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CityActivity;
import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.NewsActivity;
import com.lanvadex.android.tastyfood.SearchEtActivity;

import java.lang.reflect.Field;

import logic.bean.CityBean;
import logic.bean.ClassifyBean;
import logic.bean.LocationBean;
import logic.bean.Obj;
import logic.bean.RecommendBean;
import logic.util.HomePageUtil;

import luki.x.util.NetStatusUtils;

import unnamed.CityListLoader;
import unnamed.CityProvider;
import unnamed.CityUpdateClickListener;
import unnamed.CacheKey;
import unnamed.ConfigStore;
import unnamed.DebugLog;
import unnamed.HomeStartThread;
import unnamed.LocationStore;
import unnamed.PageEnterParam;
import unnamed.PrefsUtil;
import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * 首页
 */
public class HomePage extends AbstractUIPage<BaseBusinessActivity> implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		MainPage.PageDataListener {

	private static final String TAG = "HomePage";
	/**
	 * Owner page: its lead pager and splash view gate the city prompts and startup, and its
	 * ToActivity handles grid and list item clicks.
	 */
	public MainPage mainPage;
	public static int MESSAGE_FOR_RESULT = 10000000;
	private GridView classifyGrid;
	private ListView recommendListView;
	private CheckedTextView ctvCity;
	private ImageView tvMessageCount;
	private HomePageUtil util;
	// 用来标识是否已经检查过升级
	public boolean hasCheckedUpdate = false;
	// 城市dao
	private CityProvider cityDao;
	// 配置dao
	private ConfigStore configDao;
	// 定位dao
	private LocationStore locationDao;
	// 弹出切换地址标识
	private boolean isShowedChangeCityDialog;
	// 最后一次定位的城市
	private LocationBean lastLocationBean;
	// 当前城市
	private CityBean mCurrentCity;
	// 无网络dialog
	private Dialog networkDialog;
	private View ll_home_city_layout;
	// 最后的定位
	public AMapLocation lastLocation;
	// 是否正在显示
	private boolean isNetworkDialogShowing;

	public HomePage(BaseBusinessActivity baseBusinessActivity,
			MainPage mainPage) {
		super(baseBusinessActivity);
		this.mainPage = mainPage;
		// HomePageUtil is built here, before findViews runs, because findViews hands it the list,
		// header and footer views.
		this.util = new HomePageUtil(this, mainPage);
		this.util.setActivity(baseBusinessActivity);
	}

	/**
	 * 用反射将dialog的mShowing设为true，使dialog可以被关闭
	 */
	private void closeNetDialog(DialogInterface dialog) {
		try {
			// The field is looked up on the dialog's superclass, so this works only when the
			// concrete dialog directly extends the class declaring mShowing. Any exception is
			// printed and swallowed, so the caller's dismiss still runs.
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化view
	 */
	private void findViews() {
		curMyView = this.bActivity.getLayoutInflater().inflate(
				R.layout.home, null);
		ll_home_city_layout = curMyView.findViewById(R.id.ll_home_city_layout);
		ctvCity = (CheckedTextView) curMyView.findViewById(R.id.home_city);
		tvMessageCount = (ImageView) curMyView
				.findViewById(R.id.home_message_count);
		recommendListView = (ListView) curMyView.findViewById(R.id.home_list);
		util.setRecommendList(recommendListView);
		View classifyHeader = bActivity.getLayoutInflater().inflate(
				R.layout.home_header, null);
		classifyGrid = (GridView) classifyHeader.findViewById(R.id.home_grid);
		View recommendListFooter = bActivity.getLayoutInflater().inflate(
				R.layout.home_footer, null);
		// util.init gets the header and footer before they are attached to the list. Both pull
		// actions are then switched off, which needs home_list to be an XListView for the casts to
		// hold.
		util.init(classifyHeader, recommendListFooter);
		recommendListView.addHeaderView(classifyHeader);
		recommendListView.addFooterView(recommendListFooter);
		((XListView) recommendListView).setPullLoadEnable(false);
		((XListView) recommendListView).setPullRefreshEnable(false);
	}

	/**
	 * 未配置城市时打开城市选择页
	 */
	public final void getAllCity() {
		// Returns at once whenever a city name is stored under CacheKey.city, so the picker is
		// forced only when none is stored.
		String config = ConfigStore.getInstance(bActivity).getValue(
				CacheKey.city);
		if (!Util.isEmpty(config)) {// 城市不为空
			return;
		}
		// While the lead pager is on screen the picker is not opened; instead a CityListLoader is
		// posted on the pager with a 3000 ms delay. With the pager gone and no network, nothing
		// happens.
		if (mainPage.vpLead.getVisibility() == View.GONE) {
			if (!NetStatusUtils.isNetworkConnected()) {
				return;
			}
			Intent intent = new Intent(bActivity, CityActivity.class);
			intent.putExtra("code", 108);
			bActivity
					.startActivityForResult(intent, 108);
		} else
			mainPage.vpLead.postDelayed(new CityListLoader(this), 3000L);
	}

	/**
	 * 初始化默认数据
	 */
	private void initDefaultData(long defaultCityId) {
		util.loadDefaultData(defaultCityId);
		// The network dialog exists only after this runs, so showNetWorkDialog depends on
		// createView having been called first.
		this.networkDialog = util.createNetworkDialog();
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		// The message icon's parent view takes the click, which is why onClick matches
		// home_message_parent and not home_message.
		ctvCity.setOnClickListener(this);
		((View) this.curMyView.findViewById(R.id.home_message).getParent())
				.setOnClickListener(this);
		this.curMyView.findViewById(R.id.home_search).setOnClickListener(
				this);
		this.curMyView.findViewById(R.id.home_city_img)
				.setOnClickListener(this);
		ll_home_city_layout.setOnClickListener(this);
		classifyGrid.setOnItemClickListener(this);
		recommendListView.setOnItemClickListener(this);
	}

	/**
	 * 是否显示引导页
	 */
	public final boolean showLead() {
		// Compares the stored versionCode (default 0) with the installed one and writes the newer
		// value back, so true comes once per new version. Example: stored 3, installed 4 stores 4
		// and returns true, and the next call returns false. Any error gives false.
		boolean isShow = false;
		try {
			PackageInfo packageInfo = bActivity.getPackageManager()
					.getPackageInfo(bActivity.getApplication().getPackageName(),
							0);
			int versionCode = PrefsUtil.getInt(bActivity, "versionCode", 0);
			if (versionCode < packageInfo.versionCode) {
				PrefsUtil.putInt(bActivity, "versionCode",
						packageInfo.versionCode);
				isShow = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isShow;
	}

	/**
	 * 更新当前地址信息
	 * 
	 * @param curCity
	 *            当前地址
	 */
	private void update(CityBean curCity) {
		// Session, field and stored name are set before the loads, so the next updateCity
		// comparison already sees this name. Every load below is keyed by the same cityId.
		UserSession.setSelectedCity(curCity);
		mCurrentCity = curCity;
		configDao.setValue(CacheKey.city, curCity.getCityName());
		DebugLog.info(TAG, "updateCity start! cityName="
				+ curCity.getCityName());
		util.reloadAll();
		util.loadProvinces();
		ctvCity.setText(curCity.getCityName());
		long cityId = curCity.getCityId();// 下载当前城市信息
		util.loadDistrict(curCity.getProvinceId(), cityId);
		util.loadBanner(cityId);
		util.loadClassify(cityId);
		util.loadRecommend(cityId);
		util.loadActivities(cityId);
		util.saveLocation(curCity.getProvinceId(), cityId, 0L);
		util.loadEatHot(cityId);
		util.loadIndex(cityId);
	}

	/**
	 * 更新城市地住
	 * 
	 * @param curCity
	 *            当前城市
	 */
	private void updateCity(CityBean curCity) {
		// Null and a name equal to the stored CacheKey.city value are ignored, so picking the same
		// city again triggers no reload.
		if (curCity == null
				|| StringUtils.equalsAny(curCity.getCityName(),
						new CharSequence[] { configDao
								.getValue(CacheKey.city) })) {
			return;
		}
		update(curCity);
	}

	/**
	 * 更新消息数
	 */
	private void updateMessageCount() {
		// A missing key defaults to 1, which hides the badge; any other stored value shows it.
		if (PrefsUtil.getInt(bActivity, "message_visiable", 1) == 1) {
			tvMessageCount.setVisibility(View.GONE);
		} else {
			tvMessageCount.setVisibility(View.VISIBLE);
		}
	}

	void clickCity() {
		// An empty label means no city has been shown yet, so it falls back to getAllCity.
		// Otherwise the picker opens with request code 101 when the session needs a refresh, else
		// 108; notifyView handles both codes the same way.
		if (TextUtils.isEmpty(ctvCity.getText())) {
			getAllCity();
		} else {
			int code;
			if (UserSession.isNeedRefresh()) {
				code = 101;
			} else {
				code = 108;
			}
			Intent intent = new Intent(bActivity, CityActivity.class);
			intent.putExtra("code", code);
			bActivity.startActivityForResult(intent, code);
		}
	}

	void clickMessage() {
		if (tvMessageCount.isShown()) {
			tvMessageCount.setVisibility(View.GONE);
		}
		// With no user, the login screen opens with request code 503; notifyView handles action
		// 503 by calling enterMessage.
		if (UserSession.getUser() == null) {
			Intent intent = new Intent(bActivity, LoginActivity.class);
			bActivity.startActivityForResult(intent, 503);
		} else {
			enterMessage();
		}
	}

	@Override
	public <E extends Activity> View createView(E activity, int level) {
		// Built once; later calls return the cached view without reloading.
		if (curMyView != null) {
			return curMyView;
		}
		findViews();
		setListeners();
		locationDao = LocationStore.getInstance(bActivity);
		configDao = ConfigStore.getInstance(bActivity);
		cityDao = CityProvider.getInstance(bActivity);
		lastLocationBean = locationDao.getLastLocation();
		if (lastLocationBean != null
				&& !TextUtils.isEmpty(lastLocationBean.getCity())) {
			ctvCity.setText(lastLocationBean.getCity());
		}
		// Without a stored location, the default data is loaded for city id 90.
		long cityId = lastLocationBean == null ? 90L
				: lastLocationBean.getCityId();
		initDefaultData(cityId);
		// update reads the city's name at once, so UserSession must already hold a selected city
		// here.
		update(UserSession.getSelectedCity());
		return curMyView;
	}

	/**
	 * 进入首页
	 */
	@Override
	public int enter(PageEnterParam<?> param) {
		DebugLog.debug("QY", "HomePage enter start!");
		updateMessageCount();
		// While the splash is visible, a HomeStartThread is posted 3000 ms later. Otherwise the
		// translucent status bar is turned on now, and leave turns it off again.
		if (this.mainPage.vSplash.getVisibility() == View.VISIBLE)
			new Handler().postDelayed(new HomeStartThread(this), 3000L);
		else
			bActivity.setTranslucentStatus(true);
		// Location is requested only while no refresh is pending; notifyView sets that flag on
		// action 100 and clears it on 107.
		if (UserSession.isNeedRefresh())
			return 0;
		bActivity.enableLocation(10000L, 1000.0F);
		return 0;
	}

	void enterMessage() {
		Intent intent = new Intent(bActivity, NewsActivity.class);
		int flag1 = 0;
		// flag is 0 when message_flag is 0; otherwise it is 1 only if broadcast_flag is 0.
		// Example: message_flag 1 and broadcast_flag 0 give 1, while missing keys default to -1
		// and give 0.
		if (PrefsUtil.getInt(bActivity, "broadcast_flag", -1) == 0) {
			flag1 = 1;
		}
		intent.putExtra("flag", PrefsUtil.getInt(bActivity, "message_flag", -1) != 0 ? flag1
				: 0);
		bActivity.startActivity(intent);
	}

	/**
	 * 城市名以“市”结尾时去掉该字，否则返回杭州
	 */
	String getCityName(String longCityName) {
		// Example: "南京市" gives "南京", and "上海" (no trailing 市) gives the default "杭州".
		String cityName = "杭州";
		if (!StringUtils.isEmpty(longCityName)) {
			char ac[] = longCityName.toCharArray();
			if (ac[ac.length - 1] == '\u5e02') {
				cityName = longCityName.substring(0, longCityName.length() - 1);
			}
		}
		return cityName;
	}

	void homeSearch() {
		Intent intent = new Intent(bActivity, SearchEtActivity.class);
		bActivity.startActivity(intent);
	}

	@Override
	public int leave(PageEnterParam<?> param) {
		bActivity.setTranslucentStatus(false);
		return super.leave(param);
	}

	/**
	 * 具体响应
	 */
	@Override
	public void notifyView(int action, Bundle data) {
		switch (action) {
		default:
			break;
		// 定位成功
		case 100:
			// After marking the session for refresh, a prompt is flagged only when the located
			// city differs from both the lastLocation pref and the current city. The located name
			// is stored after any change, so the same city does not prompt twice in a row.
			UserSession.setNeedRefresh(true);
			DebugLog.info(TAG, "定位成功!");
			lastLocation = (AMapLocation) data
					.getParcelable("location");
			util.setLocation(lastLocation);
			if (!StringUtils.equalsAny(
					lastLocation.getCity(),
					new CharSequence[] { PrefsUtil.getString(this.context,
							"lastLocation", "") })) {
				if (!StringUtils.equalsAny(lastLocation.getCity(),
						new CharSequence[] { mCurrentCity == null ? ""
								: mCurrentCity.getCityName() })) {
					isShowedChangeCityDialog = true;
					showChangeDialog();
				}
				PrefsUtil.putString(this.context, "lastLocation",
						lastLocation.getCity());
			}
			break;
		// 定位失败
		case 107:
			UserSession.setNeedRefresh(false);
			DebugLog.warn(TAG, "定位失败...");
			break;
		case 110:
		// Both actions defer to showNetWorkDialog, which checks the live connection to decide
		// whether to show or dismiss the dialog.
		case 111:
			showNetWorkDialog();
			break;
		case 101:
		// Re-reads the session city; updateCity ignores it when the name matches the stored one.
		case 108:
			updateCity(UserSession.getSelectedCity());
			break;
		case 503:// 显示消息
			enterMessage();
			break;
		case 109:// 更新消息数
			updateMessageCount();
			break;
		case 600:// 开始继续轮播图
			util.resumePager();
			break;
		case 601:// 暂停轮播图
			util.pausePager();
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_message_parent:
			clickMessage();
			NetStat.onEvent("0290020001", "首页消息", null);
			break;
		case R.id.home_search:
			homeSearch();
			break;
		case R.id.ll_home_city_layout:
		case R.id.home_city_img:
		case R.id.home_city:
			NetStat.onEvent("0290020001", "首页城市选择", null);
			clickCity();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int pos,
			long id) {
		// Items are cast by their source view: grid items to ClassifyBean and list items to
		// RecommendBean. A null item is skipped.
		if (adapterView == classifyGrid) {
			ClassifyBean bean = (ClassifyBean) adapterView.getAdapter()
					.getItem(pos);
			if (bean != null)
				this.mainPage.ToActivity(bean.getObj(), bean);
		} else if (adapterView == recommendListView) {
			RecommendBean bean = (RecommendBean) adapterView.getAdapter()
					.getItem(pos);
			if (bean != null)
				this.mainPage.ToActivity(bean.getObj(), bean);
		}
	}

	@Override
	public void setData(Obj obj) {
	}

	public void showChangeDialog() {
		// Runs only when a location change flagged the prompt and the lead pager is gone. The flag
		// is cleared first, so one flag yields one dialog.
		if (!isShowedChangeCityDialog
				|| this.mainPage.vpLead.getVisibility() != View.GONE)
			return;
		isShowedChangeCityDialog = false;
		// When the session still holds CityProvider.defaultCity (compared by reference), the
		// located city is applied without asking.
		if (UserSession.getSelectedCity() == CityProvider.defaultCity) {
			updateCity(lastLocation.getCity());
			return;
		}
		MessageAlertDialog
				.createNormalDialog(this.context)
				.setCancelText("继续浏览")
				.setOkayText("切换")
				.setMessage(
						"定位显示您在" + lastLocation.getCity() + "，是否切换...")
				.setOnOkClickListener(new CityUpdateClickListener(this))
				.show();
	}

	/**
	 * 无网络对话框
	 */
	public synchronized boolean showNetWorkDialog() {
		{
			// Connected with the dialog showing: clear the flag, dismiss, run CheckUpdate on the
			// first time only, return false. Disconnected with no dialog: show it and return true.
			// Every other case returns false; synchronized keeps the flag and dialog in step.
			if (NetStatusUtils.isNetworkConnected()) {
				if (isNetworkDialogShowing) {
					isNetworkDialogShowing = false;
					closeNetDialog(networkDialog);
					if (!hasCheckedUpdate) {
						hasCheckedUpdate = true;
						bActivity.CheckUpdate(null);
					}
					networkDialog.dismiss();
					return false;
				}
			} else {
				if (isNetworkDialogShowing)
					return false;
				isNetworkDialogShowing = true;
				networkDialog.show();
				return true;
			}
		}
		return false;
	}

	/**
	 * 更新地址为当前根据名字获取的城市
	 * 
	 * @param cityName
	 *            城市名称
	 */
	public void updateCity(String cityName) {
		// Names missing from the city store go to util.loadCity; known ones pass through the
		// duplicate check of updateCity(CityBean).
		CityBean bean = cityDao.getCityByName(cityName);
		if (bean == null) {
			util.loadCity(cityName);
		} else {
			updateCity(bean);
		}
	}

}
