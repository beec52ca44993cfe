/*
 * Displays a coupon image from the URL passed as "couponUrlString" and stores it on external
 * storage when the save view is tapped. The save view's listener receives this activity. save
 * builds the target folder under DCIM, names the file after the URL, and hands the download to
 * ImageUtil.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

import java.io.File;

import unnamed.ImageUtil;
import unnamed.SaveClickListener;

/**
 * 优惠卡券页面
 */
public class CouponDetailSaveActivity extends BaseBusinessActivity {
       private SmartImageView couponiv;
	    private View vSavetv;
	    private String couponUrlString;// 优惠券地址
	    public final void save() {
		    
		    String folderPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM/taomeishi/";
	   		// The MD5-based name depends only on the URL, so saving the same coupon again targets
	   		// the same file.
	   		String fileName = new Md5FileNameGenerator().generate(couponUrlString) + ".jpg";
			ImageUtil.saveNetworkImage(couponUrlString, folderPath,fileName,context);
	    }
		private void findViews() {
			setContentView(R.layout.activity_coupon_detail_save);
			vSavetv =  findViewById(R.id.coupon_save_tv);
			couponiv = (SmartImageView) findViewById(R.id.coupon_detail_save_bg_iv);
			
		}
		private void setListeners() {
			SaveClickListener saveClickListener = new SaveClickListener(this,null);
			vSavetv.setOnClickListener(saveClickListener);
		}
		@Override
		public Handler getUIHandler() {
			return null;
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// This is null when the caller passed no extra, and then both the display and save use
			// a null URL.
			couponUrlString = getIntent().getStringExtra("couponUrlString");

			findViews();
			setListeners();
			couponiv.setImageUrl(couponUrlString);
		}
}
