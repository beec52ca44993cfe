/*
 * Shows store information in one of two modes, chosen by the intent extras. With "restaurantId",
 * it shows the phone number and requests the restaurant's details; updateUI then fills in the
 * specialty list and business hours from bean. With only "rebate", it hides the specialty section
 * and shows the discount text built from ShopDetailActivity.FORMAT_REBATE instead.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListViewMeasureHeight;

import java.util.Locale;

import logic.bean.StoreInfoBean;

import unnamed.ShopInfoCallback;
import unnamed.ShopInfoAdapter;
import unnamed.ShopInfoClickListener;
import unnamed.ListLayoutHelper;

/**
 * 店家信息界面
 */
public class ShopInfoActivity extends BaseBusinessActivity{
	private View vTitleBack;
	private TextView vTel;
	private XListViewMeasureHeight lvList;
	private TextView time;
	private ShopInfoAdapter adapter;
	/**
	 * The specialty string split on '|', filled in just before the adapter is created.
	 */
	public String[] data;
	private String mTel;
	private long restaurantId;
	public LinearLayout features;
	public StoreInfoBean bean;
	/**
	 * Stays zero in store-info mode, so code later in this class uses a zero value to tell the two
	 * modes apart.
	 */
	private double mRebate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The restaurant id extra wins when both extras are present; with neither, the activity
		// closes.
		if(intent.hasExtra("restaurantId")) {
			restaurantId = intent.getLongExtra("restaurantId", -1);
			mTel = intent.getStringExtra("tel");
		} else if (intent.hasExtra("rebate")) {
			mRebate = intent.getDoubleExtra("rebate", 0);
		} else {
			finish();
			return;
		}
		// findViews reads mRebate, so the extras must be parsed before this call.
		findViews();
		setListeners();
		
		// A rebate of zero also selects this branch, so store info is requested in that case too.
		if(mRebate == 0) {
			if(!TextUtils.isEmpty(mTel)) {
				vTel.setText(mTel);
				((View)vTel.getParent()).setVisibility(View.VISIBLE);
			}
			this.showLoading();
			ActionHelper.taskRestaurant(context, restaurantId, new ShopInfoCallback(this));
		}
	}

	private void findViews() {
		setContentView(R.layout.activity_shopinfo_new);
		vTitleBack = findViewById(R.id.shop_info_title_back);
		lvList = (XListViewMeasureHeight) findViewById(R.id.list_features);
		time = (TextView) findViewById(R.id.tv_time);
		features = (LinearLayout) findViewById(R.id.features);
		vTel = (TextView) findViewById(R.id.tv_tel);
		
		// 如判断是折扣信息，则不加载相应的View
		if (mRebate != 0) {
			features.setVisibility(View.GONE);
			((TextView)findViewById(R.id.shopinfo)).setText("折扣信息");
			((TextView)findViewById(R.id.tv_merchant)).setText("折扣信息");
			((View)time.getParent()).setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 10, 0, 10);
			time.setLayoutParams(lp);
			// The default locale sets the decimal mark, so a rebate of 8.5 may show as "8,5" in
			// some locales.
			time.setText(String.format(Locale.getDefault(),
					ShopDetailActivity.FORMAT_REBATE, mRebate));
		}
	}

	private void setListeners() {
		ShopInfoClickListener listener = new ShopInfoClickListener(this, null);
		this.vTitleBack.setOnClickListener(listener);
	}

	public final void updateUI() {
		if(bean != null) {
			if(TextUtils.isEmpty(bean.getSpecialty())) { //商家没有特色
				features.setVisibility(View.GONE);
			} else {
				features.setVisibility(View.VISIBLE);
				// "[|]" matches a literal pipe, so "a|b|c" yields three entries.
				data = bean.getSpecialty().split("[|]");
				adapter = new ShopInfoAdapter(this, null);
				lvList.setAdapter(adapter);
				new ListLayoutHelper();
				// 按各行测量高度之和设置列表高度
				ListView listView = lvList;
				ListAdapter listAdapter = listView.getAdapter();
				if (listAdapter != null) {
					int totalHeight = 0;
					// measure(0, 0) measures each row with no size limit. Three 40-pixel rows with
					// a 1-pixel divider give 3×40 + 2×1 = 122 pixels, enough to show every row
					// without the list scrolling.
					for (int i = 0; i < listAdapter.getCount(); i++) {
						View item = listAdapter.getView(i, null, listView);
						item.measure(0, 0);
						totalHeight += item.getMeasuredHeight();
					}
					ViewGroup.LayoutParams params = listView.getLayoutParams();
					int dividerHeight = listView.getDividerHeight();
					params.height = totalHeight + (listAdapter.getCount() - 1) * dividerHeight;
					listView.setLayoutParams(params);
				}
			}
			// With no business hours, the whole row holding the time text is hidden.
			if(TextUtils.isEmpty(bean.getBusinessTime())) { //商家没有营业时间
				((View)time.getParent()).setVisibility(View.GONE);
			} else {
				((View)time.getParent()).setVisibility(View.VISIBLE);
				time.setText(bean.getBusinessTime());
			}
		}
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}
	
}
