/*
 * Shows the stored messages that MessageStore returns for type 2 in a list, or a text hint when
 * there are none. getInstance hands out one shared page. createView inflates the layout once and
 * loads the list, and notifyView with code 1 or 2 reloads it from the store into a fresh adapter.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;

import logic.bean.MessageBean;

import unnamed.PageEnterParam;
import unnamed.MessageStore;
import unnamed.DebugLog;
import unnamed.BroadcastItemClickListener;
import unnamed.BroadcastAdapter;

public class BroadcastPage extends AbstractUIPage<BaseBusinessActivity> {

	private ListView lvList;
	public ArrayList<MessageBean> list;
	public BroadcastAdapter adapter;
	public MessageStore dao;
	private TextView emptyText;
	/**
	 * Shared through getInstance: the first activity passed in stays bound to the page, and later
	 * arguments are ignored.
	 */
	private static BroadcastPage instance;

	private void findViews() {
		curMyView = bActivity.getLayoutInflater().inflate(
				R.layout.page_broadcast, null);
		emptyText = (TextView) curMyView.findViewById(R.id.brocast_empty);
		lvList = (ListView) curMyView.findViewById(R.id.listView);
	}

	public BroadcastPage(BaseBusinessActivity activity) {
		super(activity);
	}

	public static BroadcastPage getInstance(BaseBusinessActivity activity) {

		if (instance == null) {
			instance = new BroadcastPage(activity);
		}
		return instance;
	}

	private void initData() {
		// Lets a reload through notifyView run before createView. The layout is inflated here, and
		// createView then returns that view unchanged.
		if (emptyText == null || lvList == null) {
			findViews();
		}
		if (dao == null) {
			dao = MessageStore.getInstance(context);
		}
		list = dao.getMessagesByType(2);
		// A null or empty result takes the else branch, which hides the list and shows the hint.
		if (list != null && !list.isEmpty() && list.size() > 0) {
			DebugLog.debug("QY", "broadcast list:" + list.toString());
			// 如果列表不为空,则显示Listview.
			emptyText.setVisibility(View.GONE);
			lvList.setVisibility(View.VISIBLE);
			// A new adapter is made on every reload, built from the page itself.
			adapter = new BroadcastAdapter(this);
			lvList.setAdapter(adapter);
			lvList.setFocusable(true);
			lvList.requestFocus();
			lvList.setOnItemClickListener(new BroadcastItemClickListener(this));
		} else {
			// 如果列表为空，则显示文本提示
			emptyText.setVisibility(View.VISIBLE);
			lvList.setVisibility(View.GONE);
		}

	}

	@Override
	public <E extends Activity> View createView(E activity, int view) {
		if (curMyView != null)
			return curMyView;
		findViews();
		initData();
		return curMyView;
	}

	@Override
	public int enter(PageEnterParam<?> from) {
		return 0;
	}

	@Override
	public int leave(PageEnterParam<?> to) {
		return 0;
	}

	@Override
	public void notifyView(int what, Bundle bundle) {
		DebugLog.debug("QY", "broadcast page notifyview,arg0:" + what);
		switch (what) {
		case 1:
		case 2:
			initData();
			break;
		}
	}

}
