/*
 * Full-screen view of one album photo with its store name, price, uploader and upload time, plus a
 * button that saves the image to the device. onCreate needs both the storeName and AlbumBean
 * extras and finishes without them. findViews both inflates the layout and binds the data, so it
 * may run only after those fields are set.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

import java.util.UUID;

import logic.bean.AlbumBean;

import unnamed.AppConfig2;
import unnamed.DateUtils2;
import unnamed.ImageUtil;

public class ShowImageActivity extends BaseBusinessActivity implements OnClickListener{
	private TextView tvSave,tvStoreName,tvPirce,tvUsername, tvTime;
	private SmartImageView img;
	private AlbumBean bean;
	private String storeName;
	
	private void findViews() {
		setContentView(R.layout.showimage_activity);
		
		tvSave = (TextView) findViewById(R.id.tvsave);
		tvStoreName = (TextView) findViewById(R.id.tvstoreName);
		tvUsername = (TextView) findViewById(R.id.tvusername);
		tvPirce = (TextView) findViewById(R.id.tvpirce);
		tvTime = (TextView) findViewById(R.id.tvtime);
		img = (SmartImageView) findViewById(R.id.img);

		tvSave.setOnClickListener(this);

		img.setImageUrl(bean.getImgUrl());
		tvStoreName.setText(storeName);				
		// Price is shown only for classify 1. A price of 0 shows a dash placeholder instead of a
		// number, so 0 and 25 display as "￥ --" and "￥25".
		if (bean.getClassify() == 1) {
			tvPirce.setVisibility(View.VISIBLE);
			tvPirce.setText(bean.getPrice()==0 ? "￥ --": "￥"+bean.getPrice());		
		}else {
			tvPirce.setVisibility(View.GONE);
		}
	
		// An empty uploader name shows as blank text.
		tvUsername.setText(TextUtils.isEmpty(bean.getCustName()) ? "":bean.getCustName());
		tvTime.setText("上传于" + DateUtils2.formatDate(bean.getCreatetime()));

	}
	
	@Override
	public Handler getUIHandler() {
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.hasExtra("storeName") && intent.hasExtra("AlbumBean")) {
			storeName = intent.getStringExtra("storeName");
			bean = (AlbumBean) intent.getSerializableExtra("AlbumBean");
			findViews();
		} else {
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvsave:
			save();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Each save writes a new file named with a random UUID into the app image directory, so saving
	 * the same photo twice makes two copies.
	 */
	private void save(){
		String dirPath = AppConfig2.getImageDirectory(context).getPath();
		String fileName = UUID.randomUUID().toString()+".jpg";
		ImageUtil.saveNetworkImage(bean.getImgUrl(), dirPath, fileName, context);
	}

}
