/*
 * Shows one of the user's own uploaded photos with store name, caption, price and upload time, and
 * opens EditImageActivity to edit it. The MyAlbumBean extra is required, and the screen finishes
 * without it. When the editor returns RESULT_OK for request 502, this screen passes RESULT_OK on
 * and closes.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

import logic.bean.MyAlbumBean;

import unnamed.DateUtils2;

public class UserShowImageActivity extends BaseBusinessActivity implements OnClickListener {
	private TextView tvTime, tvImgName, tvStoreName;
	private ImageView tvEdit;
	private SmartImageView img;
	private MyAlbumBean bean;

	private void findViews() {
		setContentView(R.layout.user_showimage_activity);
		
		tvEdit =  (ImageView) findViewById(R.id.tvedit);
		tvStoreName = (TextView) findViewById(R.id.tv_stroename);
		tvImgName = (TextView) findViewById(R.id.tv_imgname);
		tvTime = (TextView) findViewById(R.id.tv_time);
		img = (SmartImageView) findViewById(R.id.showimg);

		tvEdit.setOnClickListener(this);

		img.setImageUrl(bean.getImgUrl());
		tvStoreName.setText(bean.getStoreName());				

		String name = TextUtils.isEmpty(bean.getObj())?"":bean.getObj();
		// A price is appended only to a non-empty caption and only when above 0. For example,
		// "Noodles" with 12.5 gives "Noodles  ￥ 12.5", with price 0 gives just "Noodles", and an
		// empty caption stays empty whatever the price.
		name = TextUtils.isEmpty(name)?name:name+(bean.getPrice() > 0?String.format("  ￥ %.1f", bean.getPrice()):"");
		tvImgName.setText(name);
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
		if (intent.hasExtra("MyAlbumBean")) {
			bean = (MyAlbumBean) intent.getSerializableExtra("MyAlbumBean");
			findViews();
		} else {
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvedit:
			edit();
			break;
		default:
			break;
		}
	}
	
	private void edit(){
		Intent intent = new Intent(this, EditImageActivity.class);
		// 502 is used both as the editor's flag and as the request code that onActivityResult
		// checks.
		intent.putExtra("flag", 502);
		intent.putExtra("MyAlbumBean", bean);
		startActivityForResult(intent, 502);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 502) {
			setResult(RESULT_OK);
			finish();
		}
	}

}
