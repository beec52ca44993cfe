/*
 * Lists the device's photo groups in a grid so a group can be picked. initData must run before
 * findViews because the adapter is built from the loaded list. While the screen is open, the image
 * loader is swapped for a low-memory one, and onDestroy restores the normal loader. An OK result
 * from the group screen is passed back up, and this screen then closes.
 */
package com.lanvadex.android.tastyfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import unnamed.AlbumItemClickListener;
import unnamed.ImageUtil;
import unnamed.PhotoAlbumHelper;
import unnamed.PhotoGroup;
import unnamed.PhotoGroupAdapter;

/**
 * 相册分组页面
 */
public class PhotoAlbumActivity extends BaseBusinessActivity {

	private static final int SUBPHOTOALBUM_REQUEST_CODE = 1;
	
	private GridView gvGrid;
	
	public List<PhotoGroup> list;
	
	PhotoAlbumHelper helper;


	PhotoGroupAdapter adapter;
	
	private void findViews(){
		setContentView(R.layout.activity_photo_album);
		
		gvGrid = (GridView)findViewById(R.id.gv_grid);
		
		adapter = new PhotoGroupAdapter(this,list);
		gvGrid.setAdapter(adapter);
		
		//组点击事件
		gvGrid.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	/**
	 * 获取数据
	 */
	private void initData(){
		// The current loader is destroyed before the low-memory loader is started, so only one
		// loader is active.
		ImageUtil.destroyImageLoader();
		ImageUtil.initLowMemoryImageLoader(this);
		helper = PhotoAlbumHelper.getInstance();
		helper.init(this);
		list = helper.loadGroups(false);
	}
	
	@Override
	public Handler getUIHandler() {
		return null;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initData();
		findViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImageUtil.destroyImageLoader();
		ImageUtil.initNormalImageLoader(this);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SUBPHOTOALBUM_REQUEST_CODE:
			// Only an OK result is relayed to the caller; a cancelled sub-album leaves this grid
			// open.
			if(resultCode == Activity.RESULT_OK){
				setResult(Activity.RESULT_OK);
				finish();
			}
			break;

		}
	}
	
	public void onClick(View v) {
		switch(v.getId()) {	
		case R.id.photo_album_back:
			// The back button reports a cancel, so the caller can tell it apart from a completed
			// selection.
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		}
	}
	

}
