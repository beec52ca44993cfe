/*
 * Shows one member card together with its share, complaint and delete actions. onCreate needs a
 * "cardId" extra and finishes at once without it. It uses a passed VipCardBean when present and
 * otherwise fetches the card, and setData fills the views from bean. The complaint path runs from
 * complaints to a reason list, with other opening a free-text dialog, and ends in
 * submitComplaints.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.andriud.ui.customview.ErrorFeedBackDialog;
import com.lanvadex.andriud.ui.customview.ShareDialog;
import com.lanvadex.andriud.ui.widget.XImageView;

import logic.bean.VipCardBean;

import unnamed.CardDetailCallback;
import unnamed.CardMenuClickListener;
import unnamed.ComplaintCallback;
import unnamed.ComplaintMenuClickListener;
import unnamed.ComplaintSubmitListener;
import unnamed.DeleteCardCallback;

/**
 * 我的会员卡详情页
 */
public class MyCardDetailActivity extends BaseBusinessActivity {
	/**
	 * Reasons offered by complaints, in display order.
	 */
	private static final String[] complaintsContent = { "店家不让用", "优惠与描述不符", "其他" };
	public VipCardBean bean;
	private long cardId;
	private XImageView ivBg, ivLogo, ivQRCode;
	public ShareDialog shareDialog;
	private TextView tvDiscount, tvDiscountInfo, tvId, tvName, tvStoreName;

	/**
	 * 点击进入添加会员页
	 */
	private void clickBranch() {
		startActivity(new Intent(this, AddMemberActivity.class));
	}

	/**
	 * 点击更多，有分享，投诉，删除
	 */
	private void clickMore() {
		// Menu order is share, complain, delete; CardMenuClickListener is given the dialog along
		// with this activity.
		final ArrayAlertDialog dialog = new ArrayAlertDialog(this, Gravity.BOTTOM, new String[] { "分享", "投诉", "删除" });
		dialog.setOnItemClickListener(new CardMenuClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * 选择投诉原因
	 */
	public final void complaints() {
		final ArrayAlertDialog dialog = new ArrayAlertDialog(this, Gravity.BOTTOM, complaintsContent);
		dialog.setOnItemClickListener(new ComplaintMenuClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * 删除会员卡
	 */
	public final void delete() {
		showLoading();
		// The loading indicator is shown first, and onPause closes it if the screen is left before
		// it is dismissed.
		ActionHelper.taskDelvipCard(context, cardId, new DeleteCardCallback(this));
	}

	private void findViews() {
		super.setContentView(R.layout.activity_my_member_card_detail);
		ivBg = (XImageView) findViewById(R.id.iv_bg);
		ivBg.setLoadingDrawableRes(R.drawable.shop_card_defalut);
		ivLogo = (XImageView) findViewById(R.id.iv_logo);
		ivQRCode = (XImageView) findViewById(R.id.iv_qr_code);
		tvStoreName = (TextView) findViewById(R.id.tv_store_name);
		tvName = (TextView) findViewById(R.id.tv_card_name);
		tvId = (TextView) findViewById(R.id.tv_id);
		tvDiscount = (TextView) findViewById(R.id.tv_discount);
		tvDiscountInfo = (TextView) findViewById(R.id.tv_discount_info);
	}

	@Override
	public Handler getUIHandler() {
		// Returns null instead of a handler, so any caller of getUIHandler on this screen gets no
		// handler.
		return null;
	}

	public final void other() {
		ErrorFeedBackDialog edt = new ErrorFeedBackDialog(context);
		edt.setDialogTitle("其他原因");
		edt.setDialogMessage("请详细描述投诉原因，便于我们尽快处理");
		edt.setListener(new ComplaintSubmitListener(this, edt));
		edt.show();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_card_detail_back:
			finish();
			break;
		case R.id.ib_more:
			clickMore();
			break;
		case R.id.tv_branch:
			clickBranch();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra("cardId")) {
			// hasExtra has already been checked, so the -1 default applies only when the extra is
			// not stored as a long.
			cardId = getIntent().getLongExtra("cardId", -1);
			bean = (VipCardBean) getIntent().getSerializableExtra("vipCardBean");
			shareDialog = new ShareDialog(context);
			findViews();
			// Without a passed bean, the card is requested by id while the loading indicator
			// shows; with one, setData runs immediately.
			if (bean == null) {
				showLoading();
				ActionHelper.taskVipCardInfo(context, cardId, new CardDetailCallback(this));
			} else {
				setData();
			}
		} else {
			finish();
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		closeLoading();
	}

	/**
	 * 填充数据
	 */
	public final void setData() {
		ivBg.setImageURL(bean.getBgImgUrl());
		ivLogo.setEmptyShow(true);
		ivLogo.setImageURL(bean.getIcon());
		tvStoreName.setText(bean.getName());
		// A null or empty customer name or discount text is shown as blank.
		tvName.setText(TextUtils.isEmpty(bean.getCustName()) ? "" : bean.getCustName());
		tvId.setText("No." + bean.getCardId());
		tvDiscount.setText(bean.getVipDiscount() + "折");
		tvDiscountInfo.setText(TextUtils.isEmpty(bean.getDiscountInfos()) ? "" : bean.getDiscountInfos());
	}

	/**
	 * 提交投诉
	 * 
	 * @param complainReasonId
	 *            投诉原因编号
	 * @param complainReason
	 *            投诉原因
	 */
	public final void submitComplaints(int complainReasonId, String complainReason, String complainMobileNo) {
		// The complaint targets the restaurant taken from bean, so bean must already be set; the
		// fixed 1 is sent along with the chosen reason id, reason text and mobile number.
		ActionHelper.taskAddComplain(context, bean.getRestaurantId(), complainReasonId, 1, complainReason,
				complainMobileNo, new ComplaintCallback(this));
	}
}
