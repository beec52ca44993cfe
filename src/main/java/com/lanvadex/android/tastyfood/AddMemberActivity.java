/*
 * Shows a member list: onCreate inflates the layout and binds an AddMemberAdapter built with this
 * activity and null, and onClick closes the screen for the title back button only.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import unnamed.AddMemberAdapter;

/**
 * 添加成员
 */
public class AddMemberActivity extends BaseBusinessActivity {

	private ListView lvList;
	private AddMemberAdapter adapter;

	private void findViews() {
		setContentView(R.layout.v_activity_add_member_layout);
		lvList = (ListView) findViewById(R.id.lv_gift_give_friend_list);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_member_title_back:
			finish();
			break;
		}
	}

	/**
	 * This screen supplies no UI handler; callers get null.
	 */
	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		// Must follow findViews, because lvList is assigned there.
		adapter = new AddMemberAdapter(this, null);
		lvList.setAdapter(adapter);
	}
}
