/*
 * Shows the comment list for one partner event. createView builds a list with pull-to-refresh and
 * load-more plus a loading view, then starts loading. The listener objects are handed this page,
 * whose getData fetches one page of comments for eatId into the shared adapter.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import logic.adapter.PartnerCommentAdapter;

import unnamed.ListLoadCallback;
import unnamed.PartnerCommentFailedClickListener;
import unnamed.PartnerCommentRefreshListener;

public class PartnerCommentListPage extends AbstractUIPage<BaseBusinessActivity> {

	private long eatId;

	private XListView lvList;
	private XLoadingView mXLoadingView;

	public PartnerCommentAdapter adapter;
	
	public PartnerCommentListPage(BaseBusinessActivity bActivity) {
		super(bActivity);
	}

	// 查找并获取控件
	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(
				R.layout.page_partner_comment_list, null);

		mXLoadingView = (XLoadingView) curMyView
				.findViewById(R.id.xloading_view);
		mXLoadingView.setOnLoadListener(new PartnerCommentFailedClickListener(this));
		lvList = (XListView) curMyView.findViewById(R.id.lv_partner);
		// Both pull directions are enabled; the listener receives this page.
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		lvList.setXListViewListener(new PartnerCommentRefreshListener(this));
	}

	@Override
	public <E extends Activity> View createView(E activity, int inviteclick) {
		if (curMyView != null) {
			return curMyView;
		} else {
			findViews();
			//初始化适配器
			adapter = new PartnerCommentAdapter();
			adapter.setContainer();
			lvList.setAdapter(adapter);
			// The loading state is shown before the first load starts.
			mXLoadingView.showLoading();;
			mXLoadingView.startLoad();
			return curMyView;
		}
	}

	@Override
	protected void onInitData(Bundle bundle) {
		super.onInitData(bundle);
		// Bundle.getLong returns 0 when eatId is absent.
		eatId = bundle.getLong("eatId");
	}
	
	/**
	 * 获取数据
	 */
	public void getData(final int pagePosition) {
		// pagePosition goes both to the request and to the callback, which also receives the list,
		// adapter and loading view to update.
		ActionHelper.taskEatCommentList(context, eatId, pagePosition,
				new ListLoadCallback<>(lvList, pagePosition,
						adapter, mXLoadingView));
	}
}
