/*
 * Shows one coupon's details and lets the user download it or open its image on a separate save
 * screen. onCreate reads a restaurant id and an optional serialized coupon bean from the launching
 * intent. It then builds the views and attaches one shared click listener to three of them. With a
 * bean, the views are filled from it; with none, the coupon detail is requested from the server
 * with the restaurant id and a callback that holds this activity. couponId and couponUrlString are
 * set only when a bean is displayed, and downloadCoupon and couponDetailSave read them later.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.CouponDownloadDialog;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logic.bean.CouponsDetailBean;

import unnamed.CouponClickListener;
import unnamed.CouponDetailCallback2;
import unnamed.CouponDownloadListener;

public class CouponActivity extends BaseBusinessActivity {

	private View vCouponDownload, vTitleBack, couponurl_iv;
	/**
	 * These are public and typed as View so classes outside this activity can reach them; initData
	 * casts each one to TextView before setting text.
	 */
	public View storeName, shortNote,startTime,endTime,note,downNum;
	public SmartImageView storeUrl;
	
	public long couponId;
	private long restaurantId;
	public String couponUrlString;
	/**
	 * Created in onCreate before initData runs, because initData formats the bean's start and end
	 * times with it as year-month-day.
	 */
	public SimpleDateFormat sdf ;
	private CouponDownloadDialog couponDownloadDialog;
	CouponsDetailBean bean;
	/**
	 * Passes the store image URL stored by initData; before any bean has been shown, the extra is
	 * null.
	 */
	public final void couponDetailSave() {
		Intent intent = new Intent(this, CouponDetailSaveActivity.class);
		intent.putExtra("couponUrlString", couponUrlString);
		startActivity(intent);
	}
	

	/**
	 * couponId stays 0 until initData has displayed a bean, so a download before that sends id 0
	 * to the dialog.
	 */
	public final void downloadCoupon() {
		couponDownloadDialog.setCouponId(couponId);
		couponDownloadDialog.show();
	}

	private void findViews() {
		setContentView(R.layout.activity_coupon);
		vCouponDownload = findViewById(R.id.coupon_download_cb);
		vTitleBack = findViewById(R.id.title_back_iv);
		storeName = findViewById(R.id.coupon_store_name_tv);
		shortNote = findViewById(R.id.coupon_shortnote_tv);
		startTime = findViewById(R.id.coupon_starttime_tv);
		endTime = findViewById(R.id.coupon_endtime_tv);
		storeUrl = (SmartImageView) findViewById(R.id.coupon_storeurl_img);
		note = findViewById(R.id.coupon_note_tv);
		downNum = findViewById(R.id.coupon_downnum_tv);
		// The dialog is built once here and reused on every download, with its listener bound to
		// this activity.
		couponDownloadDialog = new CouponDownloadDialog(this);
		couponDownloadDialog.setListener(new CouponDownloadListener(this));
		couponurl_iv = findViewById(R.id.couponurl_iv);
	}

	/**
	 * A null bean triggers a server request instead of filling views, and the callback object
	 * receives this activity.
	 */
	public final void initData(CouponsDetailBean bean) {
		if(bean != null){
			((TextView) storeName).setText(bean.getStoreName());
			((TextView) shortNote).setText(bean.getShortNote());
			((TextView) startTime).setText(sdf.format(new Date(bean.getStartTime())));
			((TextView) endTime).setText(sdf.format(new Date(bean.getEndTime())));
			// The same default drawable is used both while the image loads and when loading fails.
			storeUrl.setImageUrl(bean.getStoreUrl(), R.drawable.item_restaurant_default, R.drawable.item_restaurant_default);
			((TextView) note).setText(bean.getNote());
			((TextView) downNum).setText("已下载" + bean.getDownNum() + "次");
			// The coupon image URL kept for couponDetailSave is the bean's store URL, the same
			// image shown in storeUrl.
			this.couponId = bean.getCouponId();
			this.couponUrlString = bean.getStoreUrl();
		}else{
			ActionHelper.taskCouponsDetail(this, restaurantId, new CouponDetailCallback2(this));
		}

	}

	private void setListeners() {

		CouponClickListener clickListener = new CouponClickListener(this);

		vTitleBack.setOnClickListener(clickListener);
		vCouponDownload.setOnClickListener(clickListener);
        couponurl_iv.setOnClickListener(clickListener);
	}



	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the extra is absent this is -1, and that value is still sent with the detail
		// request.
		restaurantId = getIntent().getLongExtra("restaurantId", -1);
		sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		bean = (CouponsDetailBean) this.getIntent().getSerializableExtra("couponsDetailBean");
		// findViews sets the content view, so it must run before setListeners and initData, which
		// use the views it finds.
		findViews();
		setListeners();
		initData(bean);
	}

}
