/*
 * Shows photos from taskMyPhotoAlbum as a paged list with pull-to-load and an empty message on the
 * loading view. The loading view and list listeners receive this activity and reload through
 * getData. Any RESULT_OK from a child screen reloads page 1.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.ListLoadCallback;
import unnamed.PictureAdapter;
import unnamed.PictureListListener;
import unnamed.PictureLoadListener;

/**
 * 某某用户的照片墙列表
 */
public class MyPictureActivity extends BaseBusinessActivity {
	private XListView lvList;
	public PictureAdapter adapter;
	private XLoadingView mXLoadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		// Created before getData so the callback captures a non-null adapter.
		adapter = new PictureAdapter(this, null);
		lvList.setAdapter(adapter);
		getData(1);
	}

	private void findViews() {
		setContentView(R.layout.my_picture);
		mXLoadingView = (XLoadingView) findViewById(R.id.xLoadingView);
		mXLoadingView.setEmptyText("您还没有上传过图片哦");
		mXLoadingView.setOnLoadListener(new PictureLoadListener(this));
		lvList = (XListView) findViewById(R.id.my_picture_list);
		lvList.setPullLoadEnable(true);
		lvList.setXListViewListener(new PictureListListener(this));
	}


	public final void getData(int page) {
		// Asks for the album with fixed -1 values for the three arguments before the page number.
		ActionHelper.taskMyPhotoAlbum(context, -1L, -1, -1, page, new ListLoadCallback<>(lvList, page, adapter, mXLoadingView));
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Every request code is treated the same way, and only RESULT_OK causes a reload.
		if (resultCode == RESULT_OK) {
			// 是否有发生变化
			getData(1);
		}
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_picture_title_back:
			finish();
			break;
		}
	}
}
