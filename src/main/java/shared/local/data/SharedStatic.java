/*
 * Holds process-wide session state in static fields: the logged-in user, the current location and
 * its short description, the city choice, advanced-search picks, the main page and a few flags.
 * Location data enters through setLocation, which caches the fix in memory and also persists it
 * through LocationStore. After a restart, getLocation and the initial desc fall back to that
 * persisted record. Several fields are set when the class first loads, from FoodApp.sContext, so
 * that context must exist before any member is touched. No access is synchronized.
 */
package shared.local.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessAreaBean;
import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.LocationBean;
import logic.bean.SearchBean;
import logic.bean.UserBean;

import unnamed.CityProvider;
import unnamed.LocationStore;

/**
 * 静态变量管理
 */
public class SharedStatic {
	// 登录用户
	private static UserBean user = null;

	/**
	 * The persisted last-location store; getLocation, setLocation and the initial desc all go
	 * through it.
	 */
	private static final LocationStore INSTANCE = LocationStore.getInstance(FoodApp.sContext);

	private static AMapLocation location; // 当前位置

	/**
	 * Starts from the persisted description, so getAddressDesc has a value before any new fix
	 * arrives; with no stored record it is an empty string.
	 */
	private static String desc = INSTANCE.getLastLocation() == null ? "" : INSTANCE.getLastLocation().getDesc(); // 当前位置描述

	private static boolean isGPS = false; // 是否经过GPS定位过

	private static boolean isLastGpsSuccess = false; // 上次定位是否成功

	/**
	 * getHistoryList hands out this same list object, so edits made by any caller are seen by all
	 * others.
	 */
	private static List<SearchBean> historyList = new ArrayList<SearchBean>(); // 历史记录

	/**
	 * Read once at class load; getUserCity returns it until setUserCity supplies a non-null
	 * choice.
	 */
	private static CityBean defCityBean = CityProvider.getInstance(FoodApp.sContext).getCurrentCity(); // 用户当前城市(默认)

	private static CityBean userCity; // 用户当前城市(点击选择的城市)

	private static BusinessTypeBean highSearchClassify; // 高级搜索选中类型

	private static BusinessAreaBean highSearchArea;// 高级搜索选中的区域

	private static MainPage page;// 主界面

	private static boolean isImageSwitch;// 图片显示开关

	private static String installTime;// 安装时间
	
	/**
	 * 引导界面标示
	 */
	public static boolean showLead=true;

	/**
	 * 定位状态 true正在定位，false 定位结束
	 */
	public static boolean gpsing=true;

	

	/**
	 * 设置用户
	 */
	public static void setUser(UserBean usr) {
		user = usr;
	}

	/**
	 * 获得用户登录状态
	 */
	public static boolean isLogin() {
		// A user whose id is zero or negative still counts as logged out, which matches the -1
		// that getCustId returns when no user is set.
		if (user == null || user.getCustId() <= 0)
			return false;
		return true;
	}

	/**
	 * 用户ID，未登录时为-1
	 */
	public static long getCustId() {
		return user != null ? user.getCustId() : -1;
	}

	/**
	 * 用户帐号
	 */
	public static String getAccount() {
		return user != null ? user.getAccount() : null;
	}

	/**
	 * 用户key
	 */
	public static String getKey() {
		// With no user this opens the login screen and then aborts the call, so callers must check
		// isLogin first or catch the exception. NEW_TASK is required because the activity is
		// started from the application context rather than from an Activity.
		if (user == null) {
			// 用户登录
			FoodApp.sContext.startActivity(new Intent(FoodApp.sContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK));
			throw new IllegalArgumentException("没有登录");
		}
		return user.getKey();
	}

	/**
	 * 获得静态变量中的user字段
	 */
	public static UserBean getUser() {
		return user;
	}

	/**
	 * 上次定位是否成功
	 */
	public static boolean isLastGpsSuccess() {
		return isLastGpsSuccess;
	}

	/**
	 * 设置上次定位是否成功
	 */
	public static void setLastGpsSuccess(boolean last) {
		isLastGpsSuccess = last;
	}

	/**
	 * 删除用户
	 */
	public static void clear() {
		// Only the user is dropped; location, city and search state survive a logout.
		if (null != user)
			user = null;
	}

	/**
	 * 获得定位信息
	 */
	public static AMapLocation getLocation() {
		// Lazily restores the fix from the persisted record, so callers still get the last known
		// position after a restart; it stays null if nothing was ever saved.
		if (location == null) {
			LocationBean lastLocation = INSTANCE.getLastLocation();
			if (lastLocation != null)
				location = lastLocation.toAMapLocation();
		}
		return location;
	}

	/**
	 * 获得定位描述
	 */
	public static String getAddressDesc() {
		// When there is no in-memory fix or no desc extra, the cached desc is returned unchanged:
		// either the persisted value or the last one computed here.
		if (location != null && location.getExtras() != null) {
			String address = location.getExtras().getString("desc");
			if (!TextUtils.isEmpty(address)) {
				// Splits on single spaces and joins the last two parts with no space between them,
				// so "P C D Road" gives "DRoad"; a string with no space is used whole.
				String[] locations = address.split("[ ]");
				if (locations.length > 1) {
					desc = locations[locations.length - 2] + locations[locations.length - 1];
				} else {
					desc = address;
				}
			}
		}
		return desc;
	}

	/**
	 * 设置当前位置信息
	 */
	public static void setLocation(AMapLocation location) {
		// A null fix is ignored, leaving both the cache and the stored record as they were.
		if (null != location) {
			// The previous record supplies the city, district and province ids, which are not
			// taken from the new fix; with no previous record, a fresh LocationBean's values are
			// used.
			LocationBean lastLocation = INSTANCE.getLastLocation();
			if (lastLocation == null)
				lastLocation = new LocationBean();

			Bundle locBundle = location.getExtras();
			String desc = null;
			if (locBundle != null) {
				desc = locBundle.getString("desc");
				// An empty description is stored as null, while an empty POI id below is stored as
				// an empty string.
				if (TextUtils.isEmpty(desc))
					desc = null;
			}
			INSTANCE.saveLastLocation(new LocationBean(location.getCity(), location.getCityCode(), lastLocation.getCityId(), location.getDistrict(), lastLocation
					.getDistrictId(), location.getProvince(), lastLocation.getProvinceId(), location.getLatitude(), location.getLongitude(), (double) location.getAccuracy(), desc,
					location.getTime(), location.getProvider(), TextUtils.isEmpty(location.getPoiId()) ? "" : location.getPoiId(), location.getAdCode(), location.getAltitude(),
					(double) location.getBearing()));
			SharedStatic.location = location;
		}
	}

	/**
	 * 是否经过GPS定位过
	 */
	public static boolean isGPS() {
		return isGPS;
	}

	/**
	 * 定位是否经过GPS定位过
	 */
	public static void setGPS(boolean isGPS) {
		SharedStatic.isGPS = isGPS;
		// Recording a GPS result also marks locating as finished.
		gpsing=false;
	}

	/**
	 * 获取当前城市
	 */
	public static CityBean getUserCity() {
		return userCity == null ? defCityBean : userCity;
	}

	/**
	 * 设置当前城市
	 */
	public static void setUserCity(CityBean userCity) {
		SharedStatic.userCity = userCity;
	}

	/**
	 * 获取历史记录
	 */
	public static List<SearchBean> getHistoryList() {
		return historyList;
	}

	/**
	 * 设置历史纪录列表
	 */
	public static void setHistoryList(List<SearchBean> historyList) {
		SharedStatic.historyList = historyList;
	}

	/**
	 * 获得高级搜索区域
	 */
	public static BusinessAreaBean getHighSearchArea() {
		return highSearchArea;
	}

	/**
	 * 设置高级搜索区域
	 */
	public static void setHighSearchArea(BusinessAreaBean highSearchArea) {
		SharedStatic.highSearchArea = highSearchArea;
	}

	/**
	 * 获得高级搜索类型
	 */
	public static BusinessTypeBean getHighSearchClassify() {
		return highSearchClassify;
	}

	/**
	 * 设置高级搜索类型
	 */
	public static void setHighSearchClassify(BusinessTypeBean highSearchClassify) {
		SharedStatic.highSearchClassify = highSearchClassify;
	}

	/**
	 * 设置主控制器
	 */
	public static void setMainPage(MainPage mpage) {
		// Null is ignored, so this setter cannot clear the stored page.
		if (null != mpage)
			page = mpage;
	}

	/**
	 * 获得主界面
	 */
	public static MainPage getMainPage() {
		return page;
	}

	/**
	 * 获得图片显示开关
	 */
	public static boolean isImageSwitch() {
		return isImageSwitch;
	}

	/**
	 * 设置图片显示开关
	 */
	public static void setImageSwitch(boolean isImageSwitch) {
		SharedStatic.isImageSwitch = isImageSwitch;
	}

	/**
	 * 当前位置是否为当前城市
	 */
	public static boolean isCurrentCity(){
		try {
			// Any failure, such as no city, no city name or no location yet, lands in the catch
			// and yields false; otherwise the names must match exactly.
			return getUserCity().getCityName().equals(getLocation().getCity());
		} catch (Exception e) {}
		return false;
	}

	public static String getInstallTime() {
		return installTime;
	}

	public static void setInstallTime(String installTime) {
		SharedStatic.installTime = installTime;
	}

}
