/*
 * Base class for the business screens. On create it adds the activity to the static activityList,
 * builds a location fetcher and a loading dialog, and later wraps every content view in a vertical
 * LinearLayout under a zero-height placeholder before running XViewInject. onPause and onResume
 * report pages to MobclickAgent and NetStat. onActivityResult forwards results to the current page
 * as a Bundle. checkLogin either returns true or starts LoginActivity for a result.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.mellerex.network.stat.NetStat;
import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.CustomAlertDialog;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import luki.x.XViewInject;

import unnamed.BasePageActivity;
import unnamed.LocationFetcher;
import unnamed.LocationCallback;
import unnamed.AppConfig2;
import unnamed.FileUtils2;
import unnamed.DebugLog;
import unnamed.GpsConstants;
import unnamed.AppConstants;
import unnamed.UserSession;
import unnamed.LocationCallbackAdapter;
import unnamed.VersionCheckCallback;
import android.content.BroadcastReceiver;

/**
 * 表留级功能的Activity，需要用到GPS的界面都继承于此
 * 
 * @see BasePageActivity
 */
public abstract class BaseBusinessActivity extends BasePageActivity implements
		GpsConstants {
	// 为了注销其他activity
	public static ArrayList<Activity> activityList = new ArrayList<Activity>();
	/** 当前activity */
	public BaseBusinessActivity mActivity;
	/**
	 * Built in onCreate around loading_layout; showLoading and closeLoading show and hide it.
	 */
	private CustomAlertDialog loading;
	public Activity context;
	private LocationFetcher myLocation;
	public int statusBarHeight;
	public MessageAlertDialog alertDialog;// 提示框
	public LocationCallback mlocationListener;
	private View vTopEmpty;
	private TextView mLoadingTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		AppConfig2.init(this);
		// Each activity is added here and removed in onDestroy, so the list holds the activities
		// created and not yet destroyed; existMain scans it.
		activityList.add(this);
		System.out.println("activityList add:" + getClass().getSimpleName());
		context = this;
		// 初始化定位模块
		myLocation = new LocationFetcher(this, new LocationCallbackAdapter(
				this));
		View view = LayoutInflater.from(this)
				.inflate(R.layout.loading_layout, null);
		mLoadingTextView = (TextView) view.findViewById(R.id.tv_loading);
		loading = new CustomAlertDialog(context, view, Gravity.CENTER,
				R.style.loading_dialog);
	}

	/**
	 * 对系统返回按钮触摸事件
	 * */
	public void onBackPressed(View view) {
		this.onBackPressed();
	}

	/** 提示框 */
	public void showToast(String msg) {
		FileUtils2.showShortText(this, msg);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent and passing the view on sends every layout through
		// setContentView(View, LayoutParams), which adds the wrapper.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(view, params);
	}

	/** 禁用点击LOADING外关闭 */
	public void disableLoadingCanceledOnTouchOutside() {
		loading.setCancelable(false);
		loading.setCanceledOnTouchOutside(false);
	}

	/** 显示加载 */
	public void showLoading(String text) {
		// The text is set even when the dialog is already showing, so a second call relabels the
		// visible dialog rather than being ignored.
		mLoadingTextView.setText(text);
		if (loading == null || loading.isShowing())
			return;
		loading.show();
	}

	/** 显示加载 */
	public void showLoading() {
		showLoading("正在加载中...");
	}

	/** 关闭加载 */
	public void closeLoading() {
		if (loading == null || !loading.isShowing())
			return;
		loading.dismiss();
	}

	/**
	 * 开始定位
	 * 
	 * @param interval
	 *            定位时间间隔
	 * @param mintue
	 *            每多少分钟定位一次
	 */
	public void enableLocation(long interval, float mintue) {
		// This only starts the fetcher; results go to the LocationCallbackAdapter that was built
		// with this activity in onCreate.
		myLocation.startLocating(interval, mintue);
	}

	/**
	 * 开始定位
	 * 
	 * @param interval
	 *            定位时间间隔
	 * @param mintue
	 *            每多少分钟定位一次
	 * @param locationCallback
	 *            定位回调
	 */
	public void enableLocation(long interval, float mintue,
			LocationCallback locationCallback) {
		myLocation.startLocating(interval, mintue);
		mlocationListener = locationCallback;
	}

	/**
	 * 定位成功
	 * 
	 * @param aMapLocation
	 */
	public void locationFinish(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			Bundle b = aMapLocation.getExtras();
			String desc = "";
			if (null != b) {
				desc = b.getString("desc");
			}
			if (DebugLog.initDebugFlag(this)
					&& TextUtils.isEmpty(aMapLocation.getProvince())) {
				// 如果虚拟机无法获取地址，用杭州地址代替
				aMapLocation.setProvince("浙江省");
				aMapLocation.setCity("杭州市");
				aMapLocation.setDistrict("西湖区");
				aMapLocation.setCityCode("0571");
			}
			DebugLog.debug(
					"QY",
					"定位成功。" + "城市：" + aMapLocation.getCity() + "\n城市:"
							+ aMapLocation.getCity() + "\n城市编码："
							+ aMapLocation.getCityCode() + "\n所属区（县）名称："
							+ aMapLocation.getDistrict() + "\n省份："
							+ aMapLocation.getProvince() + "\n描述：" + desc
							+ "\n当前纬度：" + aMapLocation.getLatitude() + "\n当前经度："
							+ aMapLocation.getLongitude() + "\n精度："
							+ aMapLocation.getAccuracy() + "米");
			// Locating stops after the first non-null fix, so one enableLocation call logs a
			// single location. A null location leaves the fetcher running.
			myLocation.stopLocating();
		}
	}

	public void locationFail() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(context);
		String pageName = this.getClass().getSimpleName();
		// When a page object is current, the stats use its class name instead of the activity's.
		if (curPage != null) {
			pageName = curPage.getClass().getSimpleName();
		}
		NetStat.onPausePage(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(context);
		NetStat.onResumePage();
	}

	@Override
	protected void onDestroy() {
		// Removing the activity here keeps activityList limited to activities that have not been
		// destroyed.
		activityList.remove(this);
		super.onDestroy();
	}

	public void sendBroadcast(Context context, Intent intent) {
		context.sendBroadcast(intent);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		// requestCode, resultCode and the Intent (under "data") are passed to the current page
		// with code 102. Without a current page the result is dropped.
		if (curPage != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("requestCode", requestCode);
			bundle.putInt("resultCode", resultCode);
			bundle.putParcelable("data", data);
			curPage.notifyView(102, bundle);

		}
	}

	public void CheckUpdate(final TextView versionTv) {
		ActionHelper.taskCheckUpdate(context, AppConstants.selectedIndex,
				new VersionCheckCallback(this, versionTv));
	}

	/**
	 * 检查是否已登录，未登录则跳转登录页
	 */
	public boolean checkLogin() {
		// The one-argument form starts the login screen with request code 32768.
		return checkLogin(32768);
	}

	public Handler getUIHandler() {
		return null;
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// A view that already has a parent is detached first, because a view can be added to only
		// one parent.
		if (view.getParent() != null) {
			ViewGroup group = (ViewGroup) view.getParent();
			group.removeView(view);
		}
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// 添加占位的透明View
		vTopEmpty = new View(this);
		// With a height of 0 the placeholder takes no space unless its layout params are changed
		// later.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		vTopEmpty.setLayoutParams(layoutParams);
		linearLayout.addView(vTopEmpty);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.addView(view);
		super.setContentView(linearLayout, params);
		// View injection runs after the wrapper is attached, so views are looked up in the final
		// hierarchy.
		XViewInject.initViewInject(this);
	}

	@TargetApi(19)
	public void setTranslucentStatus(boolean on) {
	}

	/**
	 * 已登录返回true，否则以给定请求码跳转登录页并返回false
	 */
	public boolean checkLogin(final int RequestCode) {
		if (UserSession.isLogin()) {
			return true;
		} else {
			Intent intent = new Intent(context, LoginActivity.class);
			// The caller receives false at once; the login outcome arrives later through
			// onActivityResult with the given request code.
			startActivityForResult(intent, RequestCode);
			return false;
		}
	}

	// 是否存在首页
	public boolean existMain() {
		// The loop returns on the first MainActivity it finds and prints each activity it checks
		// to stdout.
		for (Activity o : activityList) {
			System.out.println("当前activity:" + o.getClass().getSimpleName());
			if (o instanceof MainActivity) {
				System.out.println("MainActivity 已存在");
				return true;
			}
		}
		System.out.println("MainActivity 不存在");
		return false;
	}

	/**
	 * Holds the action strings for the registration, login and bind broadcasts, plus the callback
	 * a screen implements to handle them.
	 */
	public interface ReceiveBroadCastFace {
	    public abstract void onReceive(Context context, Intent intent);
	    public final static String action_reg = "com.lanvadex.android.tastyfood.ReceiveBroadCast.reg";
	    public final static String action_login = "com.lanvadex.android.tastyfood.ReceiveBroadCast.login";
	    public final static String action_bind = "com.lanvadex.android.tastyfood.ReceiveBroadCast.bind";
	}

	public static class ReceiveBroadCast extends BroadcastReceiver {
	    final BaseBusinessActivity activity;
	    final BaseBusinessActivity.ReceiveBroadCastFace receiveBroadCastFace;

	    public ReceiveBroadCast(BaseBusinessActivity activity,
	            BaseBusinessActivity.ReceiveBroadCastFace face) {
	        this.activity = activity;
	        this.receiveBroadCastFace = face;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        // Each broadcast is passed to the face given to the constructor, if there is one; the
	        // stored activity is not used here.
	        if (receiveBroadCastFace != null)
	            receiveBroadCastFace.onReceive(context, intent);
	    }
	}
}
