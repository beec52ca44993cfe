/*
 * Upload screen with a grid of picked images. Tapping the cell after the last image opens a
 * picker, and tapping an image opens an editor for its details. The image map is reloaded in every
 * onResume from failMap when an earlier upload left failures, and otherwise from PhotoAlbumHelper.
 * A key array that maps grid positions to map keys is rebuilt at the same time. Editor results are
 * kept in editData by image key and reused on the next tap. Deletions go back to PhotoAlbumHelper
 * and show on the next resume. Commit runs UploadPhotosTask, which receives this activity.
 */
package com.lanvadex.android.tastyfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import logic.bean.AddImage;
import logic.bean.RecommendTypeBean;

import unnamed.ImagePicker;
import unnamed.PhotoAlbumHelper;
import unnamed.ScreenMetrics;
import unnamed.UploadPhotosTask;
import unnamed.UploadPictureAdapter;

/**
 * 上传图片
 */
public class UploadPictureActivity extends BaseBusinessActivity {

	private TextView tvSubTitle;
	private GridView gvGrid;
	private String storeName;
	private UploadPictureAdapter adapter;
	public long restaurantId;
	public int businessTypeId;
	public RecommendTypeBean bean;
	/**
	 * Maps image key to a string value in insertion order. keys must be rebuilt whenever map is
	 * replaced, because item clicks index keys by grid position.
	 */
	public LinkedHashMap<String, String> map, failMap = new LinkedHashMap<String, String>();
	public Object[] keys;
	public int height, sourceFlag;
	ImagePicker photoUtils;
	
	/**
	 * Details returned by EditImageActivity, keyed by the tempUrl the editor was given.
	 */
	public HashMap<String, AddImage> editData = new HashMap<String, AddImage>();
	public ArrayList<AddImage> res = new ArrayList<AddImage>();
	public HashMap<String, Boolean> uploadFlag = new HashMap<String, Boolean>();
	
	private static final int EDIT_IMAGE_REQUEST_CODE = 0x02;	
	private static final int LOGIN_REQUEST_CODE = 0x03;

	@Override
	public Handler getUIHandler() {
		return null;
	}

	private void findViews() {
		setContentView(R.layout.uploadpicture_activity);
		tvSubTitle = (TextView) findViewById(R.id.tv_subtitle);
		tvSubTitle.setText(storeName);
		gvGrid = (GridView) findViewById(R.id.upload_grid);
		
		map = new LinkedHashMap<String, String>();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// The "flag" extra is required; without it the activity finishes and returns before any
		// view exists. The other extras have defaults: restaurantId -1 and businessTypeId 1.
		isRecommend = intent.getBooleanExtra("recommend", false);
		if (intent.hasExtra("flag")) {
			sourceFlag = intent.getIntExtra("flag", -1);
		}else {
			finish();
			return;
		}
		bean = (RecommendTypeBean) intent.getSerializableExtra("recommendTypeBean");
		restaurantId = intent.getLongExtra("restaurantId", -1);
		storeName = intent.getStringExtra("storeName");
		businessTypeId = intent.getIntExtra("businessTypeId", 1);
		findViews();
		ScreenMetrics.initScreenMetrics(this);
	}
	
	boolean isRecommend;
	/**
	 * When failMap is non-empty, map becomes that same object, so a retry shows only the failed
	 * images. The adapter and click listener are rebuilt on every call so they see the new map.
	 */
	private void initData(){
		if (failMap.size() > 0) {
			map = failMap;
		}else {
			map = PhotoAlbumHelper.getImageMap();
		}
		keys = map.keySet().toArray();
		adapter = new UploadPictureAdapter(this, null);
		gvGrid.setAdapter(adapter);
		gvGrid.setOnItemClickListener(new MyOnItemClickListener());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// photoUtils sees every result, whatever the request code, before the switch. It stays
		// null until the user taps the add cell.
		if (photoUtils != null) {
			photoUtils.handleActivityResult(UploadPictureActivity.this, requestCode, resultCode, data);
		}
		
		switch (requestCode) {
		case LOGIN_REQUEST_CODE:
			break;
		case EDIT_IMAGE_REQUEST_CODE:
			if (resultCode == Activity.RESULT_OK) {
				// isDelete is checked first, so a result carrying both extras removes the image
				// rather than storing its details.
				if (data != null && data.hasExtra("tempUrl") && data.hasExtra("isDelete")) {
					PhotoAlbumHelper.removeImage(data.getStringExtra("tempUrl"));
				}else if (data != null && data.hasExtra("tempUrl") && data.hasExtra("addImage")) {
					editData.put(data.getStringExtra("tempUrl"), (AddImage) data.getSerializableExtra("addImage"));
				}
			}
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		closeLoading();
	}
	
	@Override
	protected void onResume() {
		// onResume also follows onCreate, so the first load of the grid happens here as well.
		initData();
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// Clears the helper's selection so picked images do not carry over to the next upload.
		PhotoAlbumHelper.clearImages();
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_back:
			onBackPressed();
			break;
		case R.id.upload_commit:
				// The loading dialog cannot be dismissed by touching outside while the upload
				// runs. If map currently aliases failMap, clearing failMap also empties map.
				showLoading("正在上传...");
				disableLoadingCanceledOnTouchOutside();
				if (failMap.size() > 0) {
					failMap.clear();
				}
				UploadPhotosTask task = new UploadPhotosTask(this, null);
				task.execute("");
			break;

		default:
			break;
		}
	}
	
	public class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// the cell after the last image adds a new one, up to 9 images
			if (position == map.size() && map.size() < 9) {
				if (checkLogin()) {
					photoUtils = new ImagePicker(UploadPictureActivity.this, 303, null, 0, null);
					photoUtils.showPickerDialog();
				}
			}else {
				String key = keys[position].toString();
				Intent intent = new Intent(UploadPictureActivity.this, EditImageActivity.class);
				intent.putExtra("flag", 501);
				intent.putExtra("tempUrl", key);
				intent.putExtra("recommend", isRecommend);
				intent.putExtra("isKTV", businessTypeId==3);
				// Earlier editor data for this key wins. Otherwise a recommend upload gets
				// defaults whose last argument is 1 only for the first key in the map. Otherwise
				// source flags 302 and 304 get plain defaults, and any other flag sends no
				// addImage at all.
				if (editData.containsKey(key)) {
					intent.putExtra("addImage", editData.get(key));
				}else if (isRecommend) {
					intent.putExtra("addImage", new AddImage(restaurantId, bean.getRecommendTypeId(), businessTypeId, 3, 1, bean.getName(), map.get(key), key.equals(keys[0].toString())?1:0));
				} else if (sourceFlag==302 || sourceFlag==304) {
					intent.putExtra("addImage", new AddImage(restaurantId, 0, businessTypeId, 3, 1, null, map.get(key), 0));
				}
				
				startActivityForResult(intent, EDIT_IMAGE_REQUEST_CODE);
			}
		}
	}

}
