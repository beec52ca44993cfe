/*
 * Paged list of score records from taskMyScores. onCreate builds the adapter and loads page 1, and
 * the load and list listeners receive this activity so they can call getData again.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.ListLoadCallback;
import unnamed.ScoreDetailAdapter;
import unnamed.ScoreDetailListListener;
import unnamed.ScoreDetailLoadListener;

/**
 * 积分明细
 */
public class MyScoreDetailActivity extends BaseBusinessActivity {
	private XListView lvList;
	public ScoreDetailAdapter adapter;
	private XLoadingView mXLoadingView;

	private void findViews() {
		setContentView(R.layout.my_score_detail);
		mXLoadingView = (XLoadingView) findViewById(R.id.xLoadingView);
		mXLoadingView.setOnLoadListener(new ScoreDetailLoadListener(this));
		lvList = (XListView) findViewById(R.id.my_score_detail_list);
		// Pull-to-refresh is turned off, so in this class only onCreate asks for page 1.
		lvList.setPullRefreshEnable(false);
		lvList.setXListViewListener(new ScoreDetailListListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		adapter = new ScoreDetailAdapter(this, null);
		lvList.setAdapter(adapter);
		getData(1);
	}

	public void getData(int page) {
		// The callback gets the list, page, adapter and loading view, which is everything a
		// response needs to update.
		ActionHelper.taskMyScores(context, page, new ListLoadCallback<>(lvList, page, adapter, mXLoadingView));
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_score_detail_title_back:
			finish();
			break;
		}
	}
}
