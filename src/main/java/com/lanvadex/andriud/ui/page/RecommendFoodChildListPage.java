/*
 * Shows the detail list for one ExampleBean passed in the init bundle under "data". Its partner
 * name becomes the page title, its name fills a list header, and its id keys each page request to
 * ActionHelper.taskExampleDetailList. The first page starts with a pull refresh when the view is
 * first built.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.ExampleBean;

import unnamed.ListLoadCallback;
import unnamed.RecommendChildAdapter;
import unnamed.RecommendChildLoadListener;
import unnamed.RecommendChildRefreshListener;
import unnamed.UiUtils;

/**
 * <p>
 * (推荐菜详细页面)
 * </p>
 */
public class RecommendFoodChildListPage extends AbstractUIPage<BaseBusinessActivity> {

	public RecommendChildAdapter adapter;
	private XListView lvList;// 列表
	private XLoadingView mXLoadingView;
	/**
	 * findViews and getData both dereference this, so onInitData must have stored a bean before
	 * either runs.
	 */
	private ExampleBean bean;

	public RecommendFoodChildListPage(BaseBusinessActivity activity) {
		super(activity);
	}

	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_fragment, null);
		mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.mLoadingView);
		mXLoadingView.setOnLoadListener(new RecommendChildLoadListener(this));
		lvList = (XListView) curMyView.findViewById(R.id.rec_list);
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		// An empty BitmapDrawable with zero height leaves no visible divider between rows.
		lvList.setDivider(new BitmapDrawable(context.getResources()));
		lvList.setDividerHeight(0);
		// 10 dp is converted to pixels for the screen density and applied as left and right
		// padding only.
		int padding = UiUtils.dipToPx(context, 10);
		lvList.setPadding(padding, 0, padding, 0);
		lvList.setXListViewListener(new RecommendChildRefreshListener(this));

		((TextView) curMyView.findViewById(R.id.page_title)).setText(bean.getPartnerName());
		// The header is inflated against the list for its layout params but not attached;
		// addHeaderView then adds it.
		View headView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_fragment_child_head, lvList,
				false);
		((TextView) headView.findViewById(R.id.rec_child_detial)).setText(bean.getName());
		lvList.addHeaderView(headView);
	}

	@Override
	public <E extends Activity> View createView(E activity, int groupId) {
		View view = null;
		if (curMyView != null) {
			view = curMyView;
		} else {
			findViews();
			// 填充适配器
			adapter = new RecommendChildAdapter(this, null);
			lvList.setAdapter(adapter);
			// Loading starts with a pull refresh on the list, not through the loading view.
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
		// The callback is built without a type argument and gets the list, page number, adapter
		// and loading view.
		ListLoadCallback callback = new ListLoadCallback<>(lvList, pageNo, adapter,
				mXLoadingView);
		ActionHelper.taskExampleDetailList(context, bean.getId(), pageNo, callback);
	}

	@Override
	protected void onInitData(Bundle data) {
		super.onInitData(data);
		this.bean = (ExampleBean) data.getSerializable("data");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any activity result, whatever its request or result code, restarts loading.
		mXLoadingView.startLoad();
	}

}
