/*
 * Shows stored messages of type 1 in a list, or an empty-text view when there are none.
 * getInstance creates a single static instance lazily. The view is inflated in createView, and the
 * list is reloaded whenever notifyView receives action 0 or 2. The adapter and the item listener
 * both receive this page, whose list, dao and adapter fields are public.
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

import unnamed.DebugLog;
import unnamed.MessageItemClickListener;
import unnamed.MessageListAdapter;
import unnamed.MessageStore;
import unnamed.PageEnterParam;

public class MessagePage extends AbstractUIPage<BaseBusinessActivity> {


	private static MessagePage instance;
	private TextView emptyText;// 无消息内容提示
	private ListView lvList;// 消息列表
	public MessageListAdapter adapter;
	public MessageStore dao;
	public ArrayList<MessageBean> list;


	public MessagePage(BaseBusinessActivity baseBusinessActivity) {
		super(baseBusinessActivity);
	}
	
	/**
	 * 初始化控件
	 */
	private void findViews() {
		curMyView = this.bActivity.getLayoutInflater().inflate(
				R.layout.message, null);
		emptyText = (TextView) curMyView.findViewById(R.id.message_empty);
		lvList = (ListView) curMyView.findViewById(R.id.message_list);
	}
	
	/**
	 * Not synchronized; the activity from the first call is kept for every later call.
	 */
	public static MessagePage getInstance(BaseBusinessActivity baseBusinessActivity){
		if(instance==null){
			instance = new MessagePage(baseBusinessActivity);
		}
		return instance;
	}
	
	
	private void initData() {
		// Inflates on demand, so a notifyView refresh before createView still works, and
		// createView then returns that view.
		if (this.emptyText == null || this.lvList == null) {
			findViews();
		}
		if (this.dao == null)
			dao = MessageStore.getInstance(context);
		// Reloaded on every call, and a fresh adapter and item listener are attached whenever the
		// list is non-empty.
		list = dao.getMessagesByType(1);
		
		if (list != null && !list.isEmpty() && list.size() > 0) {
			DebugLog.debug("QY", "message list:"+list.toString());
			emptyText.setVisibility(View.GONE);
			lvList.setVisibility(View.VISIBLE);
			adapter = new MessageListAdapter(this);
			lvList.setAdapter(adapter);
			lvList.setFocusable(true);
			lvList.requestFocus();
			lvList.setOnItemClickListener(new MessageItemClickListener(this));
		} else {
			emptyText.setVisibility(View.VISIBLE);
			lvList.setVisibility(View.GONE);

		}
	}

	@Override
	public <E extends Activity> View createView(E activity, int level) {
		// Built once; later calls return the cached view without reloading messages.
		if (curMyView != null)
			return curMyView;
		findViews();
		initData();
		return curMyView;
	}

	@Override
	public int enter(PageEnterParam<?> param) {
		return 0;
	}

	@Override
	public int leave(PageEnterParam<?> param) {
		return 0;
	}

	@Override
	public void notifyView(int action, Bundle data) {
		DebugLog.debug("QY", "message page notifyview,arg0:"+action);
		switch (action) {
		case 0:
		case 2:
			initData();
			break;
		}
	}

}
