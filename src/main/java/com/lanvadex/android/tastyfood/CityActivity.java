/*
 * Shows a searchable, letter-indexed city list with two tabs: cities of the current province, and
 * all other cities headed by hot cities. Cities come from the local CityProvider; when it is empty
 * they are fetched with getAllCity and its callback carries on. fillData picks the tab from the
 * GPS state, ctvChange switches tabs, and setData rebuilds the flat data list of real cities plus
 * header and status rows before the adapter refreshes. The GPS broadcast receiver is registered
 * only while the activity is resumed.
 */
package com.lanvadex.android.tastyfood;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.indexlistview.IndexableListView;

import java.util.ArrayList;
import java.util.List;

import logic.bean.CityBean;
import logic.bean.LocationBean;

import luki.x.util.NetStatusUtils;

import unnamed.CityClickListener;
import unnamed.CityGpsReceiver;
import unnamed.CityHotListCallback;
import unnamed.CityItemClickListener;
import unnamed.CityListAdapter;
import unnamed.CityListLoadCallback;
import unnamed.CityProvider;
import unnamed.CitySearchWatcher;
import unnamed.FileUtils2;
import unnamed.LocationStore;
import unnamed.ProvinceStore;
import unnamed.RetryCallback;
import unnamed.UserSession;

public class CityActivity extends BaseBusinessActivity {
	public List<CityBean> allList;// 业务平台全部城市信息
	public List<CityBean> searchList = new ArrayList<CityBean>();// 搜索结果列表
	public CityProvider cityDao;// 城市数据库访问对象
	public ProvinceStore provinceDao;// 省数据库访问对象
	/**
	 * True shows the current-province tab and false the other-provinces tab; setData reads it to
	 * decide which rows to build.
	 */
	public boolean currProvince = true;// 当前tab是否为本省
	public EditText etSearch;// 搜索
	public View vSearchEmpty;// 搜索结果为空的提示
	public List<CityBean> emptyList;// 空显示
	public static String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private IndexableListView lvList;// 列表控件
	private CityListAdapter adapter = new CityListAdapter(this);// 列表适配器
	private View vTitleBack;// 头部返回控件
	public List<CityBean> hotList = new ArrayList<CityBean>();;// 热门城市列表
	private List<CityBean> currList;// 当前城市地域列表
	public List<CityBean> data = new ArrayList<CityBean>();// 列表显示数据
	public CheckedTextView ctvProvince;// 本省tab控件
	public CheckedTextView ctvOutProvince;// 外省tab控件
	private CityBean currCity;// 当前定位城市
	private LocationBean currLocation;// 最近一次的定位信息
	private LocationStore locationDao;// 最近一次定位信息存取
	/**
	 * Taken from the code extra, -1 when absent.
	 */
	public int currCode;// 选择城市跳转页面传过来的code
	public boolean isSearch = false;

	/**
	 * Shows the loading view, then creates the callback once and reuses it on later calls. The
	 * request passes 0, empty strings and null as its other arguments.
	 */
	public final void getAllCity() {
		showLoading("正在加载城市数据中,请稍后...");
		if (getCityListener == null) {
			getCityListener = new CityListLoadCallback(this);
		}

		ActionHelper.taskGetCity(context, 0, "", null, "", "", "", "",
				getCityListener);
	}

	private RetryCallback<List<CityBean>> getCityListener;// 获取城市列表网络数据监听

	/**
	 * Returns true when the hot list is empty and a hot-city request for the selected city's
	 * province has just started. Returns false when hot cities are already loaded.
	 */
	private boolean hasGetHotCityList() {
		if (hotList.isEmpty()) {
			ActionHelper.taskHotCity(this, UserSession.getSelectedCity()
					.getProvinceId(), new CityHotListCallback(this));
			return true;
		} else {
			return false;
		}
	}

	private void findViews() {
		setContentView(R.layout.activity_city);
		vTitleBack = findViewById(R.id.city_title_back);
		etSearch = (EditText) findViewById(R.id.et_search);
		vSearchEmpty = (View) findViewById(R.id.v_search_empty);
		lvList = (IndexableListView) findViewById(R.id.lv_city);

		ctvProvince = (CheckedTextView) findViewById(R.id.ctv_province);
		ctvOutProvince = (CheckedTextView) findViewById(R.id.ctv_out_province);
	}

	private BroadcastReceiver receiver = new CityGpsReceiver(this);

	/**
	 * Unregisters the receiver registered in onResume, so each registration is paired with one
	 * removal.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(receiver);
	};

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("com.lanvadex.android.tastyfood.gps");
		registerReceiver(receiver, filter);
	};

	/**
	 * With no stored cities it fetches them when online, or closes the screen with a toast when
	 * offline. Otherwise it builds emptyList, a single placeholder row with id -1, before filling
	 * the list.
	 */
	public final void initData() {
		allList = cityDao.getCitiesByProvince(null);
		if (allList == null || allList.isEmpty()) {
			if (NetStatusUtils.isNetworkConnected()) {
				getAllCity();
			} else {
				finish();
				FileUtils2.showShortText(context, "请检查网络后重试");
			}
		} else {
			emptyList = new ArrayList<CityBean>();
			emptyList.add(new CityBean(-1L, 0, "没有找到符合条件的结果",
					"", "", "", "", "", "", false));
			fillData();
		}

	}

	/**
	 * Choosing the other-provinces tab before any cities are stored starts a fetch and leaves the
	 * checked state unchanged. On the other-provinces tab with no hot cities yet, setData is
	 * skipped and only the hot-city request starts; the adapter is still reset to the current
	 * data.
	 */
	public final void ctvChange(boolean province) {
		currProvince = province;
		if (!currProvince && (allList == null || allList.isEmpty())) {
			getAllCity();
		} else {
			ctvProvince.setChecked(currProvince);
			ctvOutProvince.setChecked(!currProvince);
			if (currProvince) {
				// The province tab lists currList only when UserSession.isLastGpsSuccess();
				// otherwise it gets null.
				setData(UserSession.isLastGpsSuccess() ? currList : null, null);
			} else {
				if (!hasGetHotCityList()) {
					setData(allList, hotList);
				}
			}
			setAdapter(true, data);
		}

	}

	/**
	 * When GPS succeeded, the current city is matched by the last location's city name and city
	 * code, falling back to the selected city. Its province's cities become currList, and the view
	 * still opens on the other-provinces tab.
	 */
	public final void fillData() {
		// When isLastGpsSuccess() is false, both tabs are disabled and the other-province view is
		// forced.
		if (!UserSession.isLastGpsSuccess()) {// 处于登出状态，没定位
			currProvince = false;
			ctvChange(currProvince);
			ctvProvince.setEnabled(false);
			ctvOutProvince.setEnabled(false);
		} else {
			ctvProvince.setEnabled(true);
			ctvOutProvince.setEnabled(true);
			currLocation = locationDao.getLastLocation();
			if (currLocation != null) {
				currCity = cityDao.getCityByNameAndArea(currLocation.getCity(),
						currLocation.getCityCode());
				if (currCity == null) {
					currCity = UserSession.getSelectedCity();
				}
				currList = cityDao.getCitiesByProvince(Long.valueOf(currCity
						.getProvinceId()));
				currProvince = false;
				ctvChange(currProvince);
			}
		}
	}

	public final void setAdapter(boolean showDivide, List<CityBean> list) {
		// 设置是否显示分割线(区分下标和列表内容)
		if (showDivide) {
			lvList.setDivider(getResources().getDrawable(R.drawable.line_divide));
			lvList.setDividerHeight(1);
		} else {
			lvList.setDivider(null);
		}
		adapter.setCities(list);
	}

	/**
	 * Clears and rebuilds data; the parameters shadow the fields of the same name. Header rows use
	 * id -1 and status rows id -2, and all are marked not indexable. For example, the
	 * other-provinces tab with a known current city, 3 hot cities and 300 cities gives header,
	 * current city, hot header, 3 hot cities, 全部 header and 300 cities: 307 rows.
	 */
	public final void setData(List<CityBean> allList, List<CityBean> hotList) {
		data.clear();
		if (currProvince) {
			data.add(new CityBean(-1L, 0, "定位城市", "", "", "", "", "", "",
					false).setIndexble(false));

			if (currCity == null) {
				data.add(new CityBean(-2L, 0, "定位失败，请手动选择所在城市",
						"", "", "AA", "", "", "", false).setIndexble(false));
			} else {
				data.add(currCity.setIndexble(false));
				// 添加一个全部
				data.add(new CityBean(-1L, 0, "全部", "", "", "", "", "", "",
						false).setIndexble(false));
				data.addAll(allList);
			}
		} else {
			data.add(new CityBean(-1L, 0, "定位城市", "", "", "", "", "", "",
					false).setIndexble(false));
			if (currCity == null) {
				// While showBanner is set, the status row says locating is in progress; otherwise
				// it asks for a manual choice.
				if (UserSession.showBanner) {
					data.add(new CityBean(-2L, 0, "正在定位中...", "", "",
							"AA", "", "", "", false).setIndexble(false));

				} else {
					data.add(new CityBean(-2L, 0,
							"定位失败，请手动选择所在城市", "", "", "AA", "", "", "",
							false).setIndexble(false));
				}
			} else {
				data.add(currCity.setIndexble(false));
			}

			if (hotList != null && !hotList.isEmpty() && hotList.size() > 0) {
				data.add(new CityBean(-1L, 0, "热门城市", "", "", "", "", "", "",
						false).setIndexble(false));// 标题
				for (CityBean city : hotList) {
					city.setIndexble(false);
				}
				data.addAll(hotList);
			}

			if (allList != null && !allList.isEmpty() && allList.size() > 0) {
				data.add(new CityBean(-1L, 0, "全部", "", "", "", "", "", "",
						false).setIndexble(false));// 标题
				data.addAll(allList);
			}
		}

		adapter.notifyDataSetChanged();

	}

	private void setListeners() {
		final CityClickListener clickListener = new CityClickListener(this);
		vTitleBack.setOnClickListener(clickListener);
		etSearch.addTextChangedListener(new CitySearchWatcher(this));
		ctvProvince.setOnClickListener(clickListener);
		ctvOutProvince.setOnClickListener(clickListener);
		lvList.setOnItemClickListener(new CityItemClickListener(this));
	}

	/**
	 * Always reports RESULT_OK to the caller, whether or not a city was chosen.
	 */
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currCode = getIntent().getIntExtra("code", -1);
		findViews();
		setListeners();

		// The stores must exist before initData, which reads cityDao and, through fillData,
		// locationDao.
		cityDao = CityProvider.getInstance(this);
		locationDao = LocationStore.getInstance(this);
		provinceDao = ProvinceStore.getInstance(this);
		initData();
		setAdapter(true, data);
		lvList.setAdapter(adapter);
		lvList.setFastScrollEnabled(true);
	}
}
