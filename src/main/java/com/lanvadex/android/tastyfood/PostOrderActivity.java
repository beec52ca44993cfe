/*
 * Shows the order confirmation screen for a group purchase passed in as a GroupCheckBean under
 * "data". findViews fills in the name, price, refund flags and masked phone from that bean and the
 * user session. Quantity and person count are both edited through one BookNumberDialog, and the
 * type field tells which value it targets. Commit either creates a new order or, when an order id
 * exists and the quantity is unchanged, fetches that order for payment.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.BookNumberDialog;

import logic.bean.GroupCheckBean;

import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.BookNumberListener2;
import unnamed.PriceTextWatcher;
import unnamed.PayOrderCallback;
import unnamed.CreateOrderCallback;

public class PostOrderActivity extends BaseBusinessActivity {
	
	public TextView mNumView;
	public TextView mTotalPriceView;
	public TextView mPersonNumView;
	public GroupCheckBean mData;
	/**
	 * 1 means the shared dialog edits the quantity and 2 means it edits the person count; onClick
	 * sets it before showing the dialog.
	 */
	public int type = 1;
	/**
	 * Not assigned in this class; while it is empty, commit always creates a new order.
	 */
	public String orderId;
	private TextView mPhoneView,tvName, tvPicer,tvIsExit,tvIsAutoExit;
	/**
	 * The quantity sent with the last create request; commit compares it with the current quantity
	 * to decide whether a new order is needed.
	 */
	private int mNum;
	private BookNumberDialog dialog;
	private View tvExitLayout;
	private String phone;
	
	private void findViews() {
		setContentView(R.layout.activity_order);
		mNumView = (TextView) findViewById(R.id.post_order_num);
		mTotalPriceView = (TextView) findViewById(R.id.post_order_total_price);
		mTotalPriceView.setText("￥ " + mData.getPrice());
		mPersonNumView = (TextView) findViewById(R.id.post_order_person_num);
		mPhoneView = (TextView) findViewById(R.id.post_order_phone);
		// The phone falls back to an empty string when no user is logged in.
		phone = UserSession.getUser() == null ? "" : UserSession.getUser().getPhone();
		mPhoneView.setText(proguradPhone(phone));
		tvName = (TextView) findViewById(R.id.post_order_name);
		tvPicer= (TextView) findViewById(R.id.post_order_price);
		tvIsExit = (TextView) findViewById(R.id.post_order_exit);
		tvIsAutoExit = (TextView) findViewById(R.id.post_order_exit_auto);
		tvExitLayout = findViewById(R.id.post_order_exit_layout);
		
		
		tvName.setText(mData.getGbName());
		tvPicer.setText("￥ " + mData.getPrice());
		// Each refund label shows when its flag is nonzero, and the container is hidden only when
		// both flags are 0.
		tvIsExit.setVisibility(mData.getIsExit() == 0 ? View.GONE : View.VISIBLE);
		tvIsAutoExit.setVisibility(mData.getIsAutoExit() == 0 ? View.GONE : View.VISIBLE);
		tvExitLayout.setVisibility(mData.getIsExit() == 0 && mData.getIsAutoExit() == 0 ? View.GONE : View.VISIBLE);
		dialog = new BookNumberDialog(this);
		dialog.setListener(new BookNumberListener2(this));
		mNumView.addTextChangedListener(new PriceTextWatcher(this));
	}
	
	/**
	 * Masks the middle four digits of an 11-character phone, so "12345678901" becomes
	 * "123****8901". Empty text, or text of any other length, is returned unchanged.
	 */
	private String proguradPhone(String phone){
		if(TextUtils.isEmpty(phone) || phone.length() != 11){
			return phone;
		}
		return phone.substring(0, 3 ) + "****" + phone.substring(7, 11);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		mData = (GroupCheckBean) intent.getSerializableExtra("data");
		findViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_CANCELED is ignored; every other result code is handled below.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// The phone returned by the rebinding screen replaces the stored value, so the next create
		// request uses it.
		if (requestCode == 1009 && data != null) {
			phone = data.getStringExtra("phone");
			mPhoneView.setText(proguradPhone(phone));
		}else if(1008 == requestCode){
			setResult(RESULT_OK);
			finish();
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.post_order_back:
			onBackPressed();
			break;
		case R.id.post_order_num:
			type = 1;
			int num = Integer.parseInt(mNumView.getText().toString());
			dialog.setUnint("个");
			dialog.show(num);
			break;
		case R.id.post_order_person_num_layout:
			type = 2;
			int personNum = Integer.parseInt(mPersonNumView.getText().toString());
			dialog.setUnint("人");
			dialog.show(personNum);
			break;
		case R.id.post_order_commit:
			showLoading();
			
			int num2 = Integer.parseInt(mNumView.getText().toString());
			// A new order is created when none exists yet or when the quantity has changed since
			// the last create. For example, an order created for 2 that is changed to 3 creates a
			// new order; an unchanged 2 reuses orderId.
			if (TextUtils.isEmpty(orderId) || mNum != num2) {
				mNum = num2;
				ActionHelper.taskOrder(this, null, mData.getRestaurantId(),
						mData.getGbId(), num2, phone, mData.getSignId(),
						new CreateOrderCallback(this));
			} else {
				ActionHelper.taskGetOrder(context, orderId,
						1, -1L, new PayOrderCallback(this));
			}
			break;
		case R.id.post_order_phone_layout:
			startActivityForResult(new Intent(this, ModifyBandingActivity.class), 1009);
			break;
		case R.id.order_num_delete:
			int cNum = Integer.parseInt(mNumView.getText().toString());
			// The quantity never drops below 1.
			if (cNum > 1) {
				cNum --;
				mNumView.setText(cNum + "");
			} else {
				FileUtils2.showShortText(context, "已经是最低数量");
			}
			break;
		case R.id.order_num_add:
			int cNum2 = Integer.parseInt(mNumView.getText().toString());
			if(buyEnable(cNum2)){
				cNum2 ++;
				mNumView.setText(cNum2 + "");
			} else {
				FileUtils2.showShortText(context, "已经是最多数量");
			}
			break;
		}
	}
	
	private boolean buyEnable(int num){
		// A total of -1 means no limit. Otherwise adding is allowed only while num is below the
		// total, so with a total of 5 the quantity stops at 5.
		return mData.getTotalNum() == -1 ? true : num < mData.getTotalNum();
	}
}
