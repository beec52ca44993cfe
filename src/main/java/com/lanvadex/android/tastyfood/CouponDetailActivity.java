/*
 * Shows the detail of one group-buy order as a list with an inflated header and footer. The footer
 * holds a refund button, and other views link to the deal page and a send-message dialog. onCreate
 * requires a serialized OrderBean under "data", binds it to the views through XParser, then
 * requests the full order info with a callback that holds this activity. Refund opens
 * ApplyRefundActivity for a result. On RESULT_OK with request code COUPON_DETAIL, the returned
 * order replaces orderBean and the order info is fetched again.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.SendMessageDialog;

import logic.bean.GroupDetailInfo;
import logic.bean.Obj;
import logic.bean.OrderBean;
import logic.bean.SeqBean;
import logic.util.GrouponDetailHelp;

import luki.x.XParser;

import unnamed.CouponDetailCallback3;
import unnamed.OrderMessageListener;
import unnamed.SwipeInjectAdapter;

public class CouponDetailActivity extends BaseBusinessActivity  {
	private View header;//listview 头布局
	private View footter;//listview 脚布局
	private ListView lvSeq;
	public OrderBean orderBean;
	public SendMessageDialog sendMessageDialog;
	public int orderNum;
	public GrouponDetailHelp grouponDetailHelp;
	/**
	 * Request code used both by startActivityForResult in onClick and by the check in
	 * onActivityResult.
	 */
	public static int COUPON_DETAIL = 10000;
	public View groupon_detail_refund;
	public GroupDetailInfo mData;
	public SwipeInjectAdapter<SeqBean> mListAdapter;
	public static boolean isShow = true ;
	/**
	 * Does nothing when orderBean is null; gbId is a string turned into a long, and Long.valueOf
	 * throws NumberFormatException if it is not numeric.
	 */
	private void initData(){
		if(orderBean != null){
				ActionHelper.taskMyOrderInfo(this, orderBean.getOrderId(), orderBean.getRestaurantId(), Long.valueOf(orderBean.getGbId()), new CouponDetailCallback3(this));
		}
	}
	
	void findViews() {
		header = LayoutInflater.from(this).inflate(
				R.layout.inc_coupon_detail_header, null);
		footter = LayoutInflater.from(this).inflate(
				R.layout.inc_coupon_detail_footer, null);
		// The footer's buy button is hidden here, in step with setBuyVisiable(View.GONE) in
		// onCreate.
		footter.findViewById(R.id.groupon_detail_buy).setVisibility(View.GONE);
		groupon_detail_refund = footter.findViewById(R.id.groupon_detail_refund);
		sendMessageDialog = new SendMessageDialog(this);
		mListAdapter =new SwipeInjectAdapter<SeqBean>(R.layout.im_coupon_detail_content);
		lvSeq =  ((ListView) findViewById(R.id.coupon_detail_lv));
		// Header and footer are added before setAdapter, an order that works on every platform
		// version.
		lvSeq.addHeaderView(header);
		lvSeq.addFooterView(footter);
		lvSeq.setAdapter(mListAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
        	if(requestCode == COUPON_DETAIL){
        		//退款成功
        		orderBean = (OrderBean) data.getExtras().get("data");
        		initData();
        	}
        }
	}

	/**
	 * Dispatches by view id; views whose ids are not listed are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_iv:
			finish();
			break;
		case R.id.groupon_detail_refund://退款
			Intent mIntent = new Intent(this, ApplyRefundActivity.class);
			mIntent.putExtra("data", orderBean);
			startActivityForResult(mIntent, COUPON_DETAIL);//跳转
			break;
		case R.id.groupon_detail_item_gobiz:
			//去看看
			Obj ob = new Obj();
			ob.setRestaurantId(orderBean.getRestaurantId());
			// Same string-to-long conversion of gbId as in initData.
			ob.setGbId(Long.valueOf(orderBean.getGbId()));
			ob.setSignId(orderBean.getSignId());
			Intent intent = new Intent(this,GrouponDetailActivity.class);
	        intent.putExtra("ObjData",ob);
	        startActivity(intent);
			break;
		case R.id.groupon_detail_item_send_msg:
			// The listener gets this activity so it can read the current order when the message is
			// sent.
			sendMessageDialog.setListener(new OrderMessageListener(this));
			sendMessageDialog.show();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		grouponDetailHelp = new GrouponDetailHelp();
		grouponDetailHelp.setBuyVisiable(View.GONE);
		// Throws if the activity is started without extras or without "data"; every later step
		// relies on orderBean.
		orderBean = (OrderBean) getIntent().getExtras().getSerializable("data");
		orderNum = orderBean.getNum();
 		setContentView(R.layout.activity_coupon_detail);
		findViews();
		// Runs after setContentView and findViews so the views it fills already exist.
		XParser.parsed(this, orderBean, null);
		initData();
	}

}
