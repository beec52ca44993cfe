/*
 * Shows the user's collections in tabs, with one paged list per tab inside a pager that cannot be
 * swiped. findViews reads the tab count and sizes the indicator, and setListeners tags each tab
 * with its index. onCreate sizes the per-tab arrays from that count and marks the first tab
 * selected. getData and onActivityResult act on the slot that pageSelected indexes.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.CollectPageChangeListener;
import unnamed.CollectPagerAdapter;
import unnamed.CollectionListAdapter;
import unnamed.ListLoadCallback;
import unnamed.ScreenMetrics;
import unnamed.TabClickListener;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseBusinessActivity {
	public CollectionListAdapter[] listAdapters;
	public XListView[] lvLists;
	public XLoadingView[] mXLoadingViews;
	public int pageSelected;
	public int mClickPosition;
	public int tabs;
	public View vTab;
	public ViewGroup vTabLayout;
	public View[] views;
	public QYViewPager vpPager;
	private CollectPagerAdapter adapterPager;

	private void findViews() {
		super.setContentView(R.layout.activity_my_collect);
		vTabLayout = (ViewGroup) findViewById(R.id.vg_collect_tabs);
		tabs = vTabLayout.getChildCount();
		vTab = findViewById(R.id.v_collect_tab);
		ViewGroup.MarginLayoutParams tabParams = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// One tab's share of the screen width; the indicator gets two thirds of it and a left
		// margin of half the rest, e.g. 1080 px over 2 tabs gives 540, width 360 and margin 90.
		float tpe = 1f * ScreenMetrics.screenWidth / tabs;
		tabParams.width = (int) (tpe / 3 * 2);
		tabParams.leftMargin = (int) ((tpe - tabParams.width) / 2);

		vpPager = (QYViewPager) findViewById(R.id.vp_collect_pager);
		vpPager.setPagingEnableScrolled(false);// 禁止滑动
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		vpPager.setOnPageChangeListener(new CollectPageChangeListener(this));
		for (int i = 0; i < vTabLayout.getChildCount(); i++) {
			View v = vTabLayout.getChildAt(i);
			v.setTag(i);
			v.setOnClickListener(new TabClickListener(this));
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getData(int collectType, int pageIndex) {
		// collectType is zero-based while the request is one-based, so tab 1 asks for type 2.
		ActionHelper.taskMyCollection(context, collectType + 1, pageIndex, new ListLoadCallback(lvLists[pageSelected],
				pageIndex, listAdapters[pageSelected], mXLoadingViews[pageSelected]));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Code 1006 restarts loading on the current tab's loading view; other codes are
			// ignored.
			if (requestCode == 1006) {
				mXLoadingViews[pageSelected].startLoad();
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_collect_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		setListeners();
		views = new View[tabs];
		lvLists = new XListView[tabs];
		listAdapters = new CollectionListAdapter[tabs];
		mXLoadingViews = new XLoadingView[tabs];
		adapterPager = new CollectPagerAdapter(this, null);
		vpPager.setAdapter(adapterPager);
		// Only the tab view is marked selected; the pager is not moved, so it stays on its first
		// page.
		vTabLayout.getChildAt(0).setSelected(true);
	};
}
