/*
 * Offline payment orders screen, built on the booking layout with its title changed, with one tab
 * per child of the tab layout and a paged list per tab. The firstPage extra picks the tab that
 * starts selected and shown. Tab clicks and page changes go through listeners that receive this
 * activity. getData and result handling use pageSelected and mClickPosition, which this class
 * never writes.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.ListLoadCallback;
import unnamed.PayBookCallback;
import unnamed.PayListAdapter;
import unnamed.PayPageChangeListener;
import unnamed.PayPagerAdapter;
import unnamed.PayTabClickListener;
import unnamed.ScreenMetrics;

/**
 * 我的线下买单订单
 */
public class MyUnderlinePayActivity extends BaseBusinessActivity {
	public int tabs;
	public ViewGroup vTabLayout;
	public View vTab;
	public QYViewPager vpPager;
	public int pageSelected;
	private PayPagerAdapter adapterPager;
	private TextView tvTitle;

	public View[] views;
	public XListView[] lvLists;
	public PayListAdapter[] listAdapters;
	public XLoadingView[] mXLoadingViews;
	public int mClickPosition;

	public int firstPage; // 值为1时从第二页开始

	private void findViews() {
		setContentView(R.layout.my_book);
		// title
		tvTitle = (TextView) findViewById(R.id.my_book_title);
		tvTitle.setText("买单订单");
		vTabLayout = (ViewGroup) findViewById(R.id.my_book_tab_layout);
		// tabs sizes the indicator and the four per-tab arrays, so findViews must run before the
		// arrays are created.
		tabs = vTabLayout.getChildCount();
		vTab = findViewById(R.id.my_book_tab);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// The indicator is two thirds of a tab wide and centred: 3 tabs on a width of 1080 give a
		// 360 part, an indicator of 240 and a margin of 60.
		float partWidth = ScreenMetrics.screenWidth * 1f / tabs;
		lp.width = (int) (partWidth / 3f * 2f);
		lp.leftMargin = (int) ((partWidth - lp.width) / 2f);

		vpPager = ((QYViewPager) findViewById(R.id.my_book_pager));
		vpPager.setPagingEnableScrolled(false);
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(new PayPageChangeListener(this));
		for (int i = 0; i < vTabLayout.getChildCount(); i++) {
			View child = vTabLayout.getChildAt(i);
			child.setTag(i);
			child.setOnClickListener(new PayTabClickListener(this));
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Defaults to 0. It must be below tabs, because it indexes both the tab layout and the
		// pager.
		firstPage = getIntent().getIntExtra("firstPage", 0);
		findViews();
		setListeners();

		views = new View[tabs];
		lvLists = new XListView[tabs];
		listAdapters = new PayListAdapter[tabs];
		mXLoadingViews = new XLoadingView[tabs];
		// viewpager设置
		adapterPager = new PayPagerAdapter(this, null);
		vpPager.setAdapter(adapterPager);
		vTabLayout.getChildAt(firstPage).setSelected(true);
		vpPager.setCurrentItem(firstPage);
	}

	// 分页获取数据
	public void getData(int tag, int page) {
		// Passes the fixed value 2 for every tag, and aims the callback at the slots of
		// pageSelected.
		ActionHelper.taskBookingListAction(this, 2, page, new ListLoadCallback(lvLists[pageSelected], page, listAdapters[pageSelected],
				mXLoadingViews[pageSelected]));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 1005:
			// For 1005 the clicked row is dropped from the current tab without a network call.
			listAdapters[pageSelected].remove(mClickPosition);
			break;
		case 1006:
			// 带有delete标记时直接移除，否则重新获取该条详情
			String s= (data == null) ? null: data.getStringExtra("delete");
			if (s != null){
				listAdapters[pageSelected].remove(mClickPosition);
			} else {
				// Otherwise the loading indicator is shown first, then the row's detail is fetched
				// by booking id, and PayBookCallback receives this activity to handle the result.
				showLoading();
				ActionHelper.taskBookingDetail(context, listAdapters[pageSelected].getItem(mClickPosition).getBookingId(), new PayBookCallback(this));
			}

			break;
		}
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_book_title_back:
			finish();
			break;
		}
	}
}
