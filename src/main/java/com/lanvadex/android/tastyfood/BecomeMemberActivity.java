/*
 * Shows a store membership card built from the VipCardBean passed in the intent and lets the user
 * add it. The get button first needs a login; when logged out, LoginActivity starts with request
 * code 105, and a successful result runs a card check through ActionHelper. Once logged in, add
 * reads the saved member name, birthday and sex. If all three are present it shows loading and
 * calls taskAddvipCard; otherwise it opens MemberInfoActivity with the store bean.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XImageView;

import logic.bean.StoreBean;
import logic.bean.VipCardBean;

import unnamed.PrefsUtil;
import unnamed.UserSession;
import unnamed.BecomeMemberCallback2;
import unnamed.MemberCardCallback;

/**
 * 插卡界面
 */
public class BecomeMemberActivity extends BaseBusinessActivity {
	/** 带进来的参数 商家详情数据 */
	public static final String INTENT_STORE_BEAN = "store bean";
	private XImageView vipCardBg;
	private XImageView ivLogo;
	private TextView tvDiscount;
	private TextView tvBottomDiscount;
	private TextView tvName;
	private TextView tvInfo;
	private StoreBean storeBean;
	private long restaurantId;
	/**
	 * 获取表留级信息的响应
	 */
	private VipCardBean vipBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default is -1 when no id is passed, and it is forwarded unchanged to the shop page
		// and to the card requests.
		restaurantId = getIntent().getLongExtra("restaurantId", -1);
		vipBean = (VipCardBean) getIntent().getSerializableExtra("vipCardBean");
		storeBean = (StoreBean) getIntent().getSerializableExtra(
				INTENT_STORE_BEAN);
		findViews();

		setData();
	}
	@Override
	public Handler getUIHandler() {
		return null;
	}
	private void findViews() {
		setContentView(R.layout.activity_become_member);
		tvDiscount = (TextView) findViewById(R.id.tv_vip_discount);
		tvBottomDiscount = (TextView) findViewById(R.id.tv_bottom_discount);
		tvName = (TextView) findViewById(R.id.member_name);
		tvInfo = (TextView) findViewById(R.id.member_info);
		ivLogo = (XImageView) findViewById(R.id.iv_vip);
		vipCardBg = (XImageView) findViewById(R.id.iv_vip_bg);
	}

	private void setData() {
		/**
		 * 设置表留级卡信息
		 */

		if (vipBean != null) {
			// The discount appears twice: as the bare value and, at the bottom, with the 折 suffix.
			// For example, 8.5 gives "8.5" and "8.5折".
			tvDiscount.setText(String.valueOf(vipBean.getVipDiscount()));
			tvBottomDiscount.setText(vipBean.getVipDiscount() + "折");
			tvName.setText(vipBean.getName());
			tvInfo.setText(vipBean.getDiscountInfos());
			vipCardBg.setLoadingDrawableRes(R.drawable.ic_pv_content);
			ivLogo.setEmptyShow(true);
			ivLogo.setImageURL(vipBean.getIcon());
			vipCardBg.setImageURL(vipBean.getBgImgUrl());
		}
	}

	/**
	 * Click handling goes by view id: back closes the screen, ll_goods opens the shop page for
	 * restaurantId, and go_get runs clickAdd.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		case R.id.ll_goods:
			Intent intent = new Intent(this, ShopInfoActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			startActivity(intent);
			break;

		case R.id.go_get:
			clickAdd();
			break;
		}
	}

	void clickAdd() {
		if (UserSession.isLogin()) {
			add();
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 105);
		}
	}

	// 本地已保存会员资料时直接插卡，否则跳转填写会员信息
	public final void add() {
		String name = PrefsUtil.getString(context, "vip_card_name", "");
		String birthday = PrefsUtil
				.getString(context, "vip_card_birthday", "");
		int sex = PrefsUtil.getInt(context, "vip_card_sex", -1);
		// Sex must be positive, so both the stored default -1 and 0 count as missing. For example,
		// a name and birthday with sex -1 still open MemberInfoActivity.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(birthday)
				&& (sex > 0)) {
			showLoading();
			ActionHelper.taskAddvipCard(this, restaurantId, name, sex,
					birthday, new MemberCardCallback(this, null));
		} else {
			Intent intent = new Intent(this, MemberInfoActivity.class);
			// The store bean goes along so the member info screen has the store's data.
			intent.putExtra(INTENT_STORE_BEAN, storeBean);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from request 105, the login started in clickAdd, triggers the
		// card check; a cancelled login does nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 105:
				// 尝试获取是否为表留级并获取数据
				ActionHelper.taskCheckCollectionCard(context, 1, restaurantId,
						-1L, new BecomeMemberCallback2(BecomeMemberActivity.this,
								null));
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loading dialog opened by add is closed whenever the screen is left, including while
		// a request is still running.
		closeLoading();
	}

}
