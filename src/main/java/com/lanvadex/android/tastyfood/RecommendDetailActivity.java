/*
 * Shows one recommendation type of a restaurant, with its name as title and the store name as
 * subtitle. It offers two actions: adding a recommendation through SelectFoodActivity with request
 * 203, and uploading a photo through an ImagePicker created on demand. onCreate requires three
 * extras and finishes without them. Each activity result goes first to the picker, if one exists,
 * and a successful 203 result passes RESULT_OK on and closes this screen.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import logic.bean.RecommendTypeBean;

import unnamed.ImagePicker;

public class RecommendDetailActivity extends BaseBusinessActivity {
    private long restaurantId;
    private String storeName;
    private RecommendTypeBean bean;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private ImagePicker photoUtils;
    
    private void clickRecommend() {
        Intent intent = new Intent(this, SelectFoodActivity.class);
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("recommendTypeTagBean", bean.toTagBean());
        intent.putExtra("code", 203);
        startActivityForResult(intent, 203);
    }
    
    private void findViews() {
        setContentView(R.layout.activity_recommend_detail);
        tvTitle  = (TextView) findViewById(R.id.recommend_detail_title);
        // bean and storeName must already be read from the intent, which onCreate does before
        // calling findViews.
        tvTitle.setText(bean.getName());
        tvSubTitle = (TextView) findViewById(R.id.recommend_detail_subtitle);
        tvSubTitle.setText(storeName);
    }

    @Override
    public Handler getUIHandler() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent.hasExtra("restaurantId")
                && intent.hasExtra("storeName")
                && intent.hasExtra("recommendTypeBean")) {
            restaurantId = intent.getLongExtra("restaurantId", -1);
            storeName = intent.getStringExtra("storeName");
            // The extra must be a RecommendTypeBean, or the cast throws ClassCastException.
            bean = (RecommendTypeBean) intent.getSerializableExtra("recommendTypeBean");
        } else {
            finish();
            return;
        }
        findViews();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker sees every result regardless of request code, and photoUtils stays null until
		// the upload action has run once.
		if(photoUtils!=null) {
            photoUtils.handleActivityResult(this, requestCode, resultCode, data);
        }
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
			case 203:
				setResult(RESULT_OK);
				finish();
				break;
			}
		}
	}
	
    /**
     * Dispatches by view ID and ignores other IDs. Upload requires checkLogin to return true, and
     * each tap replaces photoUtils with a new picker using request code 301.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.recommend_detail_title_back:
            finish();
            break;
        case R.id.recommend_detail_recommend:
            clickRecommend();
            break;
        case R.id.tv_upload:
            if(checkLogin()) {
                photoUtils = new ImagePicker(this, 301, bean, restaurantId, storeName);
                photoUtils.showPickerDialog();
            }
            break;
        }
    }
}
