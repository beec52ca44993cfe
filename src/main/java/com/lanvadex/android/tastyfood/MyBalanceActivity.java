/*
 * Shows a paged, pull-to-refresh list of voucher entries for the user's balance. onCreate inflates
 * the layout, reads the isSelect flag, attaches a VoucherListAdapter and requests page 1. Later
 * pages go through getData, whose ListLoadCallback is handed this screen's list, page index,
 * adapter and loading view.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.VoucherBean;

import unnamed.ListLoadCallback;
import unnamed.SwipeInjectAdapter;
import unnamed.VoucherListAdapter;
import unnamed.VoucherLoadingListener;
import unnamed.VoucherXListViewListener;

/**
 * 余额
 */
public class MyBalanceActivity extends BaseBusinessActivity {
	public SwipeInjectAdapter<VoucherBean> adapter;
	/** 是否是选择优惠券 */
	public boolean isSelect;
	public int mClickPosition;

	private void findViews() {
		super.setContentView(R.layout.activity_my_balance);
		mXLoadingView = (XLoadingView) findViewById(R.id.lv_loading);
		mXLoadingView.setEmptyText("点击查看怎么获得余额");
		mXLoadingView.setOnLoadListener(new VoucherLoadingListener(MyBalanceActivity.this));

		lvList = (XListView) findViewById(R.id.lv_vouchers);
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		lvList.setXListViewListener(new VoucherXListViewListener(MyBalanceActivity.this));
	}

	/**
	 * The first argument to taskVouchersAction is fixed at 1, and isSelect is sent as 1 or 0, so a
	 * launch in selection mode fetches with 1.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final void getData(int pageIndex) {
		// 余额
		ActionHelper.taskVouchersAction(context, 1, isSelect ? 1 : 0, pageIndex, new ListLoadCallback(lvList,
				pageIndex, adapter, mXLoadingView));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		// Read after findViews but before the first getData, so the initial request already
		// carries the flag; it is false when the extra is absent.
		isSelect = getIntent().getBooleanExtra("isSelect", false);
		adapter = new VoucherListAdapter(this, R.layout.item_voucher_list);
		lvList.setAdapter(adapter);
		getData(1);
	};

	private XListView lvList;
	private XLoadingView mXLoadingView;
}
