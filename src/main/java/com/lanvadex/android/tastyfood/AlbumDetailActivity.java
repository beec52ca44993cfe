/*
 * Lists the photos of one album passed in as an AlbumBean. onCreate requires the AlbumBean and
 * storeName extras, then builds the views and adapter and loads page 1; later loads come from the
 * retry and refresh listeners attached in findViews. Each load calls ActionHelper.taskPhotoAlbum
 * with the bean's restaurant id, album id, type and classify, plus a ListLoadCallback that fills
 * the adapter. Uploads use ImagePicker, which gets activity results through onActivityResult.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.AlbumBean;

import unnamed.AlbumDetailAdapter;
import unnamed.AlbumDetailRefreshListener;
import unnamed.AlbumDetailRetryListener;
import unnamed.ImagePicker;
import unnamed.ListLoadCallback;

/**
 * 展示所有相册图片列表
 */
public class AlbumDetailActivity extends BaseBusinessActivity {

    private XListView lvList;
    private XLoadingView mXLoadingView;
    private AlbumBean bean;
    private TextView tvSubTitle;
    public AlbumDetailAdapter adapter;
    public String storeName;
    private ImagePicker photoUtils;

    /**
     * pageNum picks the page of the album to fetch; the bean's id is cast to long for the call.
     */
    public final void getData(int pageNum) {
        ActionHelper.taskPhotoAlbum(context, bean.getRestaurantId(), (long) bean.getId(), bean.getType(), bean.getClassify(), pageNum, new ListLoadCallback<>(lvList, pageNum, adapter, mXLoadingView));
    }

    /**
     * Read from the launching intent and passed to ImagePicker for uploads.
     */
    private int businessTypeId;

    private void findViews() {
        setContentView(R.layout.v_activity_album_detail);

        tvSubTitle = (TextView) findViewById(R.id.album_detail_title_subtitle);

        tvSubTitle.setText(TextUtils.isEmpty(storeName) ? "" : storeName);

        lvList = (XListView) findViewById(R.id.xlv_album_detail_list);
        mXLoadingView = (XLoadingView) findViewById(R.id.v_img_lose);

        mXLoadingView.setOnLoadListener(new AlbumDetailRetryListener(this));

        lvList.setXListViewListener(new AlbumDetailRefreshListener(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_detail_title_back:
                finish();
                break;
            case R.id.album_detail_title_upload:
                if (checkLogin()) {
                    // The picker gets the album converted by toRecommendTypeBean and is kept so
                    // onActivityResult can pass results to it.
                    photoUtils = new ImagePicker(this, 302, bean.toRecommendTypeBean(), bean.getRestaurantId(), storeName, businessTypeId);
                    photoUtils.showPickerDialog();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // getInt yields 0 when the businessTypeId extra is absent.
        businessTypeId = intent.getExtras().getInt("businessTypeId");
        // finish() does not end onCreate, so return right after it.
        if (intent.hasExtra("AlbumBean") && intent.hasExtra("storeName")) {
            bean = (AlbumBean) intent.getSerializableExtra("AlbumBean");
            storeName = intent.getStringExtra("storeName");
        } else {
            finish();
            return;
        }
        // findViews needs storeName for the subtitle, and the adapter can only be set once
        // findViews has found lvList.
        findViews();
        adapter = new AlbumDetailAdapter(this, null);
        lvList.setAdapter(adapter);
        getData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoUtils != null) {
            photoUtils.handleActivityResult(this, requestCode, resultCode, data);
        }
    }
}
