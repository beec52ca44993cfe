/*
 * Shows the user's partner events in tabbed lists inside a pager, plus a button to create a new
 * event. createView only sizes the per-tab arrays of views, lists, adapters and loading views; the
 * pager adapter and listeners are handed this page and its public fields. getData loads one page
 * of results into the slot chosen by pageSelected. Activity results refetch a clicked item in tab
 * 0, or reload or clear tab 0 after a new event is created.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import unnamed.ListLoadCallback;
import unnamed.PartnerListAdapter2;
import unnamed.PartnerListPageChangeListener;
import unnamed.PartnerListPagerAdapter;
import unnamed.PartnerListRefreshCallback;
import unnamed.PartnerListTabClickListener;
import unnamed.ScreenMetrics;

public class MyPartnerListPage extends AbstractUIPage<BaseBusinessActivity> implements View.OnClickListener{
	
	public int tabs;
	public PartnerListAdapter2[] listAdapters;
	public XListView[] lvLists;
	public XLoadingView[] mXLoadingViews;
	public View[] views;
	public ViewGroup vTabLayout;
	public View vTab;
	public QYViewPager vpPager;
	public int pageSelected; 
	private PartnerListPagerAdapter adapterPager;
	public int mClickPosition;

	public MyPartnerListPage(BaseBusinessActivity bActivity) {
		super(bActivity);
	}

	// 查找并获取控件
	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.page_partner_list, null);
		
		vTabLayout = (ViewGroup) findViewById(R.id.layout_tab);
		tabs = vTabLayout.getChildCount();
		vTab = findViewById(R.id.tab);
		
		//调整tab提示区域
		ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		float itemWidth = ScreenMetrics.screenWidth * 1.0f / tabs;
		mLayoutParams.width = (int) (itemWidth / 3 * 2);
		mLayoutParams.leftMargin = (int) ((itemWidth - mLayoutParams.width) / 2);
		
		vpPager = (QYViewPager) findViewById(R.id.pager);
		vpPager.setPagingEnableScrolled(false);
		
		// The create button is handled by this page's own onClick.
		findViewById(R.id.btn_reg).setOnClickListener(this);
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(new PartnerListPageChangeListener(this));
		for (int index = 0; index < vTabLayout.getChildCount(); index++) {
			final View vChild = vTabLayout.getChildAt(index);
			vChild.setTag(index);
			vChild.setOnClickListener(new PartnerListTabClickListener(this));
		} 
	}

	@Override
	public <E extends Activity> View createView(E activity, int inviteclick) {
		if (curMyView != null) {
			return curMyView;
		} else {
			findViews();
			setListeners();
			// Arrays start with null entries and are sized from tabs, so findViews must run first.
			views = new View[tabs];
			lvLists = new XListView[tabs];
			listAdapters = new PartnerListAdapter2[tabs];
			mXLoadingViews = new XLoadingView[tabs];
			adapterPager = new PartnerListPagerAdapter(this, null);
			vpPager.setAdapter(adapterPager);
			vTabLayout.getChildAt(0).setSelected(true);
			return curMyView;
		}
	}
	
	public void getData(int eatType, final int pagePosition) {
		// eatType 0 maps to request type 1 and any other value to 2; getData(0, 1) sends type 1
		// and position 1. Results go to the list, adapter and loading view at pageSelected, not at
		// an index the caller gives.
		ActionHelper.taskEatActivity(context, eatType == 0 ? 1
				: 2, pagePosition, new ListLoadCallback<>(
				lvLists[pageSelected], pagePosition, listAdapters[pageSelected],
				mXLoadingViews[pageSelected]));
	}
	
	/**
	 * 活动回传
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code refetches the item at mClickPosition in tab 0's adapter and passes that
		// position on to the callback.
		if (requestCode == 1006) {
			int position = mClickPosition;
			ActionHelper.taskEatInfo(context,
					listAdapters[0].getItem(position).getEatId(), -1,
					new PartnerListRefreshCallback(MyPartnerListPage.this, position));
		} else if (requestCode == 1015 && resultCode == Activity.RESULT_OK) {
			// After an event is created while tab 0 shows, the list reloads: a full load unless
			// the loading view reports status 1, in which case a pull refresh; on other tabs, tab
			// 0's adapter is cleared instead.
			if (vpPager.getCurrentItem() == 0) {
				if (mXLoadingViews[0].getStatus() != 1) {
					mXLoadingViews[0].startLoad();
				} else {
					lvLists[0].startRefresh();
				}
			} else {
				listAdapters[0].clear();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
		case R.id.btn_reg:
			// Opened for result 1015, which onActivityResult handles.
			Intent intent = CommonPageActivity.getIntent(context, PartnerCreatePage.class);
			bActivity.startActivityForResult(intent, 1015);
		}
	}
}
