/*
 * Shows a restaurant's photo albums as tabbed pages in a ViewPager, one page per album category.
 * onCreate reads restaurantId and storeName from the intent, picks two tabs when the "ktv" extra
 * is set and four otherwise, and sizes every per-tab array before findViews and AlbumPagerAdapter
 * use them. All per-tab arrays are indexed by the TAG values, and getData loads one page of photos
 * for a tab through ActionHelper.taskPhotoAlbum with a ListLoadCallback tied to that tab's list,
 * adapter and loading view. Uploads go through ImagePicker, and a non-cancelled activity result
 * reloads the shown tab.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.AlbumBean;

import unnamed.AlbumItemAdapter;
import unnamed.AlbumPageChangeListener;
import unnamed.AlbumPagerAdapter;
import unnamed.ImagePicker;
import unnamed.ListLoadCallback;
import unnamed.ScreenMetrics;

/**
 * 餐厅信息-图片列表
 */
public class AlbumActivity extends BaseBusinessActivity {

	/**
	 * Tab indices for every per-tab array; static, so onCreate sets TAG_ENVIROMENT and TAG_ALL in
	 * both modes (0 and 1 for KTV, 1 and 3 otherwise) and a new instance never inherits the
	 * previous mode.
	 */
	public static int TAG_FOOD = 0;
	public static int TAG_ENVIROMENT = 1;
	public static int TAG_PRICE = 2;
	public static int TAG_ALL = 3;

	private TextView tvSubTitle;
	public String storeName;

	private long restaurantId;
	/**
	 * {美食相册id,环境相册id,价目表相册id,所有类型id}，对应没有id用-1表示
	 */
	private long[] id = { -1, -1, -1, -1 };
	/**
	 * {美食相册type,环境相册type,价目表相册type,所有类型type}，对应没有type用3表示
	 */
	public int[] type = { 3, 3, 3, 3 };
	/**
	 * {美食相册classify,环境相册classify,价目表相册classify,所有类型classify},对应没有classify用-1表示
	 */
	private int[] classify = { 1, 2, 3, -1 };

	/**
	 * Continues from the page index that the tab's adapter reports.
	 */
	public final void getData(int tag) {
		getData(tag, mAdapters[tag].getPageIndex());
	}

	public final void getData(int tag, int pageNum) {
		getData(mAdapters[tag], id[tag], type[tag], classify[tag],
				mXLoadingView[tag], pageNum);
	}

	/**
	 * Only page 1 triggers the loading view; later pages load without it.
	 */
	private void getData(AlbumItemAdapter adapter, Long restaurantAlbumId,
			Integer restaurantAlbumType, Integer classify, XLoadingView load,
			int pageNum) {
		if (pageNum == 1) {
			load.showLoading();
		}

		ActionHelper.taskPhotoAlbum(context, restaurantId, restaurantAlbumId,
				restaurantAlbumType, classify, pageNum, new ListLoadCallback<>(
						adapter.listView, pageNum, adapter, load, 15));
	}

	private void findViews() {
		setContentView(R.layout.v_activity_activity_album);
		tvSubTitle = (TextView) findViewById(R.id.album_title_subtitle);
		// storeName has already been read from the intent, because onCreate reads it before
		// calling findViews.
		tvSubTitle.setText(TextUtils.isEmpty(storeName) ? "" : storeName);

		vTab = findViewById(R.id.v_tab);
		vpPager = (ViewPager) findViewById(R.id.vp_pager);

		ViewGroup.MarginLayoutParams margin;
		margin = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// Centers the indicator in the first tab cell: screen width over the tab count, minus the
		// indicator width, halved; e.g. 1080 px over 4 tabs is 270, and a 100 px indicator gives
		// (270 - 100) / 2 = 85.
		margin.leftMargin = (int) ((ScreenMetrics.screenWidth * 1.0f / type.length - margin.width) / 2.0f);

		// KTV mode hides the food and price tabs, leaving environment and all to match its
		// two-entry arrays.
		if (isKTV) {
			findViewById(R.id.item_tab_food).setVisibility(View.GONE);
			findViewById(R.id.item_tab_price).setVisibility(View.GONE);
		}
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(new AlbumPageChangeListener(this, null));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.album_title_back:
			finish();
			break;
		case R.id.album_title_upload:
			if (checkLogin()) {
				// Kept in photoUtils so onActivityResult can hand the returned data to this
				// picker.
				photoUtils = new ImagePicker(this, 302,
						null, restaurantId, storeName, businessTypeId);
				photoUtils.showPickerDialog();
			}
			break;
		case R.id.item_tab_food:
			clickFood();
			break;
		case R.id.item_tab_enviroment:
			clickEnviroment();
			break;
		case R.id.item_tab_price:
			clickPrice();
			break;
		case R.id.item_tab_all:
			clickAll();
			break;
		}
	}

	private void clickFood() {
		// Comparing with pageSelected makes a tap on the tab already shown do nothing; the other
		// click methods follow the same rule.
		if (pageSelected != TAG_FOOD) {
			vpPager.setCurrentItem(TAG_FOOD);
		}
	}

	private void clickEnviroment() {
		if (pageSelected != TAG_ENVIROMENT) {
			vpPager.setCurrentItem(TAG_ENVIROMENT);
		}
	}

	private void clickPrice() {
		if (pageSelected != TAG_PRICE) {
			vpPager.setCurrentItem(TAG_PRICE);
		}
	}

	private void clickAll() {
		if (pageSelected != TAG_ALL) {
			vpPager.setCurrentItem(TAG_ALL);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		Intent intent = getIntent();
		// Both extras are required; without them the activity finishes.
		if (intent.hasExtra("restaurantId") && intent.hasExtra("storeName")) {
			restaurantId = intent.getLongExtra("restaurantId", 0);
			storeName = intent.getStringExtra("storeName");
		} else {
			finish();
		}

		isKTV = intent.getBooleanExtra("ktv", false);
		// KTV uses two tabs, with index 0 the environment album (classify 2) and index 1 all
		// types, and businessTypeId 3 instead of 1.
		if (isKTV) {
			TAG_ENVIROMENT = 0;
			TAG_ALL = 1;
			businessTypeId = 3;

			views = new View[2];
			vListViews = new XListView[2];
			mAdapters = new AlbumItemAdapter[2];
			mXLoadingView = new XLoadingView[2];

			id = new long[] { -1, -1 };
			type = new int[] { 3, 3 };
			classify = new int[] { 2, -1 };
		} else {
			TAG_ENVIROMENT = 1;
			TAG_ALL = 3;
			businessTypeId = 1;
			views = new View[4];
			vListViews = new XListView[4];
			mAdapters = new AlbumItemAdapter[4];
			mXLoadingView = new XLoadingView[4];
		}

		// The arrays are sized before findViews, which divides by type.length, and before the
		// pager adapter is built.
		findViews();
		setListeners();
		adapterPager = new AlbumPagerAdapter(this, null);
		vpPager.setAdapter(adapterPager);
	}

	/**
	 * Opens ShowImageActivity for one photo, passing the store name and the bean.
	 */
	public final void showImage(AlbumBean bean) {
		Intent intent = new Intent(AlbumActivity.this, ShowImageActivity.class);
		intent.putExtra("storeName", storeName);
		intent.putExtra("AlbumBean", bean);
		AlbumActivity.this.startActivity(intent);
	}

	private ViewPager vpPager;
	public AlbumItemAdapter[] mAdapters;
	public View[] views;
	public XListView[] vListViews;
	public XLoadingView[] mXLoadingView;
	private AlbumPagerAdapter adapterPager;
	public View vTab;
	private ImagePicker photoUtils;
	public int businessTypeId;
	/**
	 * Index of the shown tab; it decides which tab reloads after an activity result.
	 */
	public int pageSelected;
	public int width;
	private boolean isKTV;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes to the picker first, if an upload was started.
		if (photoUtils != null) {
			photoUtils.handleActivityResult(this, requestCode, resultCode, data);
		}

		// Any non-cancelled result reloads page 1 of the shown tab when its loading view exists,
		// clears every tab's adapter and returns RESULT_OK to the caller.
		if (resultCode != RESULT_CANCELED) {
			if (mXLoadingView[pageSelected] != null) {
				mXLoadingView[pageSelected].showLoading();
				getData(pageSelected, 1);
			}
			// The bound is mXLoadingView.length, which equals mAdapters.length because onCreate
			// sizes both to the same count.
			for (int i = 0; i < mXLoadingView.length; i++) {
				if (mAdapters[i] != null) {
					mAdapters[i].clear();
				}
			}
			setResult(RESULT_OK);
		}
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}
}
