/*
 * Order list with one tab for each child of the tab layout, a ViewPager, and a paged list per tab.
 * The tab count read in findViews sizes both the indicator and every per-tab array, so findViews
 * must run before the arrays are built. Tab clicks and page changes go to listeners that receive
 * this activity. getData and onActivityResult work on the page stored in pageSelected.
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

import unnamed.ListLoadCallback;
import unnamed.OrderAdapter;
import unnamed.OrderPageChangeListener;
import unnamed.OrderPagerAdapter;
import unnamed.OrderTabClickListener;
import unnamed.ScreenMetrics;

/**
 * 订单列表
 */
public class MyOrderActivity extends BaseBusinessActivity {
	public int tabs;
	public ViewGroup vTabLayout;
	public View vTab;
	public QYViewPager vpPager;
	public int pageSelected;
	private OrderPagerAdapter adapterPager;

	public View[] views;
	public XListView[] lvLists;
	public OrderAdapter[] listAdapters;
	public XLoadingView[] mXLoadingViews;
	public int mClickPosition;

	private void findViews() {
		setContentView(R.layout.my_order);
		vTabLayout = (ViewGroup) findViewById(R.id.my_order_tab_layout);
		// tabs is fixed here from the layout, so adding a tab child in the layout grows every
		// array.
		tabs = vTabLayout.getChildCount();
		vTab = findViewById(R.id.my_order_tab);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// The indicator is two thirds of a tab wide and centred in it: a width of 1080 with 4 tabs
		// gives a 270 part, an indicator of 180 and a margin of 45.
		float partWidth = ScreenMetrics.screenWidth * 1f / tabs;
		lp.width = (int) (partWidth / 3f * 2f);
		lp.leftMargin = (int) ((partWidth - lp.width) / 2f);

		vpPager = ((QYViewPager) findViewById(R.id.my_order_pager));
		vpPager.setPagingEnableScrolled(false);
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(new OrderPageChangeListener(this));
		for (int i = 0; i < vTabLayout.getChildCount(); i++) {
			View child = vTabLayout.getChildAt(i);
			// Each tab is tagged with its index, 0 to tabs - 1, the same numbering the arrays and
			// pager pages use.
			child.setTag(i);
			child.setOnClickListener(new OrderTabClickListener(this));
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		setListeners();

		views = new View[tabs];
		lvLists = new XListView[tabs];
		listAdapters = new OrderAdapter[tabs];
		mXLoadingViews = new XLoadingView[tabs];

		// viewpager设置
		adapterPager = new OrderPagerAdapter(this);
		vpPager.setAdapter(adapterPager);
		// The first tab starts selected.
		vTabLayout.getChildAt(0).setSelected(true);
	}

	// 分页获取数据
	public void getData(int tag, int page) {
		// The server is sent tag - 1, so tag 1 goes out as 0. The callback uses the pageSelected
		// slots, not tag.
		ActionHelper.taskOrderList(context, tag - 1, page, new ListLoadCallback<>(lvLists[pageSelected], page, listAdapters[pageSelected],
				mXLoadingViews[pageSelected]));
	}


	@SuppressWarnings("incomplete-switch")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1003:
			case 1004:
				// Clears every adapter that exists, skipping tabs whose adapter is still null,
				// then starts a refresh on the current list only.
				for (int i = 0; i < tabs; i++) {
					if (listAdapters[i] != null)
						listAdapters[i].clear();
				}
				lvLists[pageSelected].startRefresh();
				break;
			}
		}
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_order_title_back:
			finish();
			break;
		}
	}
}
