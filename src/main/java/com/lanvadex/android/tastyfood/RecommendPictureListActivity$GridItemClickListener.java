package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.ImagePicker;

/**
 * Reads and sets the activity's fields directly, so it must be in the same package.
 */
public class RecommendPictureListActivity$GridItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendPictureListActivity activity;
	
	public RecommendPictureListActivity$GridItemClickListener(RecommendPictureListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the first cell is the upload entry, the others are album photos
		if (position == 0) {
			if (activity.checkLogin()) {
				// Stored on the activity so onActivityResult can route the picker's result.
				activity.photoUtils = new ImagePicker(activity, 301,
						activity.bean, activity.restaurantId, activity.storeName);
				activity.photoUtils.showPickerDialog();
			}
		} else {
			Intent intent = new Intent(activity, ShowImageActivity.class);
			intent.putExtra("storeName", activity.storeName);
			// Subtract one for the upload cell; for example, position 3 opens album 2.
			intent.putExtra("AlbumBean", activity.adapter.getAlbum(position-1));
			activity.startActivity(intent);
		}
	}

}
