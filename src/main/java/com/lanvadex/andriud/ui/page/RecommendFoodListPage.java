/*
 * Shows recommendations for the user's selected city in a refresh-only list, with pages requested
 * by getData through ActionHelper.taskExampleList. The view is built once, and the first page
 * starts with a pull refresh.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.ExampleBean;

import unnamed.ListLoadCallback;
import unnamed.RecommendFoodAdapter;
import unnamed.RecommendFoodLoadListener;
import unnamed.RecommendFoodRefreshListener;
import unnamed.UserSession;

/**
 * <p>
 * (推荐菜列表页面)
 * </p>
 */
public class RecommendFoodListPage extends AbstractUIPage<BaseBusinessActivity> {

	public RecommendFoodAdapter adapter;
	private XListView lvList;// 列表
	private XLoadingView mXLoadingView;

	public RecommendFoodListPage(BaseBusinessActivity activity) {
		super(activity);
	}

	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_fragment, null);
		mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.mLoadingView);
		mXLoadingView.setOnLoadListener(new RecommendFoodLoadListener(this));
		lvList = (XListView) curMyView.findViewById(R.id.rec_list);
		// Pull-to-load-more is off, so the list offers no gesture for fetching later pages.
		lvList.setPullLoadEnable(false);
		lvList.setPullRefreshEnable(true);
		// An empty drawable with height 0 removes visible dividers between rows.
		lvList.setDivider(new BitmapDrawable(context.getResources()));
		lvList.setDividerHeight(0);
		lvList.setXListViewListener(new RecommendFoodRefreshListener(this));
	}

	@Override
	public <E extends Activity> View createView(E activity, int groupId) {
		View view = null;
		if (curMyView != null) {
			view = curMyView;
		} else {
			findViews();
			// 填充适配器
			adapter = new RecommendFoodAdapter(this, null);
			lvList.setAdapter(adapter);
			// The first page comes from a pull refresh on the list rather than from the loading
			// view.
			lvList.startRefresh();
			view = curMyView;
		}
		return view;
	}

	/**
	 * 
	 * 获取推荐列表
	 * 
	 * @param pageNo
	 */
	public void getData(int pageNo) {
		ListLoadCallback<ExampleBean> callback = new ListLoadCallback<ExampleBean>(lvList, pageNo, adapter,
				mXLoadingView);
		// The city id is read from UserSession at request time, so after the selected city changes
		// the next refresh uses the new city.
		ActionHelper.taskExampleList(context, UserSession.getSelectedCity().getCityId(), pageNo, callback);
	}

	@Override
	protected void onInitData(Bundle data) {
		super.onInitData(data);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result, whatever its codes, restarts the loading view.
		mXLoadingView.startLoad();
	}

}
