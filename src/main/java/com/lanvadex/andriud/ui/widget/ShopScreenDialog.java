/*
 * Shows a filter dialog with two price labels and checkable option rows, and reports the chosen
 * filter values through a Listener. The constructor inflates the layout and sends clicks on every
 * option row and on the finished view to one ClickListener. Each option click toggles its row and
 * copies the new state into an int field. Clicking the finished view parses both price labels,
 * passes all values to the listener and dismisses the dialog, so setListener must be called before
 * that click.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

public class ShopScreenDialog extends Dialog {

	private Activity activity;
	private TextView lowBar;
	private TextView highBar;
	private CheckedTextView groupon;
	private CheckedTextView coupon;
	private CheckedTextView vip;
	private CheckedTextView voucher;
	private CheckedTextView reservation;
	private View finished;
	/**
	 * Each option flag is 0 until its row is first clicked, then 1 while checked and -1 while
	 * unchecked; for example, two clicks leave it at -1.
	 */
	int isGroupBuy;
	int couponFlag;
	int isVipCard;
	int opFlag;
	/**
	 * These cost bounds are filled only when the finished view is clicked, from the text the two
	 * price labels show at that moment.
	 */
	double lavgCost;
	double havgCost;
	private Listener listener;
	
	/**
	 * 筛选结果监听接口
	 */
	public interface Listener {
		public void onSelect(int isGroupBuy,int couponFlag,int isVipCard,int opFlag,double lavgCost,double havgCost);
	}
	
	public ShopScreenDialog(Activity context) {
		super(context, R.style.no_title_dialog);
		setCanceledOnTouchOutside(true);
		// The window layout is set after super so the dialog spans the full screen width.
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		activity=context;
		findViews();
		setListeners();
	}
	
	private  void  findViews(){
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.store_screen, null);
		lowBar = (TextView) view.findViewById(R.id.store_screen_low_bar);
		highBar = (TextView) view.findViewById(R.id.store_screen_high_bar);
		groupon = (CheckedTextView) view.findViewById(R.id.ctv_groupon);
		coupon = (CheckedTextView) view.findViewById(R.id.ctv_coupon);
		vip = (CheckedTextView) view.findViewById(R.id.ctv_vip);
		voucher = (CheckedTextView) view.findViewById(R.id.ctv_voucher);
		reservation = (CheckedTextView) view.findViewById(R.id.ctv_reservation);
		finished = view.findViewById(R.id.finished);
		setContentView(view);
	}
	
	private void setListeners(){
		ClickListener listener = new ClickListener();
		groupon.setOnClickListener(listener);
		coupon.setOnClickListener(listener);
		vip.setOnClickListener(listener);
		voucher.setOnClickListener(listener);
		reservation.setOnClickListener(listener);
		finished.setOnClickListener(listener);
	}
	
	
	void clickOk(){
		dismiss();
		activity.finish();
		Intent intent = new Intent(activity, ShopDetailActivity.class);
		activity.startActivity(intent);
	}
	void clickCancel(){
		// 价格文本以货币符号开头，跳过首字符再解析
		String low = lowBar.getText().toString();
		// If the rest of the text is not a number this throws NumberFormatException, and an empty
		// label throws StringIndexOutOfBoundsException.
		lavgCost = Double.valueOf(low.substring(1));

		// A parsed lower bound of 0 is sent as -1; for example, a label made of the symbol
		// followed by 0 gives lavgCost -1.
		if(lavgCost==0){
			lavgCost=-1;
		}
		String high = highBar.getText().toString();
		// When the upper label shows the literal 不限 text, the upper bound is sent as 0.0 and no
		// parsing is done.
		if(high.equals("不限")){
			havgCost=0.0;
		}else{
			havgCost = Double.valueOf(high.substring(1));
		}
		
		// The listener is called before dismiss, and a NullPointerException is thrown here if
		// setListener was never called.
		listener.onSelect(isGroupBuy, couponFlag, isVipCard, opFlag, lavgCost, havgCost);
		dismiss();
	}
	void clickGroupon(){
		// The toggle comes first, so isChecked already reports the new state that the flag copies.
		groupon.toggle();
		if(groupon.isChecked()){
			isGroupBuy=1;
		}else{
			isGroupBuy=-1;
		}
	}
	void clickCoupon(){
		coupon.toggle();
		if(coupon.isChecked()){
			couponFlag=1;
		}else{
			couponFlag=-1;
		}
	}
	void clickVip(){
		vip.toggle();
		if(vip.isChecked()){
			isVipCard=1;
		}else{
			isVipCard=-1;
		}
	}
	void clickVoucher(){
		voucher.toggle();
	}
	
	void otherReservation(){
		reservation.toggle();
		if(reservation.isChecked()){
			opFlag=1;
		}else{
			opFlag=-1;
		}
	}
	
	/**
	 * 设置筛选结果监听类
	 * 
	 * @param listener
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	private class ClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Dispatches on the id of the clicked view; ids not listed are ignored.
			switch (v.getId()) {
			case R.id.finished:
				clickCancel();
				break;
			case R.id.ctv_groupon:
				clickGroupon();
				break;
			case R.id.ctv_coupon:
				clickCoupon();
				break;
			case R.id.ctv_vip:
				clickVip();
				break;
			case R.id.ctv_voucher:
				clickVoucher();
				break;
			case R.id.ctv_reservation:
				otherReservation();
				break;

			default:
				break;
			}
		}

	}
}
