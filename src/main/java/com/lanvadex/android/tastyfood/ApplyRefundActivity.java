/*
 * Shows a refund request for the order passed in the "data" extra, with its refundable quantity,
 * the total price, a radio group of reasons and a submit button. initUI picks the quantity and
 * stores it in orderNum, which is the upper limit for the plus button. reasonInt is only read in
 * this class, so it stays -1 until other code sets it; the RefundReasonListener attached in
 * setListener receives this activity. onClick opens the confirmation dialog only when reasonInt is
 * not -1, and the dialog's OK button goes to RefundSubmitListener.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;

import logic.bean.OrderBean;

import unnamed.MoneyMath;
import unnamed.FileUtils2;
import unnamed.RefundReasonListener;
import unnamed.RefundSubmitListener;

/**
 * 退款申请页
 */
public class ApplyRefundActivity extends BaseBusinessActivity implements
		OnClickListener {
	/**
	 * A value of -1 means no reason has been chosen, and the tv_refund branch of onClick tests for
	 * exactly that value.
	 */
	public int reasonInt = -1;
	public OrderBean orderBean;
	private ImageView ivBack;
	public TextView tvNum;
	private TextView tvPrice;
	public RadioGroup rgReason;
	private TextView tvName;
	private String refundReason;
	private int orderNum = -1;// 可以退款的订单数量
	public TextView tvRefund;

	public MessageAlertDialog quitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_refund);
		// This may be null if the extra is missing, in which case initUI leaves every view as the
		// layout defines it.
		orderBean = (OrderBean) getIntent().getSerializableExtra("data");
		findViews();
		initUI();
		setListener();
	}

	void findViews() {
		quitDialog = MessageAlertDialog.createNormalDialog(this);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvNum = (TextView) findViewById(R.id.tv_num);
		tvPrice = (TextView) findViewById(R.id.tv_price);
		rgReason = (RadioGroup) findViewById(R.id.rg_refund_reason);
		tvName = (TextView) findViewById(R.id.tv_name);
		// The group gets both this click listener, handled by the rg_refund_reason case of
		// onClick, and a check-change listener, which setListener adds.
		rgReason.setOnClickListener(this);
		tvRefund = (TextView) findViewById(R.id.tv_refund);
	}

	void setListener() {
		ivBack.setOnClickListener(this);
		tvRefund.setOnClickListener(this);
		rgReason.setOnCheckedChangeListener(new RefundReasonListener(this));
	}

	void initUI() {
		if (orderBean != null) {
			// An unused count of 0 is treated as "whole order refundable", so the full quantity is
			// used. For example, num 3 with unUseNum 0 gives orderNum 3, while num 3 with unUseNum
			// 2 gives orderNum 2.
			if (orderBean.getUnUseNum() == 0) {
				orderNum = orderBean.getNum();
				tvName.setText(orderBean.getName());
				tvNum.setText("" + orderBean.getNum());
				tvPrice.setText("￥"
						+ MoneyMath.multiply(orderBean.getPrice(),
								orderBean.getNum()));
			} else {
				orderNum = orderBean.getUnUseNum();
				tvName.setText(orderBean.getName());
				tvNum.setText("" + orderBean.getUnUseNum());
				tvPrice.setText("￥"
						+ MoneyMath.multiply(orderBean.getPrice(),
								orderBean.getUnUseNum()));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_refund:
			// With no reason chosen, a short toast asks for one and the confirmation dialog is not
			// shown.
			if (reasonInt != -1) {
				quitDialog.setTitleVisiable(false);
				quitDialog.setMessage("退款一旦提交，团购券将不能恢复");
				quitDialog.setOnOkClickListener(new RefundSubmitListener(this));
				quitDialog.show();
			} else if (reasonInt == -1) {
				FileUtils2.showShortText(this, "请选择退款原因");
			}
			break;
		case R.id.iv_refund_minus:
			// The current count is read back from tvNum's text, so that text must stay a plain
			// integer. The minus button stops at 1, and the price is recomputed from the unit
			// price each time.
			int num = Integer.parseInt(tvNum.getText().toString());
			if (num > 1) {
				tvNum.setText((num - 1) + "");
				tvPrice.setText("￥"
						+ MoneyMath.multiply(orderBean.getPrice(), num - 1));
			}
			break;
		case R.id.iv_add:
			int num1 = Integer.parseInt(tvNum.getText().toString());
			// orderNum caps the count at the refundable quantity set in initUI. With orderNum
			// still -1 because there was no order bean, this check never passes.
			if (num1 < orderNum) {
				tvNum.setText((num1 + 1) + "");
				tvPrice.setText("￥"
						+ MoneyMath.multiply(orderBean.getPrice(), num1 + 1));
			}
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.rg_refund_reason:
			// Every child is cast to RadioButton, so the group may hold only RadioButtons. The
			// text of each checked child is toasted.
			for (int i = 0; i < rgReason.getChildCount(); i++) {
				RadioButton rb2 = (RadioButton) rgReason.getChildAt(i);
				if (rb2.isChecked()) {
					FileUtils2.showShortText(this, rb2.getText().toString());
				}
			}
			break;
		default:
			break;
		}
	}
}
