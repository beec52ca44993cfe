/*
 * Shows one group-buy deal. onCreate reads the deal, restaurant and sign ids from the "ObjData"
 * extra and picks a layout. Each onResume requests the deal info and, for a logged-in user once
 * mData is set, its collection status, through callbacks built with this activity. initView turns
 * the deal's shelf status into the buy button's text, background and enabled state, and into a
 * view code in viewVisible that is passed to GrouponDetailHelp. onNewIntent swaps in new ids and
 * resets the scroll position and the helper.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ShareDialog;
import com.lanvadex.andriud.ui.widget.ObservableScrollView;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.CollectionCardBean;
import logic.bean.GroupBean;
import logic.bean.GroupInfo;
import logic.bean.Obj;
import logic.util.GrouponDetailHelp;

import luki.x.inject.annotation.ViewInject;
import luki.x.util.WidgetUtils;

import unnamed.AddCollectionCallback;
import unnamed.CancelCollectionCallback2;
import unnamed.CollectionStatusCallback;
import unnamed.FileUtils2;
import unnamed.GroupInfoCallback;
import unnamed.LoadRetryListener;
import unnamed.ScrollLayoutListener;
import unnamed.UiUtils;
import unnamed.UserSession;

public class GrouponDetailActivity extends BaseBusinessActivity implements
		ObservableScrollView.Callbacks {

	/**
	 * Intent extra key read as a boolean in onCreate and onNewIntent; true hides the buy and
	 * collect buttons.
	 */
	public static String ORDER_TAG = "order_tag";

	public XLoadingView mXLoadingView;
	/**
	 * Deal data, set outside this file; share and checkCollect skip their work while it is null,
	 * but initView reads it without a check.
	 */
	public GroupInfo mData;
	/**
	 * Collection status of this deal; when it is null or not collected, a collect click adds a
	 * collection, otherwise it deletes by this bean's collection id.
	 */
	public CollectionCardBean collectionCardBean;
	@ViewInject(R.id.iv_collect)
	public ImageView mCollectView;
	@ViewInject(R.id.btn_right_now)
	public TextView mRightNowView;
	@ViewInject
	public ObservableScrollView scroll_view;
	@ViewInject(R.id.iv1)
	private XImageView ivImage;

	@ViewInject
	private View placeholder;
	@ViewInject
	private RelativeLayout sticky;
	private long gbId;
	private long restaurantId;
	private long signId;
	private ShareDialog shareDialog;
	private boolean isOrder;
	private Obj obj;
	public GrouponDetailHelp grouponDetailHelp;
	/**
	 * View code from initView: 0, 2, 3 and 4 copy the shelf status, 5 means awaiting payment, and
	 * 1 is used for on-sale and any unknown status.
	 */
	public int viewVisible;
	@ViewInject
	private RelativeLayout detail_rl;

	// 添加收藏
	private void addCollection() {
		// Type code 2 matches the one checkCollect sends, so both calls refer to the same kind of
		// collection.
		ActionHelper.taskAddCollection(this, 2, restaurantId, gbId,
				new AddCollectionCallback(this));
	}

	public final void checkCollect() {
		if (UserSession.isLogin() && mData != null) {
			ActionHelper.taskCheckCollectionCard(context, 2, restaurantId,
					gbId, new CollectionStatusCallback(this));
		}
	}

	private void clickCollection() {
		if (collectionCardBean != null && collectionCardBean.isCollection()) {
			delCollection();
		} else {
			addCollection();
		}
	}

	private void clickRightNow() {
		grouponDetailHelp.clickRightNow(mRightNowView.getText().toString());
	}

	// 取消收藏
	private void delCollection() {
		// Only reached from clickCollection once collectionCardBean is known to be non-null and
		// collected.
		ActionHelper.taskDelCollection(this,
				collectionCardBean.getCollectionId(),
				new CancelCollectionCallback2(this));
	}

	private void findViews() {

		// API 11 and later get the ob_ layout; onScrollChanged relies on setTranslationY, which
		// needs that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setContentView(R.layout.ob_activity_groupondetail);
		} else {
			setContentView(R.layout.activity_groupondetail);
		}
		mXLoadingView = (XLoadingView) findViewById(R.id.loading);
		mXLoadingView.setOnLoadListener(new LoadRetryListener(this));

		// Scroll callbacks and the layout listener are attached only when the chosen layout
		// provides scroll_view.
		if (scroll_view != null) {

			scroll_view.setCallbacks(this);
			ViewTreeObserver vto = scroll_view.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ScrollLayoutListener(this));

		}

	}

	// 请求网络
	public final void getData() {
		mRightNowView.setClickable(false);
		// A sign id of 0 is sent as -1; every other value is sent unchanged.
		if (signId == 0)
			signId = -1;
		ActionHelper.taskGroupBuyInfo(context, gbId, restaurantId, signId,
				new GroupInfoCallback(this, "GroupBuyInfoAction"));
	}

	// 初始化view
	public final void initView() {
		GroupBean data = mData.getGroupBuyInfo();
		if (data != null) {
			// shelfStatus returns true for statuses 0, 2, 3 and 4, which disables the button and
			// leaves viewVisible as shelfStatus set it. For example, status 3 gives text "抢光喽",
			// viewVisible 3 and a disabled button, while status 7 keeps the old text and yields
			// viewVisible 1 with the button enabled.
			if (shelfStatus(data.getIsShelves())) {
				mRightNowView.setEnabled(false);
			} else {
				if (data.getIsShelves() == 5) {
					viewVisible = 5;
				} else {
					viewVisible = 1;
				}
				mRightNowView.setEnabled(true);
			}
			grouponDetailHelp.setViewVisible(viewVisible);
		}

	}

	/**
	 * Returns true when the buy button must be disabled; it also sets the button's text and
	 * background for statuses 0 to 5.
	 */
	private boolean shelfStatus(int status) {
		// 1:进行中 2:待开始 3:抢光喽 4:已抢到 5:待支付 0:已下架
		boolean flag = true;
		switch (status) {
		case 0:
			mRightNowView.setText("已下架");

			viewVisible = 0;
			mRightNowView.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 1:
			mRightNowView.setText("立即抢购");
			mRightNowView.setBackgroundResource(R.drawable.bg_ogpage_btn);
			flag = false;
			break;
		case 2:
			mRightNowView.setText("还未开抢");

			viewVisible = 2;
			mRightNowView.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 3:
			mRightNowView.setText("抢光喽");
			viewVisible = 3;
			mRightNowView.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 4:
			mRightNowView.setText("已抢购");

			viewVisible = 4;
			mRightNowView.setBackgroundResource(R.drawable.bg_ogpage_btn);
			break;
		case 5:
			mRightNowView.setText("待支付");
			mRightNowView.setBackgroundResource(R.drawable.bg_ogpage_btn_pay);
			viewVisible = 5;
			// falls through: the button stays enabled
		default:
			// Reached by status 5 through fall-through and by any status outside 0 to 5, all of
			// which leave the button enabled.
			flag = false;
			break;
		}

		return flag;

	}

	/**
	 * 加载图片
	 */
	public void loadXImageView(GroupInfo data) {
		// Image fallback order: the deal image, then the store's abbreviated image, then the
		// bundled "newbg" drawable.
		if (!FileUtils2.isBlank(data.getGroupBuyInfo().getImgUrl())) {
			ivImage.setImageURL(data.getGroupBuyInfo().getImgUrl());
		} else if (!FileUtils2.isBlank(data.getStoreInfo().getImageAbbrUrl())) {
			ivImage.setImageURL(data.getStoreInfo().getImageAbbrUrl());
		} else {
			ivImage.setImageResource(WidgetUtils.getRes(FoodApp.sContext,
					"newbg", WidgetUtils.ResType.DRAWABLE));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 33776 repeats the buy click and 1008 reloads the deal; cancelled results do
		// nothing.
		if (resultCode != RESULT_CANCELED) {
			if (requestCode == 33776) {
				clickRightNow();
			} else if (requestCode == 1008) {

				getData();
			}
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.share:
			if (mData != null) {
				shareDialog.init(true, mData);
				shareDialog.show();
			}
			break;
		case R.id.iv_collect:
			clickCollection();
			break;
		case R.id.btn_right_now:
			clickRightNow();
			break;
		case R.id.rl_detail:
			detail_rl.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		grouponDetailHelp = new GrouponDetailHelp();
		obj = (Obj) getIntent().getSerializableExtra("ObjData");
		if (obj == null) {
			UiUtils.showToast(this, "必要参数为空！");
		}
		gbId = obj.getGbId();
		restaurantId = obj.getRestaurantId();
		signId = obj.getSignId();

		shareDialog = new ShareDialog(context);

		findViews();
		// A missing ORDER_TAG reads as false, so the buttons are shown.
		isOrder = getIntent().getExtras().getBoolean(ORDER_TAG);
		if (isOrder) {
			// 隐藏收藏、预约
			mRightNowView.setVisibility(View.GONE);
			mCollectView.setVisibility(View.GONE);
		} else {
			// 显示收藏、预约
			mRightNowView.setVisibility(View.VISIBLE);
			mCollectView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike onCreate, a missing extra returns early and the previous ids stay in place.
		obj = (Obj) intent.getSerializableExtra("ObjData");
		if (obj == null) {
			UiUtils.showToast(this, "必要参数为空！");
			return;
		}
		gbId = obj.getGbId();
		restaurantId = obj.getRestaurantId();
		signId = obj.getSignId();
		isOrder = intent.getExtras().getBoolean(ORDER_TAG);
		mRightNowView.setVisibility(isOrder ? View.GONE : View.VISIBLE);
		mCollectView.setVisibility(isOrder ? View.GONE : View.VISIBLE);
		// The screen is reset and shows its loading view; the data request itself comes from
		// onResume, which follows onNewIntent.
		scroll_view.scrollTo(0, 0);
		grouponDetailHelp.reInit();
		mXLoadingView.showLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getData();
		checkCollect();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onScrollChanged(int scrollY) {
		final int top = placeholder.getTop();

		// The sticky header sits at the placeholder until scrolling passes it, then stays pinned
		// at the top. With top 400, scrollY 150 gives 400; scrollY 600 gives 600.
		sticky.setTranslationY(Math.max(top, scrollY));
	}

	@Override
	public void onUpOrCancelMotionEvent() {

	}

}
