/*
 * Hosts a page object whose class arrives in the intent. onCreate instantiates that class through
 * its constructor taking BaseBusinessActivity and gives the ObjData Obj to pages implementing
 * PageDataListener. It then passes all extras to initData and shows the page with changePage.
 * Clicks, activity results and location callbacks are all forwarded to that page.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.lanvadex.andriud.ui.page.AbstractUIPage;
import com.lanvadex.andriud.ui.page.MainPage.PageDataListener;

import logic.bean.Obj;

public class CommonPageActivity extends BaseBusinessActivity {
	public final static String EXTRA_PAGE_CLASS = "pageClass";
	private AbstractUIPage<BaseBusinessActivity> mCurrentPage;
	Class<? extends AbstractUIPage<BaseBusinessActivity>> pageClass;

	/**
	 * Callers add their own extras to the returned intent, as the shop-list launchers do with
	 * ObjData.
	 */
	public static Intent getIntent(Context context, 
			Class<? extends AbstractUIPage<BaseBusinessActivity>> pageClass) {
		Intent intent = new Intent(context, CommonPageActivity.class);
		intent.putExtra(EXTRA_PAGE_CLASS, pageClass);
		return intent;
	}

	public void onClick(View v) {
		mCurrentPage.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Obj obj = (Obj)getIntent().getSerializableExtra("ObjData");
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		pageClass = (Class<? extends AbstractUIPage<BaseBusinessActivity>>) intent
				.getSerializableExtra(EXTRA_PAGE_CLASS);
		// Any failure while creating or initialising the page prints the stack trace and closes
		// the activity.
		try {
			mCurrentPage = pageClass.getConstructor(BaseBusinessActivity.class)
					.newInstance(this);
			if (mCurrentPage instanceof PageDataListener) {
				((PageDataListener) mCurrentPage).setData(obj);
			}
			mCurrentPage.initData(extras);
			changePage(mCurrentPage, -1);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
		
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mCurrentPage.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void locationFail() {
		mCurrentPage.locationFail();
	}

	@Override
	public void locationFinish(AMapLocation location) {
		mCurrentPage.locationFinish(location);
	}
}
