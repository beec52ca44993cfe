/*
 * Shows a paged list of booking orders for the restaurant in a StoreBean, with a back button,
 * vRightNow and pull-to-refresh. onInitData stores the bean. createView builds the view once,
 * attaches the adapter and starts a list refresh. getData pages through
 * ActionHelper.taskBookingListAction with a ListLoadCallback that fills the adapter and carries a
 * custom empty message.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.Obj;
import logic.bean.StoreBean;

import unnamed.ListLoadCallback;
import unnamed.UnderlinePayBookLoadListener;
import unnamed.UnderlinePayBookClickListener;
import unnamed.UnderlinePayBookListListener;
import unnamed.UnderlinePayBookAdapter;

public class UnderlinePayBookListPage extends AbstractUIPage<BaseBusinessActivity> {
	
	public UnderlinePayBookAdapter adapter;

	public StoreBean bean;
	
	private View vRightNow;
	
	public int mClickPosition;
	
	private XListView lvList;

	private XLoadingView mXLoadingView;
	
	public UnderlinePayBookListPage(BaseBusinessActivity activity) {
		super(activity);
	}

	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.topay_lastbook_list, null);
		View v_back = findViewById(R.id.v_topay_back);
		v_back.setVisibility(View.VISIBLE);
		TextView tv_title = (TextView) findViewById(R.id.tv_topay_title);
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		tv_title.setTextColor(0xff323232);

		mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.XLoadingView);
		mXLoadingView.setOnLoadListener(new UnderlinePayBookLoadListener(this));
		// The v_back variable is reused here for the type layout, which is hidden on this page.
		v_back = curMyView.findViewById(R.id.v_topay_type_layout);
		v_back.setVisibility(View.GONE);
		vRightNow = curMyView.findViewById(R.id.v_right_now);
		vRightNow.setVisibility(View.VISIBLE);
		vRightNow.setOnClickListener(new UnderlinePayBookClickListener(this));
		lvList = (XListView) curMyView.findViewById(R.id.lv_topay_list);
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		lvList.setXListViewListener(new UnderlinePayBookListListener(this));
	}

	@Override
	public <E extends Activity> View createView(E activity, int index) {
		View v = curMyView;
		if (curMyView != null) {
			v = curMyView;
		} else {
			findViews();
			adapter = new UnderlinePayBookAdapter(this, null);
			lvList.setAdapter(adapter);
			lvList.startRefresh();
			v = curMyView;
		}
		return v;
	}

	/**
	 * Requires bean from onInitData, since the restaurant id comes from it.
	 */
	public void getData(int page) {
		ListLoadCallback d = new ListLoadCallback(lvList, page, adapter,
				mXLoadingView);
		d.setEmptyText("没有可买单的订座单哦，\n请直接支付。");
		ActionHelper.taskBookingListAction(this.bActivity, 1, bean.getRestaurantId(), 5, page, d);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every returned result, whatever its request or result code, restarts loading through the
		// loading view.
		mXLoadingView.startLoad();
	}

	
	@Override
	protected void onInitData(Bundle param) {
		super.onInitData(param);
		// The "storeBean" extra must be present, because getData calls bean.getRestaurantId.
		bean = (StoreBean) param.getSerializable("storeBean");
	}

	/**
	 * No-op: this page ignores Obj updates.
	 */
	public void setData(Obj obj) {
	}

}
