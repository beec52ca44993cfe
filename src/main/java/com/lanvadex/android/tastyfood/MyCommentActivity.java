/*
 * Shows the comments returned by taskMyComments as a paged list with pull-to-refresh and
 * pull-to-load, and reloads one row after a child screen returns. onCreate binds the views,
 * attaches the adapter and requests page 1. The load and list listeners receive this activity so
 * they can call getData for other pages. Each request hands the list, page number, adapter and
 * loading view to one ListLoadCallback.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.CommentBean;

import unnamed.CommentAdapter2;
import unnamed.CommentCallback;
import unnamed.CommentListListener;
import unnamed.CommentLoadListener2;
import unnamed.ListLoadCallback;

/**
 * 我的评论列表
 */
public class MyCommentActivity extends BaseBusinessActivity {
	/**
	 * 点击的item position
	 */
	public int mClickPosition;
	/**
	 * listview控件
	 */
	private XListView lvList;
	/**
	 * 适配器
	 */
	public CommentAdapter2 adapter;
	private XLoadingView mXLoadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		// The adapter must exist before getData runs, because the callback captures the adapter
		// field's value at call time.
		adapter = new CommentAdapter2(this);
		lvList.setAdapter(adapter);
		getData(1);
	}

	private void findViews() {
		setContentView(R.layout.my_comment);
		mXLoadingView = (XLoadingView) findViewById(R.id.xLoadingView);
		mXLoadingView.setEmptyText("您还没有评论哦");
		mXLoadingView.setOnLoadListener(new CommentLoadListener2(this));
		lvList = (XListView) findViewById(R.id.my_comment_list);
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		lvList.setXListViewListener(new CommentListListener(this));
	}

	/**
	 * Pages count from 1, as the call in onCreate shows.
	 */
	public final void getData(int page) {
		ActionHelper.taskMyComments(context, page, new ListLoadCallback<CommentBean>(lvList, page, adapter,
				mXLoadingView));
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.my_comment_title_back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 100 with RESULT_OK reloads a row. mClickPosition must still point at
		// the row that was opened, because it picks the bean that is sent to taskGetComment and
		// CommentCallback.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			showLoading();
			CommentBean bean = adapter.getItem(mClickPosition);
			ActionHelper.taskGetComment(this, bean.getCommentId(), new CommentCallback(this, bean));
		}
	}
}
