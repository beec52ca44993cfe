/*
 * Grid of album images in which the user marks photos to upload. The image list arrives as the
 * "data" extra, and the screen closes without it. Back returns RESULT_CANCELED. Save first stores
 * the adapter's selection through PhotoAlbumHelper and then returns RESULT_OK, with no selection
 * put in the result intent.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import unnamed.ImageItem;
import unnamed.PhotoAlbumHandler;
import unnamed.PhotoAlbumHelper;
import unnamed.PhotoAlbumItemClickListener;
import unnamed.PhotoGridAdapter;

@SuppressLint("HandlerLeak")
public class SubPhotoAlbumActivity extends BaseBusinessActivity {

	private List<ImageItem> list;
	private GridView gvGrid;
	public PhotoGridAdapter adapter;
	/**
	 * Created at field initialisation so it already exists when findViews hands it to the adapter
	 * through getUIHandler.
	 */
	private Handler handler = new PhotoAlbumHandler(this);

	private void findViews() {
		setContentView(R.layout.subalbum_activity);
		gvGrid = (GridView) findViewById(R.id.gridphoto);

		adapter = new PhotoGridAdapter(this, list, getUIHandler());
		gvGrid.setAdapter(adapter);
		gvGrid.setOnItemClickListener(new PhotoAlbumItemClickListener(this));

	}

	/**
	 * adapter is null only if findViews never ran, and then nothing is saved.
	 */
	private void setData() {
		if (adapter != null) {
			PhotoAlbumHelper.saveSelectedImages(adapter.getSelected());
		}
	}

	@Override
	public Handler getUIHandler() {
		return handler;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		if (intent.hasExtra("data")) {
			list = (List<ImageItem>) intent.getSerializableExtra("data");
			findViews();
		} else {
			finish();
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_back:
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		case R.id.imageview_save:
			setData();
			setResult(Activity.RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}
}
