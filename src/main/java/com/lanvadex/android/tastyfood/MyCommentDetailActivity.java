/*
 * Displays one comment passed in the "data" intent extra and binds it to the layout through
 * XParser, with actions to open the shop, upload photos or edit. bean is the state these share:
 * onCreate reads it, the click handlers read its ids, and onActivityResult replaces it when an
 * edited comment comes back, then binds the views again.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;

import logic.bean.CommentBean;
import logic.bean.Obj;

import luki.x.XParser;

import unnamed.CommentDetailCallback;
import unnamed.ImagePicker;

/**
 * 我的单个评论详情
 */
public class MyCommentDetailActivity extends BaseBusinessActivity {
	public CommentBean bean;
	private ImagePicker photoUtils;

	private void findViews() {
		setContentView(R.layout.my_comment_detail);
		// Must follow setContentView so the parser finds the inflated views.
		XParser.parsed(this, bean, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bean = (CommentBean) getIntent().getSerializableExtra("data");
		findViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// photoUtils stays null until the upload button is pressed. Every result is passed to it
		// before the edit check below.
		if (photoUtils != null) {
			photoUtils.handleActivityResult(this, requestCode, resultCode, data);
		}

		if (requestCode == 100 && resultCode == RESULT_OK) {
			CommentBean nbean = data == null ? null : (CommentBean) data.getSerializableExtra("data");
			// When no comment comes back, the screen closes with RESULT_OK instead of binding the
			// views again.
			if (nbean == null) {
				setResult(RESULT_OK);
				finish();
			} else {
				// The replacement keeps the GPS coordinates of the comment it replaces.
				nbean.setGpsX(bean.getGpsX());
				nbean.setGpsY(bean.getGpsY());

				bean = nbean;
				XParser.parsed(this, bean, null);
			}
			// Both branches report RESULT_OK to whatever started this screen.
			setResult(RESULT_OK);
		}
	}

	public void skipToShop(View v) {
		Obj obj = new Obj();
		obj.setRestaurantId(bean.getRestaurantId());
		Intent intent = new Intent(this.context, ShopDetailActivity.class);
		intent.putExtra("ObjData", obj);
		startActivity(intent);
	}


	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_comment_detail_upload:
			// A new picker is built on each press and kept in the field so onActivityResult can
			// pass results to it.
			photoUtils = new ImagePicker(this, 302, null, bean.getRestaurantId(), bean.getRestaurantName(), bean.businessTypeId);
			photoUtils.showPickerDialog();
			break;
		case R.id.my_comment_detail_title_back:
			finish();
			break;
		case R.id.my_comment_detail_edit:
			showLoading();
			ActionHelper.taskGetComment(this, bean.getCommentId(), new CommentDetailCallback(this));
			break;
		}
	}
}
