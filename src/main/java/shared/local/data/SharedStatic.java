package shared.local.data;

import com.amap.api.location.AMapLocation;
import com.lanvadex.andriud.ui.page.MainPage;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessAreaBean;
import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.SearchBean;
import logic.bean.UserBean;

import unnamed.UserSession;

/**
 * 静态变量管理. The user, location, city, search choices and main page are the ones UserSession
 * holds; the GPS, image and install flags live here.
 */
public class SharedStatic {
	private static boolean isGPS = false; // 是否经过GPS定位过

	private static boolean isLastGpsSuccess = false; // 上次定位是否成功

	private static List<SearchBean> historyList = new ArrayList<SearchBean>(); // 历史记录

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
		UserSession.setUser(usr);
	}

	/**
	 * 获得用户登录状态
	 */
	public static boolean isLogin() {
		return UserSession.isLogin();
	}

	/**
	 * 用户ID，未登录时为-1
	 */
	public static long getCustId() {
		return UserSession.getCustId();
	}

	/**
	 * 用户帐号
	 */
	public static String getAccount() {
		return UserSession.getAccount();
	}

	/**
	 * 用户key
	 */
	public static String getKey() {
		// Without a user this opens the login screen and then throws, so callers must check
		// isLogin() first or catch the exception.
		return UserSession.getKey();
	}

	/**
	 * 获得静态变量中的user字段
	 */
	public static UserBean getUser() {
		return UserSession.getUser();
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
		UserSession.clearUser();
	}

	/**
	 * 获得定位信息
	 */
	public static AMapLocation getLocation() {
		return UserSession.getLastLocation();
	}

	/**
	 * 获得定位描述
	 */
	public static String getAddressDesc() {
		return UserSession.getAddressDesc();
	}

	/**
	 * 设置当前位置信息
	 */
	public static void setLocation(AMapLocation location) {
		UserSession.updateLocation(location);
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
		// Any call, with true or false, also marks locating as finished.
		gpsing=false;
	}

	/**
	 * 获取当前城市
	 */
	public static CityBean getUserCity() {
		return UserSession.getSelectedCity();
	}

	/**
	 * 设置当前城市
	 */
	public static void setUserCity(CityBean userCity) {
		UserSession.setSelectedCity(userCity);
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
		return UserSession.getBusinessArea();
	}

	/**
	 * 设置高级搜索区域
	 */
	public static void setHighSearchArea(BusinessAreaBean highSearchArea) {
		UserSession.setBusinessArea(highSearchArea);
	}

	/**
	 * 获得高级搜索类型
	 */
	public static BusinessTypeBean getHighSearchClassify() {
		return UserSession.getBusinessType();
	}

	/**
	 * 设置高级搜索类型
	 */
	public static void setHighSearchClassify(BusinessTypeBean highSearchClassify) {
		UserSession.setBusinessType(highSearchClassify);
	}

	/**
	 * 设置主控制器
	 */
	public static void setMainPage(MainPage mpage) {
		UserSession.setMainPage(mpage);
	}

	/**
	 * 获得主界面
	 */
	public static MainPage getMainPage() {
		return UserSession.getMainPage();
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
		return UserSession.isCityMatched();
	}

	public static String getInstallTime() {
		return installTime;
	}

	public static void setInstallTime(String installTime) {
		SharedStatic.installTime = installTime;
	}

}
