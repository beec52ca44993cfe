/*
 * Runs the shop error report from a five-item list dialog. "Closed" and "repeated" each open a
 * shared confirm dialog, and "location" sends its complaint at once. "Shop info" opens
 * ShopMessageErrorActivity with the store data, and "other" opens a feedback form for text and an
 * email. Call setId and setStoreData before showing, because every complaint sends restaurantId
 * and the info screen passes storeBean. Every complaint goes through ActionHelper.taskAddComplain
 * with the shared static type.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.andriud.ui.customview.ErrorFeedBackDialog;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.ShopDetailActivity;
import com.lanvadex.android.tastyfood.ShopMessageErrorActivity;

import logic.bean.StoreBean;

import unnamed.ErrorDialogDismissCallback;
import unnamed.ErrorFeedbackSubmitListener;
import unnamed.MessageDialogDismissCallback;
import unnamed.ShopClosedClickListener;
import unnamed.ShopErrorClickListener;
import unnamed.ShopRepeatedClickListener;

public class ShopDetailErrorDialog {

	public Activity activity;
	public ArrayAlertDialog dialog;
	private long restaurantId;
	private int businessTypeId;
	public static int type = 2;// 传的参数
	/**
	 * 1 means closed, 2 location, 4 repeated, 5 other.
	 */
	private int complainType;// 投诉类型
	public StoreBean storeBean;
	public MessageAlertDialog messageAlertDialog;
	public ErrorFeedBackDialog errorFeedBackDialog;

	public ShopDetailErrorDialog(Activity activity) {
		this.activity = activity;
		// Items in order: shop closed, wrong map location, wrong shop info, shop repeated, other.
		dialog = new ArrayAlertDialog(activity, 17,
				new String[] { "店家已关", "地图位置错误", "店家信息错误", "店家重复", "其他" });
		findViews();
		setListeners();
	}

	private void findViews() {
		messageAlertDialog = MessageAlertDialog.createNormalDialog(activity);
		errorFeedBackDialog = new ErrorFeedBackDialog(activity);
		errorFeedBackDialog.setDialogTitle("其他错误");
		errorFeedBackDialog
				.setDialogMessage("感谢您报告店家的错误信息，我们会将回复邮件发送至您填入的Email中");
	}

	private void setListeners() {
		errorFeedBackDialog.setListener(new ErrorFeedbackSubmitListener(this, null));
		messageAlertDialog
				.setOnCancelClickListener(new ShopClosedClickListener(this));
		messageAlertDialog.setTitleVisiable(false);
		messageAlertDialog.setOkayText("提交");
		dialog.setOnItemClickListener(new ShopErrorClickListener(this));
	}

	void clickCancel() {
		dialog.dismiss();
	}

	public void clickLocation() {
		complainType = 2;
		// A location complaint sends code 2 right away, with no confirm step and no text.
		ActionHelper.taskAddComplain(activity, restaurantId, complainType,
				type, " ", "", new ErrorDialogDismissCallback(this));
	}

	/**
	 * Finishes the current activity and starts ShopDetailActivity with no extras.
	 */
	void clickOk() {
		dialog.dismiss();
		activity.finish();
		Intent intent = new Intent(activity, ShopDetailActivity.class);
		activity.startActivity(intent);
	}

	public void clickShopClosed() {
		dialog.dismiss();
		// The confirm dialog also serves the repeated-shop question, so the OK listener is set
		// again before each show.
		messageAlertDialog
				.setOnOkClickListener(new ShopClosedClickListener(this));
		messageAlertDialog.setMessage("确定该店家已关闭？");
		messageAlertDialog.show();
	}

	public void clickShopClosedOk() {
		// complainType must be set first, because shopclickOk sends whatever this field holds.
		complainType = 1;
		shopclickOk();
	}

	public void clickShopInfo() {
		dialog.dismiss();
		Intent intent = new Intent(activity, ShopMessageErrorActivity.class);
		Bundle bundlePartner = new Bundle();
		bundlePartner.putInt("businessTypeId", businessTypeId);
		bundlePartner.putSerializable("StoreData", storeBean);
		intent.putExtras(bundlePartner);
		activity.startActivity(intent);
	}

	public void clickShopRepeated() {
		dialog.dismiss();
		messageAlertDialog.setOnOkClickListener(new ShopRepeatedClickListener(
				this));
		messageAlertDialog.setMessage("确定该店家重复吗？");
		messageAlertDialog.show();
	}

	public void clickShopRepeatedOk() {
		complainType = 4;
		shopclickOk();
	}

	/**
	 * Sends the feedback dialog's text and email as an "other" complaint (type 5).
	 */
	public void clickOtherErrorOk(String content, String email) {
		complainType = 5;
		ActionHelper.taskAddComplain(activity, restaurantId, complainType,
				type, content, email, new ErrorDialogDismissCallback(this));
	}

	public void otherError() {
		dialog.dismiss();
		errorFeedBackDialog.show();
	}

	public void setId(long restaurantId, int businessTypeId) {
		this.restaurantId = restaurantId;
		this.businessTypeId = businessTypeId;
	}

	public void setStoreData(StoreBean storeBean) {
		this.storeBean = storeBean;
	}

	/**
	 * Sends the code last stored in complainType with blank content; the two confirm handlers set
	 * that code just before calling this.
	 */
	void shopclickOk() {
		ActionHelper.taskAddComplain(activity, restaurantId, complainType,
				type, " ", "", new MessageDialogDismissCallback(this));
	}

	public void show() {
		dialog.show();
	}

}
