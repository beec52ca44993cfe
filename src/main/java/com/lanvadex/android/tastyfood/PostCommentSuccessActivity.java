/*
 * Shows a list after a comment has been posted, with a header that offers going back or uploading
 * a photo. onCreate reads the restaurant id, store name and business type, then builds the header
 * and the list. The upload button creates an ImagePicker from those values with request code 304.
 * Once that picker exists, onActivityResult forwards every result to it. Leaving through the
 * header button or the system back key returns RESULT_OK to the caller.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ImagePicker;
import unnamed.CommentSuccessAdapter;

public class PostCommentSuccessActivity extends BaseBusinessActivity implements View.OnClickListener {
	private CommentSuccessAdapter adapter;
	private long restaurantId;
	private String storeName;
	private int businessTypeId;

	private void findViews() {
		setContentView(R.layout.activity_comment_success);
		lvList = (ListView) findViewById(R.id.comment_success_lv);
		View vHeader = getLayoutInflater().inflate(R.layout.activity_comment_success_header, null);
		vHeader.findViewById(R.id.comment_success_back).setOnClickListener(this);
		vHeader.findViewById(R.id.comment_success_upload_photo).setOnClickListener(this);
		// The header is added before onCreate calls setAdapter; older ListView versions reject
		// headers added after an adapter is set.
		lvList.addHeaderView(vHeader);
	}

	private ListView lvList;
	private ImagePicker photoUtils;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// photoUtils stays null until the upload button is tapped, so earlier results are only
		// passed to the superclass.
		if (photoUtils != null) {
			photoUtils.handleActivityResult(this, requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_success_back:

			onBackPressed();

			break;
		case R.id.comment_success_upload_photo:
			photoUtils = new ImagePicker(this, 304, null, restaurantId, storeName, businessTypeId);
			photoUtils.showPickerDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		// All three extras must be present; otherwise the fields keep their defaults of 0 and
		// null.
		if (data.hasExtra("restaurantId") && data.hasExtra("storeName") && data.hasExtra("businessTypeId")) {
			restaurantId = data.getLongExtra("restaurantId", -1);
			storeName = data.getStringExtra("storeName");
			businessTypeId = data.getExtras().getInt("businessTypeId");
		}
		findViews();
		adapter = new CommentSuccessAdapter(this, null);
		lvList.setAdapter(adapter);
	}
}
