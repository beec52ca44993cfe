/*
 * Shows the score from UserSession and links to the score description and to the score detail
 * list.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import luki.x.inject.annotation.ViewInject;

import unnamed.UserSession;

/**
 * 我的积分主界面
 */
public class MyScoreActivity extends BaseBusinessActivity {

	// 积分数
	@ViewInject(R.id.my_score_num)
	private TextView mScoreNum;

	private void findViews() {
		setContentView(R.layout.my_score);
		// The number is turned into text by string concatenation. It is read once per creation, so
		// a later change shows only when the screen is created again.
		mScoreNum.setText("" + UserSession.getUser().getScoreNum());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		findViews();
	}

	/**
	 * 明细
	 */
	private void clickDetail() {
		Intent intent = new Intent(this, MyScoreDetailActivity.class);
		startActivity(intent);
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_score_title_back:
			finish();
			break;
		case R.id.my_score_des:
			Intent intent = new Intent(this, MyScoreDesActivity.class);
			// Flag 2 makes MyScoreDesActivity show its score description page.
			intent.putExtra("flag", 2);
			startActivity(intent);
			break;
		case R.id.my_score_detail:
			clickDetail();
			break;
		}
	}
}
