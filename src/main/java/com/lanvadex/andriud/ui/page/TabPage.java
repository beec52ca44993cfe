/*
 * Builds a tab strip with one equal-width label per string from getTabs, an indicator bar, and a
 * QYViewPager holding the pages from getPages. createView does this once: findViews adds the
 * labels, then the pager adapter and CommonPageChangeListener are built from the same pages array,
 * and only after that does setListeners attach them. Each label's tag holds its index, and
 * onActivityResult forwards successful results to the page the pager currently shows.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.base.ITabPage;
import com.lanvadex.andriud.ui.page.util.CommonAdapterPager;
import com.lanvadex.andriud.ui.page.util.CommonPageChangeListener;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import unnamed.ScreenMetrics;
import unnamed.TabPageClickListener;

/**
 * 带tab的page
 */
public abstract class TabPage extends AbstractUIPage<BaseBusinessActivity> implements
		ITabPage {

	public int tabs;
	
	private View vTab;

	private ViewGroup vTabLayout;

	private Bundle[] bundles;

	private AbstractUIPage<? extends BaseBusinessActivity>[] pages;

	private CommonAdapterPager commonAdapterPager;

	private CommonPageChangeListener commonPageChangeListener;

	public QYViewPager vpPager;

	public TabPage(BaseBusinessActivity activity) {
		super(activity);
	}

	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.tab_page,null);
		vTabLayout = (ViewGroup) findViewById(R.id.v_tab_layout);
		String[] tabsString = this.getTabs();
		// tabs is the label count and sizes the indicator below.
		tabs = tabsString.length;
		for (int i = 0; i < tabs; i++) {
			TextView v= new TextView(context);
			v.setTextColor(context.getResources().getColorStateList(R.color.navigation));
			v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			v.setClickable(true);
			v.setText(tabsString[i]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
			params.weight=1;
			v.setLayoutParams(params);
			vTabLayout.addView(v);
		}
		vTab = findViewById(R.id.v_tab);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// The indicator is two thirds of one tab wide and centred under the first tab. For
		// example, with a 1080-pixel screen and 3 tabs, itemWidth is 360, width 240 and leftMargin
		// 60.
		float itemWidth = ScreenMetrics.screenWidth * 1.0f / tabs;
		params.width = (int) (itemWidth / 3 * 2);
		params.leftMargin = (int) ((itemWidth - params.width) / 2);

		vpPager = (QYViewPager) findViewById(R.id.vp_pager);
		vpPager.setPagingEnableScrolled(false);
	}

	private void setListeners(){
		vpPager.setOnPageChangeListener(commonPageChangeListener);
		for(int i = 0 ; i < vTabLayout.getChildCount(); i ++){
			View v = vTabLayout.getChildAt(i);
			// The index tag is the only per-tab data a TabPageClickListener gets, since each one
			// is built with just this page.
			v.setTag(i);
			v.setOnClickListener(new TabPageClickListener(this));
		}
	}
	
	@Override
	public <E extends Activity> View createView(E activity, int index) {
		View v = curMyView;
		if (curMyView != null) {
			v = curMyView;
		} else {
			findViews();

			pages = getPages();

			// Built from the same pages array as the page-change listener below, so the order of
			// pages matches the order of tab labels.
			commonAdapterPager = new CommonAdapterPager(bActivity, pages, bundles);

			commonPageChangeListener = new CommonPageChangeListener(context, vTabLayout, vTab, pages);
			
			setListeners();

			vpPager.setAdapter(commonAdapterPager);
			
			// getTabs must return at least one entry for child 0 to exist here.
			vTabLayout.getChildAt(0).setSelected(true);
			
			v = curMyView;
		}
		return v;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are forwarded, and only to the page at the pager's current index;
		// other pages and other result codes get nothing.
		if(resultCode==Activity.RESULT_OK){
			pages[vpPager.getCurrentItem()].onActivityResult(requestCode, resultCode, data);
		}
	}
}
