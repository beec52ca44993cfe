/*
 * Web page viewer whose title and HTML asset are chosen by the integer "flag" extra: 1 for the
 * about page, 2 for the score description.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 积分使用说明页
 */
public class MyScoreDesActivity extends BaseBusinessActivity {
	private TextView tvBar;
	private WebView wvScore;
	private int flag = 0;

	/**
	 * Must follow setContentView, since it looks views up in that layout.
	 */
	private void findView() {
		wvScore = (WebView) findViewById(R.id.score_webview);
		tvBar = (TextView) findViewById(R.id.tv_bar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_score_des);
		// A missing extra gives -1, which matches no case, so no title is set and nothing is
		// loaded.
		flag = getIntent().getIntExtra("flag", -1);
		findView();

		switch (flag) {
		case 1:
			tvBar.setText(getResources().getString(R.string.aboutus));
			wvScore.loadUrl("file:\\android_asset\\html\\about_us.html");
			break;
		case 2:
			tvBar.setText(getResources().getString(R.string.myscoredes));
			wvScore.loadUrl("file:\\android_asset\\html\\score_des.html");
			break;
		}
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_score_des_title_back:
			finish();
			break;
		}
	}
}
