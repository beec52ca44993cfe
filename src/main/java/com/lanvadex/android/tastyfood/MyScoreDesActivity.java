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

	private void findView() {
		wvScore = (WebView) findViewById(2131034651);
		tvBar = (TextView) findViewById(2131034650);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout is set before findView, so the lookups succeed.
		setContentView(2130903158);
		// A missing flag gives -1, which matches no case. The title and web view are then left as
		// laid out.
		flag = getIntent().getIntExtra("flag", -1);
		findView();

		switch (flag) {
		// flag 1 shows about_us.html and flag 2 shows score_des.html.
		case 1:
			tvBar.setText(getResources().getString(2131165286));
			wvScore.loadUrl("file:\\android_asset\\html\\about_us.html");
			break;
		case 2:
			tvBar.setText(getResources().getString(2131165287));
			wvScore.loadUrl("file:\\android_asset\\html\\score_des.html");
			break;
		}
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131034649:
			finish();
			break;
		}
	}
}
