/*
 * Lists the user's member cards with pull-to-refresh. The adapter is created along with the
 * activity and set on the list in onCreate. The request for page 1 is made in onResume, so the
 * list is reloaded each time the screen returns to the foreground, and onPause closes any loading
 * indicator.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.CardItemClickListener;
import unnamed.CardListAdapter;
import unnamed.CardListListener;
import unnamed.CardLoadListener;
import unnamed.ListLoadCallback;

/**
 * 我的会员卡列表页
 */
public class MyCardActivity extends BaseBusinessActivity {
	public CardListAdapter adapter = new CardListAdapter(this, null);
	private XListView lvList;
	private XLoadingView mXLoadingView;

	private void findViews() {
		super.setContentView(R.layout.activity_my_member_card);
		lvList = (XListView) findViewById(R.id.lv_cards);
		lvList.setPullRefreshEnable(true);
		lvList.setOnItemClickListener(new CardItemClickListener(this, null));
		lvList.setXListViewListener(new CardListListener(this));
		mXLoadingView = (XLoadingView) findViewById(R.id.lv_loading);
		mXLoadingView.setOnLoadListener(new CardLoadListener(this));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final void getData(int pageIndex) {
		// The callback is handed the list, page index, adapter and loading view, the same widgets
		// wired up in findViews.
		ActionHelper.taskVipCardList(this, pageIndex, new ListLoadCallback(lvList, pageIndex, adapter, mXLoadingView));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		lvList.setAdapter(adapter);
	};

	@Override
	protected void onPause() {
		super.onPause();
		closeLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getData(1);
	}
}
