/*
 * Shows the photo album of one recommendation type in a grid: the first cell starts an upload and
 * the other cells open ShowImageActivity. onCreate needs the restaurantId, storeName and
 * recommendTypeBean extras. It builds the views, shows loading and requests page 1 of the album,
 * whose result goes to a RecommendPictureListCallback built with this activity. The title OK
 * button opens SelectFoodActivity with request 204, and a successful 204 result passes RESULT_OK
 * on and closes the screen.
 */
package com.lanvadex.android.tastyfood;

import android.widget.AdapterView;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;

import java.util.List;

import logic.bean.AlbumBean;
import logic.bean.RecommendTypeBean;

import unnamed.AlbumGridAdapter;
import unnamed.ImagePicker;
import unnamed.RecommendPictureListCallback;

public class RecommendPictureListActivity extends BaseBusinessActivity {

	private TextView tvTitle;
	private TextView tvSubTitle;
	public GridView gvGrid;

	/**
	 * Package-visible fields that GridItemClickListener reads to build the picker and the image
	 * intent.
	 */
	RecommendTypeBean bean;
	long restaurantId;
	String storeName;
	public List<AlbumBean> list;
	public AlbumGridAdapter adapter;
	/**
	 * Null until the upload cell is tapped by a logged-in user; onActivityResult forwards results
	 * to it only once it is set.
	 */
	ImagePicker photoUtils;

	private void findViews() {
		setContentView(R.layout.activity_recommend_picture_list);
		tvTitle = (TextView) findViewById(R.id.recommend_picture_list_title);
		tvSubTitle = (TextView) findViewById(R.id.recommend_picture_list_subtitle);
		gvGrid = (GridView) findViewById(R.id.recommend_picture_list_grid);
		tvTitle.setText(bean.getName());
		tvSubTitle.setText(storeName);
		gvGrid.setOnItemClickListener(new GridItemClickListener(this));
	}

	private void initData(int curPage) {
		// Passes the restaurant and type IDs, the fixed arguments 3 and -1, and the page; results
		// reach the callback rather than coming back as a return value.
		ActionHelper.taskPhotoAlbum(context, restaurantId,
				bean.getRecommendTypeId(), 3, -1, curPage,
				new RecommendPictureListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.hasExtra("restaurantId") && intent.hasExtra("storeName")
				&& intent.hasExtra("recommendTypeBean")) {
			restaurantId = intent.getLongExtra("restaurantId", -1);
			storeName = intent.getStringExtra("storeName");
			bean = (RecommendTypeBean) intent
					.getSerializableExtra("recommendTypeBean");
		} else {
			finish();
			return;
		}
		findViews();
		// Loading is shown before the request and closed in onPause.
		showLoading();
		initData(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(photoUtils!=null) {
			photoUtils.handleActivityResult(this, requestCode, resultCode, data);
		}
		// Only request 204 is acted on here; picker results were already handed to photoUtils
		// above.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 204:
				setResult(RESULT_OK);
				finish();
				break;
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		closeLoading();
	}
	
	@Override
	public Handler getUIHandler() {
		return null;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recommend_picture_list_title_back:
			onBackPressed();
			break;
		case R.id.recommend_picture_list_title_ok:
			Intent intent = new Intent(this, SelectFoodActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("storeName", storeName);
			intent.putExtra("recommendTypeTagBean", bean.toTagBean());
			intent.putExtra("code", 204);
			startActivityForResult(intent, 204);
			break;
		}
	}

	/**
	 * Static nested listener that holds an explicit activity reference and reads the activity's
	 * fields directly.
	 */
	public static class GridItemClickListener implements AdapterView.OnItemClickListener {

		final RecommendPictureListActivity activity;
	
		public GridItemClickListener(RecommendPictureListActivity activity) {
			this.activity = activity;
		}
	
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// the first cell is the upload entry, the others are album photos
			if (position == 0) {
				if (activity.checkLogin()) {
					activity.photoUtils = new ImagePicker(activity, 301,
							activity.bean, activity.restaurantId, activity.storeName);
					activity.photoUtils.showPickerDialog();
				}
			} else {
				Intent intent = new Intent(activity, ShowImageActivity.class);
				intent.putExtra("storeName", activity.storeName);
				// Subtracts one for the upload cell, so position 3 reads album index 2.
				intent.putExtra("AlbumBean", activity.adapter.getAlbum(position-1));
				activity.startActivity(intent);
			}
		}

	}
}
