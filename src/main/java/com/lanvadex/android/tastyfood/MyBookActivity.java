/*
 * Shows bookings split into tabs, with one paged list per tab inside a pager that cannot be
 * swiped. findViews sizes the tab indicator from the screen width, and setListeners tags each tab
 * with its index. onCreate allocates per-tab arrays sized to the tab count before the pager
 * adapter is set. getData and onActivityResult act on whichever slot pageSelected indexes, so
 * pageSelected and mClickPosition must be set before they run.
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

import unnamed.BookDetailResultCallback;
import unnamed.BookListAdapter;
import unnamed.BookPageChangeListener;
import unnamed.BookPagerAdapter;
import unnamed.BookTabClickListener;
import unnamed.ListLoadCallback;
import unnamed.ScreenMetrics;

/**
 * 预定列表
 */
public class MyBookActivity extends BaseBusinessActivity {
	public XListView[] lvLists;
	public BookListAdapter[] listAdapters;
	public XLoadingView[] mXLoadingViews;
	public int pageSelected;
	public int mClickPosition;
	public int tabs;
	public View vTab;
	public ViewGroup vTabLayout;
	public View[] views;
	public int firstPage;
	public QYViewPager vpPager;
	private BookPagerAdapter adapterPager;

	private void findViews() {
		super.setContentView(R.layout.activity_my_book);
		vTabLayout = (ViewGroup) findViewById(R.id.vg_tabs);
		tabs = vTabLayout.getChildCount();
		vTab = findViewById(R.id.v_tab);
		ViewGroup.MarginLayoutParams tabParams = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// tpe is the width of one tab; the indicator takes two thirds of it and is centred with
		// half of the remaining third, e.g. a 1080 px screen with 3 tabs gives 360, width 240 and
		// margin 60.
		float tpe = 1f * ScreenMetrics.screenWidth / tabs;
		tabParams.width = (int) (tpe / 3 * 2);
		tabParams.leftMargin = (int) ((tpe - tabParams.width) / 2);

		vpPager = (QYViewPager) findViewById(R.id.vp_pager);
		vpPager.setPagingEnableScrolled(false);// 禁止滑动
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		vpPager.setOnPageChangeListener(new BookPageChangeListener(this));
		for (int i = 0; i < vTabLayout.getChildCount(); i++) {
			View v = vTabLayout.getChildAt(i);
			v.setTag(i);
			v.setOnClickListener(new BookTabClickListener(this));
		}
	}

	/**
	 * 获取数据
	 * 
	 * @param bookStatus
	 *            - 预定状态
	 * @param pageIndex
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getData(int bookStatus, int pageIndex) {
		// Tabs are zero-based while the requested status is one-based, so tab 0 asks for status 1.
		ActionHelper.taskBookingListAction(this, bookStatus + 1, pageIndex, new ListLoadCallback(
				lvLists[pageSelected], pageIndex, listAdapters[pageSelected], mXLoadingViews[pageSelected]));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Code 1005 drops the clicked row; code 1006 refetches that booking's detail unless
			// the result carries a "delete" extra, in which case the row is removed instead.
			if (requestCode == 1005) {
				listAdapters[pageSelected].remove(mClickPosition);
			} else if (requestCode == 1006) {
				if (data == null || data.getStringExtra("delete") == null) {
					showLoading();
					ActionHelper.taskBookingDetail(context,
							listAdapters[pageSelected].getItem(mClickPosition).getBookingId(),
							new BookDetailResultCallback(this));
				} else {
					listAdapters[pageSelected].remove(mClickPosition);
				}
			}
		}
	};

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_book_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstPage = getIntent().getIntExtra("firstPage", 0);
		findViews();
		setListeners();
		// The arrays are created after findViews because their length is the tab count it reads;
		// every slot starts out null.
		views = new View[tabs];
		lvLists = new XListView[tabs];
		listAdapters = new BookListAdapter[tabs];
		mXLoadingViews = new XLoadingView[tabs];
		adapterPager = new BookPagerAdapter(this, null);
		vpPager.setAdapter(adapterPager);
		// Selects the tab given by the "firstPage" extra (0 when absent) and moves the pager to
		// the same index.
		vTabLayout.getChildAt(firstPage).setSelected(true);
		vpPager.setCurrentItem(firstPage);
	};

}
