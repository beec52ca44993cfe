/*
 * Three-page group-buy list (not used, used, expired) with a ViewPager, a sliding tab indicator
 * and one paged list per page. The pager adapter and page-change listener receive this activity
 * and use its public arrays, which are indexed by TAG_NOT_USED, TAG_USED and TAG_EXPIRE. getData
 * sends the tag as the status together with that tag's list, adapter and loading view, so a
 * response updates only the page it was asked for. onResume asks again for page 1 of the current
 * tab.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.DebugLog;
import unnamed.GrouponAdapter;
import unnamed.GrouponPageChangeListener;
import unnamed.GrouponPagerAdapter;
import unnamed.ListLoadCallback;
import unnamed.ScreenMetrics;

/**
 * 我的团购列表
 */
public class MyGrouponActivity extends BaseBusinessActivity {
	public View vNotUsed, vUsed, vExpire, vTab;
	private ViewPager vpPager;
	public int pageSelected;
	public static final int TAG_NOT_USED = 0, TAG_USED = 1, TAG_EXPIRE = 2;
	private GrouponPagerAdapter adapterPager;

	public View[] views;
	public XListView[] lvLists;
	public XLoadingView[] mXLoadingViews;
	public GrouponAdapter[] listAdapters;
	/**
	 * This class never writes mClickPosition.
	 */
	public int mClickPosition;

	private void findViews() {
		setContentView(R.layout.my_groupon);
		vNotUsed = findViewById(R.id.my_groupon_not_used);
		vUsed = findViewById(R.id.my_groupon_used);
		vExpire = findViewById(R.id.my_groupon_expire);
		vTab = findViewById(R.id.my_groupon_tab);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// Centres the indicator in one of three equal columns: a width of 1080 and an indicator of
		// 200 give (360 - 200) / 2 = 80.
		lp.leftMargin = (int) ((ScreenMetrics.screenWidth * 1f / 3 - lp.width) / 2f);

		vpPager = (ViewPager) findViewById(R.id.my_groupon_pager);
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(new GrouponPageChangeListener(this));
	}

	void clickNotUsed() {
		if (pageSelected != TAG_NOT_USED) {
			vpPager.setCurrentItem(TAG_NOT_USED);
		}
	}

	void clickUsed() {
		if (pageSelected != TAG_USED) {
			vpPager.setCurrentItem(TAG_USED);
		}
	}

	void clickExpire() {
		if (pageSelected != TAG_EXPIRE) {
			vpPager.setCurrentItem(TAG_EXPIRE);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		setListeners();

		// All four arrays hold three slots, one per tag, and their entries stay null until
		// something outside onCreate fills them.
		views = new View[3];
		lvLists = new XListView[3];
		mXLoadingViews = new XLoadingView[3];
		listAdapters = new GrouponAdapter[3];

		// viewpager设置
		adapterPager = new GrouponPagerAdapter(this);
		vpPager.setAdapter(adapterPager);
		vNotUsed.setSelected(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 列表已创建时才刷新当前页
		if (listAdapters[0] != null) {
			getData(pageSelected, 1);
		}
	}

	// 分页获取数据
	public void getData(int tag, int page) {
		DebugLog.debug("hss", "当前状态 =========" + tag);
		// The entries for tag must already be filled, and tag must be 0, 1 or 2, or the array
		// index fails.
		ActionHelper.taskMyOrders(context, tag, page, new ListLoadCallback<>(lvLists[tag], page, listAdapters[tag], mXLoadingViews[tag]));
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_groupon_title_back:
			finish();
			break;
		case R.id.my_groupon_not_used:
			clickNotUsed();
			break;
		case R.id.my_groupon_used:
			clickUsed();
			break;
		case R.id.my_groupon_expire:
			clickExpire();
			break;
		}
	}
}
