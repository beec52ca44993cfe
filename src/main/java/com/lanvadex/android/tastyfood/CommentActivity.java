/*
 * Shows the paged comments of one restaurant. getData requests a page and hands a ListLoadCallback
 * the list view, page number, adapter and loading view, so the callback can fill the list and
 * update the loading state. onCreate loads page 1 once the adapter is attached.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.CommentAdapter;
import unnamed.CommentClickListener;
import unnamed.CommentListViewListener;
import unnamed.CommentLoadListener;
import unnamed.ListLoadCallback;

/**
 * 评论页面
 */
public class CommentActivity extends BaseBusinessActivity {
	private View vTitleBack;
	private XLoadingView mXLoadingView;
	private XListView lvList;
	private long restaurantId;
	private int businessTypeId;
	public CommentAdapter adapter;

	private void findViews() {
		setContentView(R.layout.activity_comment);
		vTitleBack = findViewById(R.id.comment_title_back);
		mXLoadingView = (XLoadingView) findViewById(R.id.xlv_base);
		mXLoadingView.setOnLoadListener(new CommentLoadListener(this));
		lvList = (XListView) findViewById(R.id.lv_base_list);
		// 设置还可以拉取更多
		lvList.setPullLoadEnable(true);
		lvList.setXListViewListener(new CommentListViewListener(this));

	}

	public final void getData(int page) {
		ActionHelper.taskCommentList(this, restaurantId, page,
				new ListLoadCallback<>(lvList, page, adapter,
						mXLoadingView));
	}

	private void setListeners() {
		final CommentClickListener clickListener = new CommentClickListener(this);
		vTitleBack.setOnClickListener(clickListener);

	}

	
	/**
	 * Returns null instead of a handler.
	 */
	@Override
	public Handler getUIHandler(){
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		setListeners();
		// A missing restaurantId extra becomes 0.
		restaurantId = getIntent().getLongExtra("restaurantId", 0);
		// The adapter must exist before getData(1), because the callback is built with it.
		adapter = new CommentAdapter(this);
		lvList.setAdapter(adapter);
		getData(1);
	}

}
