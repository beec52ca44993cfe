/*
 * Shows an order's payment page, works out how much is still owed, and starts payment through one
 * of three mutually exclusive radio-button choices. onCreate reads the order, order id and flags
 * from the launching Intent. It then either renders the passed order directly or fetches it
 * through getOrderInfo, and an in-store mode lets the user type the bill amount. getShouldPayMoney
 * recomputes the amount owed on each call from the base price minus group discount, point value
 * and voucher value, and point, voucher and balance changes call setTotal to refresh the labels.
 * Payment results from the launched screens flow through onActivityResult into toSuccess, which
 * opens a success page and closes this page when that page returns.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.customview.SendMessageDialog;
import com.lanvadex.andriud.ui.page.UnderlinePaySuccessPage;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import java.util.Locale;

import logic.bean.OrderBean;
import logic.bean.VoucherBean;

import luki.x.XParser;
import luki.x.inject.annotation.ViewInject;
import luki.x.parser.annotation.CDString;

import unnamed.PaymentHelper;
import unnamed.DateUtils;
import unnamed.MoneyMath;
import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.AlipayPayer;
import unnamed.BestPayTask;
import unnamed.PayOrderRetryListener;
import unnamed.PayOrderLoadCallback;
import unnamed.UnderlineValueWatcher;
import unnamed.ScoreSelectListener;
import unnamed.ScoreCancelListener;
import unnamed.ScoreDismissListener;
import unnamed.PayResultHandler2;
import unnamed.PlaceOrderHandler;
import unnamed.CancelOrderClickListener;
import unnamed.PayConfirmCallback;

/**
 * 提交订单页面
 */
public class PayOrderActivity extends BaseBusinessActivity implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Replaced by an empty OrderBean in onCreate when the Intent carries none, so later getters
	 * run on a non-null object.
	 */
	public OrderBean bean;
	/**
	 * Payment method code reported with the pay status: submit sets it to 1, 2 or 3 from the
	 * checked radio button before calling the matching pay method.
	 */
	public int payType = 1;
	/**
	 * Sent to taskGetOrder: 2 for in-store bills, 1 for a reopened existing order, and left at 0
	 * when the order is rendered from the Intent.
	 */
	private int orderType;

	@ViewInject(R.id.body)
	public View body;

	// 积分
	@ViewInject(R.id.llScore)
	View llScore;
	/**
	 * setScore rewrites this label from useScore each time setTotal runs.
	 */
	@CDString
	public TextView totalScoreInput;
	@ViewInject(R.id.cbScore)
	public CheckBox cbScore;
	/**
	 * 使用的积分数
	 */
	public int useScore;
	/**
	 * Numeric input dialog for points; setListener attaches its select, cancel and dismiss
	 * listeners.
	 */
	public SendMessageDialog dialog;

	// 代金券
	@ViewInject(R.id.llVoucher)
	View llVoucher;
	@CDString
	TextView voucherInput;
	/**
	 * 代金券
	 */
	public VoucherBean voucherBean;
	@ViewInject(R.id.cbVoucher)
	public CheckBox cbVoucher;

	// 余额
	@CDString
	TextView balanceInput;
	/**
	 * Set from the balance screen (request 1011); its amount is shown but not subtracted in
	 * getShouldPayMoney.
	 */
	VoucherBean balanceBean;

	// 团
	@ViewInject(R.id.llGroupMinus)
	View llGroupMinus;

	// 实付钱
	@CDString
	TextView shouldPayMoney;

	// 支付方式
	@ViewInject(R.id.wayOfPay)
	View mWayOfPay;

	@ViewInject(R.id.aliPay_ll)
	LinearLayout aliPayLl;
	@ViewInject(R.id.cbAli)
	RadioButton cbAli;
	@ViewInject(R.id.wingPay_ll)
	LinearLayout wingPayLl;
	@ViewInject(R.id.cbWing)
	RadioButton cbWing;

	@ViewInject(R.id.yjfPay_ll)
	LinearLayout yjfPayLl;
	@ViewInject(R.id.cbYjf)
	RadioButton cbYjf;

	// 线下支付
	public boolean isUnderline;
	@ViewInject(R.id.online)
	View vOnline;
	@ViewInject(R.id.underline)
	View vUnderline;
	@ViewInject(R.id.tv_underlineValue)
	public TextView vUndlerlineValue;
	@ViewInject(R.id.tv_restaurantName)
	TextView vRestaurantName;
	/**
	 * Stays -1 unless in-store mode reads it from the Intent, where a missing extra gives 0; it is
	 * sent as-is in both network calls.
	 */
	private long restaurantId = -1;
	private String restaurantName;
	private long bookingId;
	/**
	 * Holds the three payment buttons in fixed order; onCheckedChanged uses it to uncheck the
	 * others.
	 */
	private CompoundButton[] btns;
	/**
	 * Id of an existing order; for orders reopened without this extra it falls back to
	 * bean.getOrderId().
	 */
	String orderId;

	/**
	 * 订单支付时间
	 */
	public String orderTimeout;

	// 加载视图
	public XLoadingView mXLoadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order_et);
		Intent intent = getIntent();
		bean = (OrderBean) intent.getSerializableExtra("data");
		orderId = intent.getExtras().getString("orderId");
		// Only the extra's presence matters; its value is never read.
		isUnderline = intent.hasExtra("IS_UNDERLINE_PAY");
		dialog = new SendMessageDialog(this);
		bean = bean == null ? new OrderBean() : bean;

		bean.setUnderline(isUnderline);
		// Runs before setListener, so checking this default option does not pass through
		// onCheckedChanged.
		cbAli.setChecked(true);
		setListener();

		// 创建加载视图
		mXLoadingView = (XLoadingView) findViewById(R.id.xLoadingView);
		mXLoadingView.setLoadFailedText("订单信息获取失败,点击重新获取");
		mXLoadingView.setOnLoadListener(new PayOrderRetryListener(this));

		// There are three modes: an in-store bill fetched by restaurant, an existing order fetched
		// by id with the body hidden, or a new order rendered straight from the bean.
		if (isUnderline) {                    // 线下支付
			restaurantId = intent.getLongExtra("restaurantId", 0);
			bookingId = intent.getLongExtra("bookingId", 0);
			restaurantName = intent.getStringExtra("restaurantName");
			orderType = 2;
			getOrderInfo();
		} else {
			if (intent.hasExtra("IS_FROM_MYORDER") || !FileUtils2.isBlank(orderId)) {        // 从我的订单跳转过来或已有订单号
				body.setVisibility(View.GONE);
				orderType = 1;
				// Example: opened from the order list with no orderId extra, the id is taken from
				// the bean, which is non-null after the earlier replacement.
				orderId = FileUtils2.isBlank(orderId) ? (bean == null ? "" : bean.getOrderId()) : orderId;
				getOrderInfo();
			} else {
				initView();
				// Binds the bean's fields into the annotated views, then marks loading finished
				// because no fetch is needed.
				XParser.parsed(this, bean, null);
				mXLoadingView.loadSuccess();
			}
		}

		// 修改线下支付页面title文字
		if (isUnderline) {
			findViewById(R.id.head_right_view).setVisibility(View.GONE);
			((TextView) findViewById(R.id.head_title)).setText("买单");
		}
	}

	public final void getOrderInfo() {
		// Runs asynchronously; PayOrderLoadCallback receives the result, not this method.
		ActionHelper.taskGetOrder(context, orderId, orderType, restaurantId, new PayOrderLoadCallback(
				PayOrderActivity.this));
	}

	/**
	 * 返回总价
	 */
	private double getTotalPrice() {
		double totalPrice = 0;
		if (isUnderline) {                        // 如果是线下
			// In-store mode takes the price from the typed text; empty or non-numeric text leaves
			// 0, so totals show 0 instead of failing.
			String totalPriceText = vUndlerlineValue.getText().toString();
			try {
				totalPrice = Double.parseDouble(totalPriceText);
			} catch (Exception e) {
				// 输入框输入了非数字时
			}
		} else {
			totalPrice = bean.getTotalPrice();
		}
		return totalPrice;
	}

	public final void initView() {
		if (bean != null) {
			// A flag of 0 hides the points or voucher row.
			llScore.setVisibility(bean.getIsScore() == 0 ? View.GONE : View.VISIBLE);
			llVoucher.setVisibility(bean.getIsVoucher() == 0 ? View.GONE : View.VISIBLE);

			// 线下支付修改界面
			if (isUnderline) {
				vRestaurantName.setText(restaurantName);
				vOnline.setVisibility(View.GONE);
				vUnderline.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setListener() {
		// 支付方式
		btns = new CompoundButton[3];
		btns[0] = cbAli;
		btns[1] = cbWing;
		btns[2] = cbYjf;
		// All five check boxes and radio buttons report to onCheckedChanged on this activity.
		cbScore.setOnCheckedChangeListener(this);
		cbVoucher.setOnCheckedChangeListener(this);

		cbAli.setOnCheckedChangeListener(this);
		cbWing.setOnCheckedChangeListener(this);
		cbYjf.setOnCheckedChangeListener(this);

		// 线下支付价格改变监听
		vUndlerlineValue.addTextChangedListener(new UnderlineValueWatcher(this));

		dialog.setListener(new ScoreSelectListener(this));
		dialog.setCancelListener(new ScoreCancelListener(this));
		// 对话框消失监听，主要用来当输入为0的时候，对积分及整个价格进行设置
		dialog.setOnDismissListener(new ScoreDismissListener(this));
	}

	/**
	 * 按选中的支付方式发起支付
	 */
	public final void submit() {
		// Only one branch runs; if no button is checked nothing is paid and payType keeps its
		// previous value.
		if (cbAli.isChecked()) {
			payType = 1;
			aliPay(payType);
		} else if (cbWing.isChecked()) {
			payType = 2;
			bestPay(payType);
		} else if (cbYjf.isChecked()) {
			payType = 3;
			yjfPay(payType);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking points or voucher opens a picker rather than applying a value; unchecking
		// clears the value and recomputes the total.
		if (buttonView == cbScore) {
			if (isChecked) {
				totalScoreInputClick(cbScore);
			} else {
				useScore = 0;
				setTotal();
			}
		} else if (buttonView == cbVoucher) {        // 使用代金券监听
			if (isChecked) {
				voucherInputClick(cbVoucher);
			} else {
				voucherBean = null;
				setTotal();
			}
		} else if (buttonView == btns[0] || buttonView == btns[1] || buttonView == btns[2]) {        // 点击选中其中一个支付方式，其余应处于未选中状态
			// Only a check clears the others, so toggling the checked button off can leave no
			// method selected.
			if (buttonView.isChecked()) {
				for (CompoundButton btn : btns) {
					if (btn != buttonView) {
						// This re-enters onCheckedChanged for each other button, but isChecked is
						// false there, so the loop does not repeat.
						btn.setChecked(false);
					}
				}
			}
		}
	}

	private void cancel() {
		MessageAlertDialog.createNormalDialog(this).setMessage("您确定要取消此订单吗？")
				.setOkayText("取消订单")
				.setCancelText("返回")
				.setOnOkClickListener(new CancelOrderClickListener(this)).show();
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.head_left_view:
				finish();
				break;
			case R.id.head_right_view:
				cancel();
				break;
			case R.id.aliPay_ll:
				// toggle flips the state and routes through onCheckedChanged like a direct tap.
				cbAli.toggle();
				break;
			case R.id.wingPay_ll:
				cbWing.toggle();
				break;
			case R.id.yjfPay_ll:
				cbYjf.toggle();
				break;
			case R.id.btnSubmit:
				request();
				break;
		}
	}

	void totalScoreInputClick(View v) {
		// 首先判断输入框里的数值
		double realPrice = getTotalPrice();
		// Price left after group discount and voucher; e.g. 50 − 10 − 40 = 0, so points are
		// refused and the box is unchecked.
		double totalPrice = MoneyMath.toDecimal(realPrice).subtract(MoneyMath.toDecimal(getGroupMinus()))
				.subtract(MoneyMath.toDecimal(getUsedVoucher())).doubleValue();
		if (totalPrice <= 0) {
			FileUtils2.showShortText(context, "当前价格已经为0，无需使用积分");
			totalScoreInput.setText(bean.getScoreString());
			useScore = 0;
			// Unchecking re-enters onCheckedChanged, which zeroes useScore again and calls
			// setTotal.
			cbScore.setChecked(false);
		} else {
			// The cap is computed from the full price, not the reduced one; the dialog gets 0 and
			// maxNum as limits with integer input.
			int maxNum = bean.getMaxScore(realPrice);
			dialog.setTextValue("要使用的积分", "总积分:" + bean.getTotalScoreNum() + "  可用积分:" + maxNum,
					"请输入要使用的积分");
			dialog.setNubmerValue(maxNum, "当前最多使用的积分不能超过" + maxNum + "积分", 0.0F, "使用的积分不能小于0", int.class);
			dialog.show(maxNum);
		}
	}

	/**
	 * 使用代金券
	 */
	void voucherInputClick(View v) {
		// 首先判断输入框里的数值
		double realPrice = getTotalPrice();
		// Mirrors the points check but subtracts the point value instead of the voucher value.
		double totalPrice = MoneyMath.toDecimal(realPrice).subtract(MoneyMath.toDecimal(getGroupMinus()))
				.subtract(MoneyMath.toDecimal(getScoreMoney())).doubleValue();
		if (totalPrice <= 0) {
			FileUtils2.showShortText(context, "当前价格已经为0，无需使用抵用券");
			voucherBean = null;
			voucherInput.setText("未选择");
			cbVoucher.setChecked(false);
		} else {
			Intent intent = new Intent(this, MyVoucherActivity.class);
			intent.putExtra("isSelect", true);
			//代金券从订单提交页面进入
			MyVoucherActivity.FROM_ORDER_COMMIT = true;
			startActivityForResult(intent, 1012);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1003 comes from the success pages opened in toSuccess; their result is passed up
		// and this page closes whatever the result code.
		if (requestCode == 1003) {
			setResult(RESULT_OK, data);
			finish();
		} else if (resultCode != RESULT_OK) {
			if (requestCode == 1013) {            // 易极付取消支付后的回调
				showToast("支付取消");
			} else if (requestCode == 32768) {
				finish();
			} else if (requestCode == 1012) {
				// Unchecking fires onCheckedChanged, which clears the voucher again and calls
				// setTotal.
				voucherBean = null;
				voucherInput.setText(bean.getVoucherString());
				cbVoucher.setChecked(false);
			}
		} else {
			switch (requestCode) {
				case 1013:
					toSuccess("yjf");
					break;
				case 1011:
					// A null pick restores the default balance label; either way the total is
					// recomputed.
					balanceBean = (VoucherBean) data.getSerializableExtra("data");
					if (balanceBean == null) {
						balanceInput.setText(bean.getBalanceString());
					} else {
						balanceInput.setText(String.format(Locale.getDefault(), "%.2f元", balanceBean.amount));
					}
					setTotal();
					break;
				case 1012:
					voucherBean = (VoucherBean) data.getSerializableExtra("data");
					// The listener is detached so that setChecked(true) does not reopen the
					// voucher picker through onCheckedChanged.
					cbVoucher.setOnCheckedChangeListener(null);
					cbVoucher.setChecked(true);
					cbVoucher.setOnCheckedChangeListener(this);
					setTotal();
					break;
				case 32768:
					break;
				default:
					// Any other request code with an OK result uses the result extra as the status
					// given to toSuccess.
					if (data != null && bean != null) {
						String resMsg = data.getStringExtra("result");
						System.out.println("resMsg=" + resMsg);
						if (resultCode == RESULT_OK) {
							toSuccess(resMsg);
						}
					}
					break;
			}
		}
	}

	public void toSuccess(String resultStatus) {
		// Reports the status with the current payType and no callback before opening the success
		// page.
		ActionHelper.taskPayStatus(context, bean.getOrderId(), resultStatus, payType, null);
		if (isUnderline) {        // 如果是从线下支付页面跳转过来的，则应该跳到线下支付成功页面
			Intent intent = CommonPageActivity.getIntent(this, UnderlinePaySuccessPage.class);
			bean.payType = payType;
			bean.restaurantName = restaurantName;
			bean.setRestaurantId(restaurantId);
			// Recomputed from the current selections at the moment of success.
			bean.totalPay = getShouldPayMoney();
			intent.putExtra("data", bean);
			startActivityForResult(intent, 1003);
		} else {
			Intent intent = new Intent(this, OrderBuySuccessActivity.class);
			intent.putExtra("data", bean);
			startActivityForResult(intent, 1003);
		}
	}

	/**
	 * 获取代金券使用额度
	 */
	double getUsedVoucher() {
		// A voucher counts only when the order allows vouchers (flag 1), one is selected and its
		// box is checked.
		return bean.getIsVoucher() == 1 && voucherBean != null && cbVoucher.isChecked() ? bean
				.getVoucherMoney(voucherBean) : 0;
	}

	/**
	 * 获取使用余额额度
	 */
	double getUsedBalance() {
		return balanceBean == null ? 0 : balanceBean.amount;
	}

	/**
	 * 获取积分使用额度
	 */
	double getScoreMoney() {
		// Points count only when allowed (flag 1), positive and checked.
		return bean.getIsScore() == 1 && useScore > 0 && cbScore.isChecked() ? bean.getScoreMoney(useScore) : 0;
	}

	/**
	 * 获取团购减免额度
	 */
	double getGroupMinus() {
		// The group discount applies only when the active type is 1.
		return bean.getActiveType() != 1 ? 0 : bean.getGroupPrice();
	}

	void balanceInputClick(View v) {
		Intent intent = new Intent(this, MyBalanceActivity.class);
		intent.putExtra("isSelect", true);
		startActivityForResult(intent, 1011);
	}

	public void setTotal() {
		setScore();
		setVoucher();

		double totalPrice = getShouldPayMoney();
		// Uses the default locale for the number.
		shouldPayMoney.setText(String.format("￥%.2f", totalPrice));
		// 如果不是线下支付
		if (!isUnderline) {
			// A zero total, including a negative one clamped to 0, hides the payment methods;
			// in-store mode leaves their visibility unchanged.
			if (totalPrice == 0) {
				mWayOfPay.setVisibility(View.GONE);
			} else {
				mWayOfPay.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setVoucher() {
		if (voucherBean == null) {
			voucherInput.setText(bean.getVoucherString());
		} else {
			voucherInput.setText(String.format(Locale.getDefault(), "-￥%.2f", voucherBean.balance));
		}
	}

	private void setScore() {
		if (useScore > 0) {
			totalScoreInput.setText(bean.getScoreString(useScore));
		} else {
			totalScoreInput.setText(bean.getScoreString());
		}
	}

	/**
	 * 获取实际需要支付的款项
	 */
	public double getShouldPayMoney() {
		// Example: price 100, group 20, points 5, voucher 30 gives 45; with a 90 voucher the
		// result is −15, which is clamped to 0.
		double shouldPayMoney = MoneyMath.toDecimal(getTotalPrice()).subtract(MoneyMath.toDecimal(getGroupMinus()))
				.subtract(MoneyMath.toDecimal(getScoreMoney())).subtract(MoneyMath.toDecimal(getUsedVoucher()))
				.doubleValue();
		return shouldPayMoney < 0 ? 0 : shouldPayMoney;
	}

	/**
	 * 翼支付支付方式
	 *
	 * @param payIndex
	 */
	@SuppressLint("HandlerLeak")
	void bestPay(final int payIndex) {
		// Sends the order id, name, a "name X count" description, the amount owed and the timeout
		// in millis; PlaceOrderHandler receives the result.
		BestPayTask bestPayTask = new BestPayTask(this, new PlaceOrderHandler(this));
		bestPayTask.pay(bean.getOrderId(), bean.getGbName(), bean.getGbName() + " X " + bean.getTotalNum(),
				getShouldPayMoney(), DateUtils.parseToMillis(orderTimeout));
	}

	/**
	 * 阿里支付方式
	 *
	 * @param payIndex
	 */
	@SuppressLint("HandlerLeak")
	void aliPay(final int payIndex) {
		AlipayPayer payTask = new AlipayPayer(this, new PayResultHandler2(this));
		// Same inputs as bestPay, but the timeout string is passed unconverted.
		payTask.pay(bean.getOrderId(), bean.getGbName(),
				bean.getGbName() + " X " + bean.getTotalNum(), getShouldPayMoney(), orderTimeout);
	}

	/**
	 * 易极付支付方式
	 *
	 * @param payIndex
	 */
	void yjfPay(final int payIndex) {
		// The amount goes in hundredths of the price unit, rounded to the nearest hundredth,
		// e.g. 5.5 becomes "550".
		PaymentHelper.startPayment(this, 1013, UserSession.getAccount(),
				String.valueOf(Math.round(getShouldPayMoney() * 100)), bean.getOrderId(),
				bean.getGbName() + " X " + bean.getTotalNum());
	}

	/**
	 * 提交
	 */
	void request() {
		// 获取输入框内的数目
		String usedPriceText = vUndlerlineValue.getText().toString();
		// Empty input becomes "0", so Double.valueOf below does not throw for online orders, whose
		// input stays empty.
		if (TextUtils.isEmpty(usedPriceText)) {
			usedPriceText = "0";
		}
		if (isUnderline) {        // 如果是线下支付
			try {
				// In-store mode rejects a zero or unparsable amount before the loading indicator
				// appears.
				if (Double.parseDouble(usedPriceText) == 0) {
					showToast("请输入要支付的金额");
					return;
				}
			} catch (Exception e) {
				showToast("请输入正确的金额");
				return;
			}
		}
		showLoading();
		// The local shadows the field; points are sent only while their box is checked.
		int useScore = cbScore.isChecked() ? this.useScore : 0;
		int voucherId = (cbVoucher.isChecked() && voucherBean != null) ? voucherBean.id : 0;
		Double value = Double.valueOf(usedPriceText);
		// The last code is 2 for in-store and 1 otherwise, matching the orderType values used for
		// fetching.
		ActionHelper.taskPrePayOrder(context, bean.getOrderId(), bookingId, "", useScore, voucherId,
				getShouldPayMoney(), restaurantId, value, restaurantName, isUnderline ? 2 : 1, new PayConfirmCallback(this, null));
	}
}
