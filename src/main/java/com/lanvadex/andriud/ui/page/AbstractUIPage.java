/*
 * Base for the pages shown inside a BaseBusinessActivity. It keeps the hosting activity, which
 * also serves as the Context, and the page's root view, and gives no-op defaults for the
 * PageEnterParam callbacks so a subclass overrides only what it needs. The final initData and
 * refresh methods turn a null Bundle into an empty one before calling their hooks, and notifyView
 * unpacks the bundle sent with code 102 into onActivityResult.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;

import unnamed.PageEnterParam;
import unnamed.GpsConstants;
import unnamed.PageSource;

public abstract class AbstractUIPage<T extends BaseBusinessActivity> implements
		PageEnterParam<Activity>, GpsConstants {

	public Context context;
	public View curMyView;
	public T bActivity;
	/**
	 * 该页面的父页面.
	 */
	protected AbstractUIPage<? extends BaseBusinessActivity> mParent;

	public AbstractUIPage(T activity) {
		// Goes through setActivity so that bActivity and context are set together and point to the
		// same object.
		setActivity(activity);
	}

	@Override
	public void dispose() {
		// Dropping the root view makes findViewById and getView return null until a subclass
		// builds the view again.
		curMyView = null;
	}

	@Override
	public int enter(PageEnterParam<?> from) {
		return 0;
	}

	protected View findViewById(int id) {
		// A null-safe lookup: before a view exists, or after dispose, it yields null instead of
		// throwing.
		return curMyView == null ? null : curMyView.findViewById(id);
	}

	public Context getContext() {
		return context;
	}

	/**
	 * @return the parent
	 */
	public final AbstractUIPage<? extends BaseBusinessActivity> getParent() {
		return mParent;
	}

	@Override
	public View getView() {
		return curMyView;
	}

	@Override
	public boolean handleBack() {
		return false;
	}

	public final void initData(Bundle bundle) {
		if (bundle == null) {
			// The hook never sees null, so onInitData can read keys without a null check.
			bundle = new Bundle();
		}
		onInitData(bundle);
	}

	@Override
	public boolean isDisposable() {
		return true;
	}

	@Override
	public boolean isHistoryInclude() {
		return true;
	}

	@Override
	public int leave(PageEnterParam<?> to) {
		return 0;
	}

	public void locationFail() {

	}

	@Override
	public void notifyView(int what, Bundle bundle) {
		switch (what) {
		// 转发 Activity 的结果
		case 102:
			if (bundle != null) {
				// Reads the keys requestCode, resultCode and data. A missing bundle skips the
				// call, and a missing key gives 0 or null.
				onActivityResult(bundle.getInt("requestCode"),
						bundle.getInt("resultCode"),
						(Intent) bundle.getParcelable("data"));
			}
			break;
		default:
			break;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onClick(View v) {

	}

	/**
	 * 主要是实现切换到该页面是初始化Ui或数据
	 * 
	 * @param bundle
	 */
	protected void onInitData(Bundle bundle) {
	}

	public void onMenuClick() {

	}

	/**
	 * 可以用来清空界面,还原成初始状态,或者对界面状态进行刷新
	 * 
	 * @param bundle 不能为空
	 */
	protected void onRefresh(Bundle bundle) {

	}

	public final void refresh(Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}

		onRefresh(bundle);
	}

	public AbstractUIPage<T> setActivity(T activity) {
		bActivity = activity;
		context = activity;
		return this;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public final void setParent(
			AbstractUIPage<? extends BaseBusinessActivity> parent) {
		mParent = parent;
	}

	@Override
	public void setStatus(int status) {

	}

	public void showToast(String text) {
		bActivity.showToast(text);
	}

	@Override
	public View updateView(int what, PageSource source) {
		return null;
	}

	public void locationFinish(AMapLocation location) {
		
	}
}
