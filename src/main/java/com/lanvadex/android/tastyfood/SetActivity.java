/*
 * Settings screen that links to the message and image switch screens, clears the cache, checks for
 * updates and opens the about page. onCreate binds the views, shows or hides the new-version
 * marker from a stored value, then registers this activity as the click listener. Clearing the
 * cache is split in two steps: the click opens a progress dialog and posts message 0 to SetHandler
 * after 100 ms, and cacheClick deletes the files and dismisses that same dialog, so it relies on
 * the click having set dialog first.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvadex.andriud.ui.customview.ProgressAlertDialog;

import java.io.IOException;

import luki.x.util.NetStatusUtils;

import unnamed.AppConfig2;
import unnamed.FileUtils;
import unnamed.ConfigStore;
import unnamed.SetHandler;
import unnamed.CacheKey;
import unnamed.UiUtils;
import unnamed.FileUtils2;

/**
 * 
 * 类介绍：设置页
 */
public class SetActivity extends BaseBusinessActivity implements
		View.OnClickListener {

	/**
	 * Computed once when the class loads, from the external storage root plus the cache directory
	 * name.
	 */
	private static final String CACHEPATH = Environment
			.getExternalStorageDirectory().getPath()
			+ "/" + AppConfig2.CACHE_DIR_NAME;
	private TextView msg_view;// 消息提醒
	private TextView img_view;// 图片设置
	private TextView checkupdate_view;// 检查更新
	private TextView about_view;// 关于
	private RelativeLayout cacheLayout;// 清除缓存布局
	private ProgressDialog dialog;
	private TextView tvNew;
	private TextView tvCacheSize;// 显示缓存大小
	@SuppressLint("HandlerLeak")
	private Handler handler = new SetHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		initData();
		setListener();
	}

	/**
	 * 
	 * 设置数据
	 */
	private void initData() {
		String str = ConfigStore.getInstance(context).getValue(
				CacheKey.checkVersion);
		// Only a non-blank, all-digit stored value is parsed: "0" hides the marker and any other
		// number, such as "3", shows it; otherwise the layout's visibility is kept.
		if (FileUtils2.isNotBlank(str) && FileUtils2.isAllDigits(str)) {
			int versionId = Integer.parseInt(str);
			switch (versionId) {
			case 0:
				tvNew.setVisibility(View.GONE);
				break;
			default:
				tvNew.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * 
	 * 事件监听
	 */
	private void setListener() {
		msg_view.setOnClickListener(this);
		img_view.setOnClickListener(this);
		cacheLayout.setOnClickListener(this);
		checkupdate_view.setOnClickListener(this);
		about_view.setOnClickListener(this);
	}

	/**
	 * 
	 * 初始化布局组件
	 */
	private void findViews() {
		this.setContentView(R.layout.set_activity);
		tvNew = (TextView) findViewById(R.id.tv_new);
		msg_view = (TextView) findViewById(R.id.msg_view);
		img_view = (TextView) findViewById(R.id.img_view);
		tvCacheSize = (TextView) findViewById(R.id.cache_size);
		checkupdate_view = (TextView) findViewById(R.id.checkupdate_view);
		about_view = (TextView) findViewById(R.id.about_view);
		cacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);
	}

	@Override
	public Handler getUIHandler() {
		return this.handler;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			break;
		case R.id.msg_view:
			msgClick();
			break;
		case R.id.img_view:
			imgClick();
			break;
		case R.id.rl_clear_cache:
			// The progress dialog is stored in a field so cacheClick can dismiss it later.
			dialog = ProgressAlertDialog.getProgressDialog(context, "正在清除...",
					false, false);
			// The 100 ms delay gives the dialog time to appear before the deletion work starts.
			handler.sendEmptyMessageDelayed(0, 100);
			break;
		case R.id.checkupdate_view:
			// The update check runs only with a network connection; otherwise a toast reports that
			// there is none.
			if (NetStatusUtils.isNetworkConnected()) {
				checkupdateClick();
			} else {
				FileUtils2.showToast(context, "当前无网络");
			}
			break;
		case R.id.about_view:
			aboutClick();
			break;
		}

	}

	/**
	 * 
	 * 消息设置
	 */
	private void msgClick() {
		Intent intent = new Intent(this, SetSwitchActivity.class);
		// SetSwitchActivity reads flag 401 as the message switch and 402 as the image switch.
		intent.putExtra("flag", 401);
		startActivity(intent);
	}

	/**
	 * 
	 * 图片设置
	 */
	private void imgClick() {
		Intent intent = new Intent(this, SetSwitchActivity.class);
		intent.putExtra("flag", 402);
		startActivity(intent);
	}

	/**
	 * 
	 * 清除缓存
	 */
	public final void cacheClick() {
		try {
			// An IOException is printed, and the dialog is then dismissed and the success toast
			// shown in either case.
			FileUtils.deleteFiles(CACHEPATH, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
		FileUtils2.showToast(context, "清除成功");
	}

	/**
	 * 
	 * 检查更新
	 */
	private void checkupdateClick() {
		UiUtils.showToast(context, "正在获取新版本");
		// The inherited CheckUpdate is given the new-version marker view.
		CheckUpdate(tvNew);
	}

	/**
	 * 
	 * 关于我们
	 */
	private void aboutClick() {
		startActivity(new Intent(this, AboutActivity.class));
	}

}
