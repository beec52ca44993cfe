/*
 * Shows extra details for a deal passed whole in the "data" extra, loading the product and store
 * HTML pages into two web views. The view code and the buy button's visibility come from the
 * intent. viewStatus turns the code into the button's text, background and enabled state, using
 * the same codes as the detail screen. onCreate reads the extras before findViews, because
 * findViews hands mData and viewVisible to GrouponDetailHelp.init. onResume reapplies the data and
 * hides three views each time.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.widget.LinearLayoutForListView;
import com.lanvadex.andriud.ui.widget.XWebView;

import logic.bean.GroupBean;
import logic.bean.GroupInfo;
import logic.bean.StoreBean;
import logic.util.GrouponDetailHelp;

import luki.x.inject.annotation.ViewInject;

public class GrouponMoreActivity extends BaseBusinessActivity {
	private GrouponDetailHelp grouponDetailHelp;
	private Button btn;
	@ViewInject
	private LinearLayoutForListView grouon_details_note_listview,
			grouon_details_usedRule_listview;
	@ViewInject
	private WebView grouon_details_usedRule, grouon_details_note;
	private GroupInfo mData;
	private XWebView storeWebView;
	private XWebView productWebView;

	/**
	 * Stays -1 when the intent has no "viewVisible" extra; viewStatus has no case for it, so the
	 * button keeps its layout text and is disabled.
	 */
	private int viewVisible = -1;
	/**
	 * A View visibility constant taken from the intent, VISIBLE by default.
	 */
	private int buyVisiable;

	private void clickRightNow() {
		grouponDetailHelp.clickRightNow(btn.getText().toString());
	}

	private void findViews() {
		setContentView(R.layout.activity_group_more);
		storeWebView = (XWebView) findViewById(R.id.store);
		productWebView = (XWebView) findViewById(R.id.product);
		btn = (Button) findViewById(R.id.btn_right_now);
		grouponDetailHelp.init(mActivity, mData, getWindow().getDecorView(),
				viewVisible);

	}

	private void initData() {

		// Without deal data nothing is filled in and the button keeps its layout state.
		if (mData == null || mData.getGroupBuyInfo() == null) {
			return;
		}

		GroupBean data = mData.getGroupBuyInfo();

		btn.setEnabled(viewStatus(viewVisible));
		btn.setVisibility(buyVisiable);
		// An empty URL hides the web view's parent container, not only the web view.
		if (Util.isEmpty(data.getHtmlUrl())) {
			((View) productWebView.getParent()).setVisibility(View.GONE);
		} else {
			productWebView.setVisibility(View.VISIBLE);
			productWebView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			productWebView.loadUrl(data.getHtmlUrl());
		}

		StoreBean storeInfo = mData.getStoreInfo();
		if (storeInfo != null) {
			if (Util.isEmpty(storeInfo.getHtmlUrl())) {
				((View) storeWebView.getParent()).setVisibility(View.GONE);
			} else {
				storeWebView.setVisibility(View.VISIBLE);
				storeWebView.getSettings().setLayoutAlgorithm(
						WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				storeWebView.loadUrl(storeInfo.getHtmlUrl());
			}

		}
	}

	/**
	 * Returns true only for codes 1 and 5; for example, code 3 shows "抢光喽" and disables the
	 * button.
	 */
	private boolean viewStatus(int status) {
		// 1:进行中 2:待开始 3:抢光喽 4:已抢到 5:待支付 0:已下架
		boolean flag = false;
		switch (status) {
		case 0:
			btn.setText("已下架");
			btn.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 1:
			flag = true;
			btn.setText("立即抢购");
			btn.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 2:
			btn.setText("还未开抢");
			btn.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 3:
			btn.setText("抢光喽");
			btn.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 4:
			btn.setText("已抢购");
			btn.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 5:
			btn.setText("待支付");
			flag = true;
			btn.setBackgroundResource(R.drawable.bg_ogpage_btn_pay);
			break;
		}

		return flag;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_CANCELED) {
			// Request code 32768 repeats the buy click when the result was not cancelled.
			if (requestCode == 32768) {
				clickRightNow();

			}
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_right_now:
			clickRightNow();
			break;
		case R.id.groupon_more_title_back:
			finish();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		grouponDetailHelp = new GrouponDetailHelp();
		mData = (GroupInfo) getIntent().getSerializableExtra("data");
		if (getIntent().hasExtra("viewVisible"))
			viewVisible = getIntent().getIntExtra("viewVisible", -1);
		buyVisiable = getIntent().getIntExtra("buyVisiable", View.VISIBLE);
		findViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
		findViewById(R.id.go_back).setVisibility(View.GONE);
		findViewById(R.id.groupon_detail_apply_stores).setVisibility(View.GONE);
		findViewById(R.id.groupon_detail_more).setVisibility(View.GONE);
	}
}
