/*
 * Shows a paid groupon order from the "data" extra: name, quantity, total price, order id, status
 * and creation time. initUI also decides whether the refund and comment actions appear. Clicks
 * open the groupon detail or the coupon detail, start a refund for a result, or fetch store info
 * before commenting. When the refund screen returns RESULT_OK with an updated order, the screen
 * redraws and hands that order back to its own caller.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logic.bean.Obj;
import logic.bean.OrderBean;

import unnamed.FileUtils2;
import unnamed.MoneyMath;
import unnamed.PostCommentCallback;

public class PaidOrderDetailActivity extends BaseBusinessActivity implements View.OnClickListener {
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
			Locale.getDefault());
	public static final int ORDER_DETAIL = 1000;
	private ImageView ivBack;
	private TextView tvName;
	private TextView tvStatus;
	private TextView tvNum;
	private TextView tvPrice;
	private TextView tvOrderId;
	private TextView tvTime;
	private View vName;
	private View vRefund;
	private View vGroup;
	private TextView tvGroupNum;
	public OrderBean orderBean;
	private Button commentBtn;

	/**
	 * Whole values drop decimals; fractional values use two decimals unless the last digit is 0,
	 * then one. So 12.0 gives "￥ 12", 12.25 gives "￥ 12.25", 12.5 gives "￥ 12.5" and 12.001 gives
	 * "￥ 12.0".
	 */
	private String doubleToString(double value) {
		if (value - (int) value > 0) {
			String str = String.format("￥ %.2f", value);
			if (!str.substring(str.length() - 1).equals("0")) {
				str = String.format("￥ %.2f", value);
			} else {
				str = String.format("￥ %.1f", value);
			}
			return str;
		} else {
			return String.format("￥ %.0f", value);
		}
	}

	void findViews() {
		vName = findViewById(R.id.v_subname);
		ivBack = (ImageView) findViewById(R.id.paid_order_detail_back);
		tvName = (TextView) findViewById(R.id.tv_ordername);
		tvNum = (TextView) findViewById(R.id.tv_ordernum);
		tvPrice = (TextView) findViewById(R.id.tv_orderprice);
		tvOrderId = (TextView) findViewById(R.id.tv_orderid);
		tvTime = (TextView) findViewById(R.id.tv_ordertime);
		tvStatus = (TextView) findViewById(R.id.tv_orderstatus);
		vRefund = findViewById(R.id.tv_refund);
		vGroup = findViewById(R.id.v_group);
		tvGroupNum = (TextView) findViewById(R.id.tv_num);
		commentBtn = (Button) findViewById(R.id.comment_btn);
	}

	void initUI() {
		if (orderBean != null) {
			if (!FileUtils2.isBlank(orderBean.getName())) {
				tvName.setText(orderBean.getName());
			}
			tvNum.setText("x" + orderBean.getNum());
			tvGroupNum.setText(orderBean.getNum() + "张");
			// The total is unit price times count, computed through MoneyMath.
			double price = MoneyMath.multiply(orderBean.getPrice(), orderBean.getNum());
			tvPrice.setText(doubleToString(price));
			if (!FileUtils2.isBlank(orderBean.getOrderId())) {
				tvOrderId.setText(orderBean.getOrderId());
			}
			if (!FileUtils2.isBlank(orderBean.getVisibleStatus())) {
				tvStatus.setText(Html.fromHtml(orderBean.getVisibleStatus()));
			}
			// Refund shows only for status 1, 4 or 5, with unused coupons, a positive real
			// payment, a nonzero isExit and server time not past end time. Both times are scaled
			// by 1000 alike, so this compares their raw values.
			if ((orderBean.getStatus() == 1 || orderBean.getStatus() == 5 || orderBean.getStatus() == 4)
					&& orderBean.getUnUseNum() > 0 && orderBean.getRealPay() > 0
					&& orderBean.getIsExit() != 0
					&& orderBean.getServerTime() * 1000L <= orderBean.getEndTime() * 1000L) {
				vRefund.setVisibility(View.VISIBLE);
			} else {
				vRefund.setVisibility(View.GONE);
			}
			if (orderBean.getCreatetime() != 0) {
				// createtime is in seconds; 0 leaves the time text unchanged.
				tvTime.setText(sdf.format(new Date(orderBean.getCreatetime() * 1000L)));
			}
			// The comment button uses the same status and time rule, without the coupon and
			// payment conditions.
			int visibility = (orderBean.getStatus() == 1 || orderBean.getStatus() == 4 || orderBean
					.getStatus() == 5)
					&& orderBean.getServerTime() * 1000L <= orderBean.getEndTime() * 1000L ? View.VISIBLE
					: View.GONE;
			commentBtn.setVisibility(visibility);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the refund request code is handled; the updated order is shown and also set as this
		// activity's result, so the caller receives it.
		if (resultCode == RESULT_OK && requestCode == ORDER_DETAIL) {
			orderBean = (OrderBean) data.getSerializableExtra("data");
			initUI();
			setResult(RESULT_OK, new Intent().putExtra("data", orderBean));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.paid_order_detail_back:
			finish();
			break;
		case R.id.v_subname: {
			Obj obj = new Obj();
			obj.setRestaurantId(orderBean.getRestaurantId());
			obj.setGbId(orderBean.getGbId());
			obj.setSignId(orderBean.getSignId());
			Intent intent = new Intent(PaidOrderDetailActivity.this,
					GrouponDetailActivity.class);
			intent.putExtra("ObjData", obj);
			intent.putExtra(GrouponDetailActivity.ORDER_TAG, false);
			startActivity(intent);
		}
			break;
		case R.id.tv_orderstatus:// 订单状态
			if (orderBean.getStatus() == 2) {

			}
			break;
		case R.id.v_group:// 进入查看券
			Intent intent = new Intent(this, CouponDetailActivity.class);
			// The static flag is set before the coupon screen starts.
			CouponDetailActivity.isShow = false;
			intent.putExtra("data", orderBean);
			startActivity(intent);
			break;
		case R.id.tv_refund:// 申请退款
			Intent refundIntent = new Intent(this, ApplyRefundActivity.class);
			refundIntent.putExtra("data", orderBean);
			startActivityForResult(refundIntent, ORDER_DETAIL);
			break;

		case R.id.comment_btn: {
			// Loading stays visible until PostCommentCallback handles the store-info reply.
			showLoading();
			ActionHelper.taskStoreInfo(this, orderBean.getRestaurantId(),
					new PostCommentCallback(this, null));
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, orderBean stays null and initUI leaves the views untouched.
		if (getIntent().getSerializableExtra("data") != null) {
			orderBean = (OrderBean) getIntent().getSerializableExtra("data");
		}
		setContentView(R.layout.activity_paid_orderdetail);
		// Views must be looked up before setListener and initUI use them.
		findViews();
		setListener();
		initUI();
	}

	void setListener() {
		ivBack.setOnClickListener(this);
		vName.setOnClickListener(this);
		vRefund.setOnClickListener(this);
		tvStatus.setOnClickListener(this);
		vGroup.setOnClickListener(this);
		commentBtn.setOnClickListener(this);
	}

}
