/*
 * Hosts two child pages for one partner event in a pager with tab headers: partner details and the
 * join list. The eatId and status read in onInitData are copied into a bundle that both children
 * receive. createView wires the pager adapter, a page-change listener and tab click listeners
 * around the same page array. Refreshes and successful activity results are passed on to the
 * children.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.page.util.CommonAdapterPager;
import com.lanvadex.andriud.ui.page.util.CommonPageChangeListener;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import unnamed.PartnerInfoTabClickListener;
import unnamed.ScreenMetrics;

public class MyPartnerInfoPage extends AbstractUIPage<BaseBusinessActivity> {

	private long eatId;
	private int status;
	
	//界面属性
	public int tabs;
	public QYViewPager vpPager;
	private ViewGroup vTabLayout;
	private View vTab;
	
	//适配器和页面
	private CommonAdapterPager commonAdapterPager;
	private CommonPageChangeListener commonPageChangeListener;
	private AbstractUIPage<? extends BaseBusinessActivity>[] pages;
	private Bundle[] bundles;
	
	public MyPartnerInfoPage(BaseBusinessActivity bActivity) {
		super(bActivity);
	}
	
	@Override
	protected void onInitData(Bundle bundle) {
		super.onInitData(bundle);
		eatId = bundle.getLong("eatId", 0);
		status = bundle.getInt("status", 0);
	}
	
	@Override
	protected void onRefresh(Bundle bundle) {
		super.onRefresh(bundle);
		// pages is filled in createView, so a refresh relies on the view having been created
		// first.
		for (AbstractUIPage<? extends BaseBusinessActivity> page : pages) {
			page.refresh(bundle);
		}
	}

	// 查找并获取控件
	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.page_partner_info, null);
		
		vTabLayout = (ViewGroup) findViewById(R.id.layout_tab);
		tabs = vTabLayout.getChildCount();
		vTab = findViewById(R.id.tab);
		
		//调整tab提示区域
		ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// The indicator is two thirds of one tab slot and centered in it; for a 1080-pixel screen
		// and 2 tabs: slot 540, width 360, left margin 90.
		float itemWidth = ScreenMetrics.screenWidth * 1.0f / tabs;
		mLayoutParams.width = (int) (itemWidth / 3 * 2);
		mLayoutParams.leftMargin = (int) ((itemWidth - mLayoutParams.width) / 2);
		
		vpPager = (QYViewPager) findViewById(R.id.pager);
		vpPager.setPagingEnableScrolled(false);

	}
	
	private void initData() {
		// Arrays are sized from the tab count, but only slots 0 and 1 are filled, so the layout
		// must hold at least two tabs.
		pages = new AbstractUIPage[tabs];
		bundles = new Bundle[tabs];
		
		PartnerInfoPage partnerInfoPage = new PartnerInfoPage(bActivity);
		partnerInfoPage.setParent(this);
		//包含页面参数
		Bundle bundle = new Bundle();
		bundle.putLong("eatId", eatId);
		bundle.putBoolean("container", true);
		bundle.putInt("status", status);
		
		pages[0] = partnerInfoPage;
		bundles[0] = bundle;
		
		PartnerJoinListPage partnerJoinListPage = new PartnerJoinListPage(bActivity);
		partnerJoinListPage.setParent(this);
		pages[1] = partnerJoinListPage;
		// Both children receive the same Bundle object.
		bundles[1] = bundle;
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(commonPageChangeListener);
		for (int index = 0; index < vTabLayout.getChildCount(); index++) {
			final View vChild = vTabLayout.getChildAt(index);
			// The tag stores each tab's position for the shared listener type.
			vChild.setTag(index);
			vChild.setOnClickListener(new PartnerInfoTabClickListener(this));
		} 
	}

	@Override
	public <E extends Activity> View createView(E activity, int inviteclick) {
		if (curMyView != null) {
			return curMyView;
		} else {
			findViews();
			initData();
			// Order matters: initData needs tabs from findViews, and setListeners registers
			// commonPageChangeListener, which must exist by then.
			commonAdapterPager = new CommonAdapterPager(bActivity, pages, bundles);
			commonPageChangeListener = new CommonPageChangeListener(context, vTabLayout, vTab, pages);
			setListeners();
			// 初始化adapter
			vpPager.setAdapter(commonAdapterPager);
			vTabLayout.getChildAt(0).setSelected(true);
			
			return curMyView;
		}
	}

	/**
	 * 活动回传
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			int currentItem = vpPager.getCurrentItem();
			// Only successful results are forwarded, and only to the page now showing.
			pages[currentItem].onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
