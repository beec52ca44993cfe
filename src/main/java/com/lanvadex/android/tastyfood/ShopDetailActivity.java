/*
 * Shows one store's detail page, using the Obj passed in the intent, and sends the user on to the
 * related screens. onCreate reads the store id and business type, builds the views, wires every
 * clickable view to one shared ShopDetailClickListener, and asks for store info through getData.
 * Results arrive in callback objects that fill the public fields such as storeBean and
 * collectionCardBean. Most click handlers read storeBean, so they depend on store info having
 * arrived first. A non-canceled activity result replays a click that was waiting on a result and
 * then reloads the store info.
 */
package com.lanvadex.android.tastyfood;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mellerex.network.stat.NetStat;
import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ShareDialog;
import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import logic.bean.AlbumBean;
import logic.bean.CollectionCardBean;
import logic.bean.GroupBean;
import logic.bean.Obj;
import logic.bean.StoreBean;

import unnamed.ShopDetailLoadListener;
import unnamed.CancelCollectionCallback;
import unnamed.CouponDetailCallback;
import unnamed.VipCardDetailCallback;
import unnamed.BecomeMemberCallback;
import unnamed.GrouponListAdapter;
import unnamed.CollectCallback;
import unnamed.AlbumCallback;
import unnamed.CollectionCardCallback;
import unnamed.ShopDetailClickListener;
import unnamed.ShopDetailCallback;
import unnamed.ImagePicker;
import unnamed.ScreenMetrics;
import unnamed.StringUtils;
import unnamed.InputType;
import unnamed.UiUtils;
import unnamed.UserSession;

public class ShopDetailActivity extends BaseBusinessActivity {
	/**
	 * Serializable intent extra under "ObjData"; onCreate takes the restaurant id and business
	 * type from it.
	 */
	private Obj obj;
	public long restaurantId;
	public int businessTypeId;
	public StoreBean storeBean;
	public ShareDialog shareDialog;
	/**
	 * Receives every non-canceled activity result once it is non-null.
	 */
	public ImagePicker photoUtils;
	public Button btn_pop;
	private ViewGroup menuView;
	public PopupWindow pop;

	private LinearLayout ll_share,ll_error,ll_upLoadPicture,ll_writeComment;

	// 店家详情页面相关变量
	public View vLl, vRecommed, vComment, vInfo;
	public View vCoupon, vMember, vUnderlinePayLayout;
	public View vInfoDivider, vcommentDivider;
	private View vRebateLayout;
	public RatingBar rbRate, rbCommentRate;
	public TextView tvName, tvPrice, tvAddress, tvImageCount;
	private TextView tvTel;
	public TextView vRebate;
	public TextView vFlavour, vEnvironment, vServer;
	public TextView vOnlineRebate, vTelRebate;
	public View vMemberDivider, vCoupondivider;
	public ImageView vCollect;
	private ImageView ivMember;
	public TextView tvCommentContent, tvRecommendContent, tvMemberContent,
			tvShopInfoContent, tvCommentName, vCouponName;
	public SmartImageView ivImage;
	private View vAddressBox, vOnlineBooking, vTel, vTelBooking;

	public View vListDivider;
	private View vTitleBack, vError;
	private ImageView ivShare;

	private View vUploadPicture, vPostComment;

	/**
	 * Formats the discount with one decimal place, so a value of 8.5 prints as "8.5".
	 */
	public final static String FORMAT_REBATE1 = "可享%.1f折优惠";
	/**
	 * Longer rebate text, also formatted with one decimal place; ShopInfoActivity uses it when it
	 * is opened with a rebate extra.
	 */
	public final static String FORMAT_REBATE = "凭在线订座、114电话订座可享家常菜%.1f折，酒水饮料、海鲜除外，不与其他优惠同享";

	private ListView popListView;

	public AlbumBean albumBean;
	public CollectionCardBean collectionCardBean;
	public List<GroupBean> groupBeans;
	public GrouponListAdapter adapter;

	public XLoadingView mXLoadingView;

	/**
	 * Returns null, so this activity supplies no UI handler to its base class.
	 */
	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A canceled result does nothing at all: no click is replayed, nothing reloads, and
		// photoUtils gets nothing.
		if (resultCode != Activity.RESULT_CANCELED) {
			if(requestCode == 33775) {
				this.clickPostComment();
			} else if(requestCode == 33778) {
				// 33778 is the same code clickOnlineBooking passes to checkLogin, so a returning
				// result re-runs the booking click.
				this.clickOnlineBooking();
			}
			
			// Reloads store info after any non-canceled result, whatever its request code, so
			// counts and state shown on the page stay current.
			getData();
			
			if (photoUtils != null)
				photoUtils.handleActivityResult(this, requestCode, resultCode,data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		obj = (Obj) this.getIntent().getSerializableExtra("ObjData");
		// Without the extra there is no restaurant id to load, so the screen shows a toast and
		// closes before any view is built.
		if(obj == null) {
			UiUtils.showToast(this, "必要参数为空！");
			finish();
			return;
		}
		this.restaurantId = obj.getRestaurantId();
		// The business type must be set before findViews, which uses it to hide the header block
		// and the recommend row when it is 3.
		this.businessTypeId = obj.getBusinessTypeId();
		shareDialog = new ShareDialog(context);
		groupBeans = new ArrayList<GroupBean>();
		findViews();
		setListeners();
		// findViews has already added the header and footer views, because ListView requires them
		// to be added before setAdapter on older platform versions.
		adapter = new GrouponListAdapter(this, null);
		elvList.setAdapter(adapter);
		getData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 刷新收藏及会员卡状态
		if (storeBean != null && (storeBean.getIsVipCard() == 1) && UserSession.isLogin()) {
			ActionHelper.taskCheckCollectionCard(context, 1, restaurantId, -1L, new CollectionCardCallback(this, null));
		}
	}

	private void findViews() {		
		setContentView(R.layout.activity_shop_detail);
		btn_pop = (Button) findViewById(R.id.btn_pop);
		LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);       
        menuView = (ViewGroup) layoutInflater.inflate(R.layout.popwindow_shopdetail, null);  
        // The popup menu is 75 by 132 dp; the final true makes it focusable, so it takes touches
        // until it is dismissed.
        pop=new PopupWindow(menuView,ScreenMetrics.dpToPx(75.0F),ScreenMetrics.dpToPx(132.0F),true); 
        ll_share = (LinearLayout) menuView.findViewById(R.id.ll_share);
        ll_error = (LinearLayout) menuView.findViewById(R.id.ll_error);
        ll_upLoadPicture = (LinearLayout) menuView.findViewById(R.id.ll_upload_picture);
        ll_writeComment = (LinearLayout) menuView.findViewById(R.id.ll_write_comment);
		mXLoadingView = (XLoadingView) findViewById(R.id.XLoadingView);
		vTitleBack = findViewById(R.id.title_back);
		vCollect = (ImageView) findViewById(R.id.collect);
		elvList = (ExpandableListView) findViewById(R.id.group_list);
		vUploadPicture = findViewById(R.id.upload_picture);
		vPostComment = findViewById(R.id.PostComment);
		vError = findViewById(R.id.error);
		ivShare = (ImageView) findViewById(R.id.iv_share);
		
		// The store summary is inflated as the list header and the store-info block as the footer,
		// so the groupon rows scroll between them.
		View head = getLayoutInflater().inflate(R.layout.inflate_shop_detail_info, null);
		vLl = head.findViewById(R.id.ll);
		tvName = (TextView) head.findViewById(R.id.name);
		ivImage = (SmartImageView) head.findViewById(R.id.image);
		rbRate = (RatingBar) head.findViewById(R.id.rate);
		tvPrice = (TextView) head.findViewById(R.id.price);
		vAddressBox = head.findViewById(R.id.adress_box);
		tvAddress = (TextView) head.findViewById(R.id.address);
		vOnlineBooking = head.findViewById(R.id.online_booking);
		vTelBooking = head.findViewById(R.id.tel_booking);
		tvImageCount = (TextView) head.findViewById(R.id.image_count);
		vListDivider = head.findViewById(R.id.list_divider);

		vFlavour = (TextView) head.findViewById(R.id.flavour);
		vEnvironment = (TextView) head.findViewById(R.id.environment);
		vServer = (TextView) head.findViewById(R.id.server);

		tvTel = (TextView) head.findViewById(R.id.tel);
		vTel = head.findViewById(R.id.tel_for_tel_booking);

		
		vUnderlinePayLayout = head.findViewById(R.id.underline_pay_layout);
		vOnlineRebate = (TextView) head.findViewById(R.id.rebate_online_booking);
		vTelRebate = (TextView) head.findViewById(R.id.rebate_tel_booking);

		
		elvList.addHeaderView(head);
		View shopInfoLayout = getLayoutInflater().inflate(R.layout.activity_shopinfo, null);
		tvShopInfoContent = (TextView) shopInfoLayout.findViewById(R.id.tv_shopinfo_content);
		
		vCoupon = shopInfoLayout.findViewById(R.id.coupon);
		vCouponName = (TextView) shopInfoLayout.findViewById(R.id.coupon_name);
		vCoupondivider = shopInfoLayout.findViewById(R.id.Coupon_divider);
		
		vMemberDivider  = shopInfoLayout.findViewById(R.id.member_divider);
		vMember = shopInfoLayout.findViewById(R.id.member);
		tvMemberContent = (TextView) shopInfoLayout.findViewById(R.id.member_content);
		ivMember = (ImageView) shopInfoLayout.findViewById(R.id.icon);

		vRecommed = shopInfoLayout.findViewById(R.id.Recommed);
		tvRecommendContent = (TextView) shopInfoLayout.findViewById(R.id.Recommed_content);
		
		vComment = shopInfoLayout.findViewById(R.id.comment);
		vcommentDivider = shopInfoLayout.findViewById(R.id.comment_divider);
		tvCommentContent = (TextView) shopInfoLayout.findViewById(R.id.comment_content);
		tvCommentName = (TextView) shopInfoLayout.findViewById(R.id.comment_name);
		rbCommentRate = (RatingBar) shopInfoLayout.findViewById(R.id.comment_rate);
		vRebate = (TextView) shopInfoLayout.findViewById(R.id.rebate);
		vRebateLayout = shopInfoLayout.findViewById(R.id.rebate_layout);
		vInfo = shopInfoLayout.findViewById(R.id.info);
		vInfoDivider = shopInfoLayout.findViewById(R.id.info_divider);
		// Created once here; clickError refills it with the current store before each show.
		detailErrorDialog = new ShopDetailErrorDialog(this);
		elvList.addFooterView(shopInfoLayout);
		// Business type 3 hides the header block and the recommend row; clickImage passes the same
		// test on as the "ktv" flag.
		if(businessTypeId == 3){
			vLl.setVisibility(View.GONE);
			vRecommed.setVisibility(View.GONE);
		} else {
			vLl.setVisibility(View.VISIBLE);
			vRecommed.setVisibility(View.VISIBLE);
		}
	}
	
	private void getAlbumData(int page) {
		ActionHelper.taskPhotoAlbum(context, restaurantId, -1L, 3, -1,page, new AlbumCallback(this, null));
	}
	
	public final void getData() {
		// The store info arrives in ShopDetailCallback. This runs from onCreate and again after
		// every non-canceled activity result.
		ActionHelper.taskStoreInfo(this, restaurantId, new ShopDetailCallback(this, null));
	}
	
	private void setListeners() {
		// One listener instance serves every clickable view, the popup menu rows and the popup
		// button.
		ShopDetailClickListener clickListener = new ShopDetailClickListener(this, null);
		ivShare.setOnClickListener(clickListener);
		vTitleBack.setOnClickListener(clickListener);
		vCollect.setOnClickListener(clickListener);
		ivImage.setOnClickListener(clickListener);
		vAddressBox.setOnClickListener(clickListener);
		vOnlineBooking.setOnClickListener(clickListener);
		vTelBooking.setOnClickListener(clickListener);
		vCoupon.setOnClickListener(clickListener);
		vMember.setOnClickListener(clickListener);
		vRecommed.setOnClickListener(clickListener);
		vComment.setOnClickListener(clickListener);
		vInfo.setOnClickListener(clickListener);
		vUploadPicture.setOnClickListener(clickListener);
		vPostComment.setOnClickListener(clickListener);
		vError.setOnClickListener(clickListener);
		vInfo.setOnClickListener(clickListener);
		vTel.setOnClickListener(clickListener);
		vUnderlinePayLayout.setOnClickListener(clickListener);
		vRebateLayout.setOnClickListener(clickListener);
		ll_error.setOnClickListener(clickListener);
		ll_share.setOnClickListener(clickListener);
		ll_upLoadPicture.setOnClickListener(clickListener);
		ll_writeComment.setOnClickListener(clickListener);
		btn_pop.setOnClickListener(clickListener);
		mXLoadingView.setOnLoadListener(new ShopDetailLoadListener(this));
	}

	public void clickInfo(int which) {
		Intent intent = new Intent(this, ShopInfoActivity.class);
		// With which equal to 1, ShopInfoActivity is opened in its store-info mode with the id and
		// phone number. Any other value sends only the rebate, which switches it to its
		// discount-text mode. Both branches read storeBean, directly or through getTel.
		if(which == 1){
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("tel", getTel());
		} else {
			intent.putExtra("rebate", storeBean.getRebate());
		}
		startActivity(intent);
	}

	public void clickAddressBox() {
		Intent intent = new Intent(this, ShopDetailAddressActivity.class);
		// storeBean goes across as a serializable extra; ShopDetailAddressActivity closes itself
		// when this extra is missing.
		intent.putExtra(ShopDetailAddressActivity.INTENT_STORE_BEAN, storeBean);
		startActivity(intent);
	}

	public void clickImage() {
		Intent intent = new Intent(this, AlbumActivity.class);
		intent.putExtra("restaurantId", restaurantId);
		intent.putExtra("storeName", storeBean.getName());
		intent.putExtra("ktv", businessTypeId == 3);
		startActivityForResult(intent, 0);
	}

	public void clickComment() {
		Intent intent = new Intent(this, CommentActivity.class);
		intent.putExtra("restaurantId", restaurantId);
		this.startActivity(intent);
	}

	public void clickMember() {
		// An existing VIP card loads the card details by card id. Otherwise, including when no
		// card state has loaded yet, the become-member request is sent. The loading view is shown
		// first in both cases.
		if (collectionCardBean != null && collectionCardBean.isVipCard()) {
			this.showLoading();
			ActionHelper.taskVipCardInfo(context, collectionCardBean.getCardId(), new VipCardDetailCallback(this));
		} else {
			this.showLoading();
			ActionHelper.taskVipCard(context, restaurantId, new BecomeMemberCallback(this));
		}
	}

	public void clickCoupon() {
		this.showLoading();
		ActionHelper.taskCouponsDetail(this, restaurantId, new CouponDetailCallback(this));
	}

	/**
	 * Toggles the favourite. It deletes by collection id only when the card state says the store
	 * is already collected. With no card state loaded yet, it always adds. Nothing happens before
	 * storeBean is set.
	 */
	public void clickCollect() {
		if (this.storeBean != null) {
			if (this.collectionCardBean != null) {
				if(collectionCardBean.isCollection()) { //取消收藏
					ActionHelper.taskDelCollection(this, collectionCardBean.getCollectionId(), new CancelCollectionCallback(this));
				} else {
					ActionHelper.taskAddCollection(this, 1, storeBean.getRestaurantId(), -1L, new CollectCallback(this, null));
				}
			} else {
				ActionHelper.taskAddCollection(this, 1, storeBean.getRestaurantId(), -1L, new CollectCallback(this, null));
			}
		}
	}

	public void clickPostComment() {
		// The guard stops the screen from opening before a valid id and the store name are
		// available.
		if (restaurantId > 0 && storeBean != null) {
			Intent intent = new Intent(this, PostCommentActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("businessTypeId", businessTypeId);
			intent.putExtra("storeName", storeBean.getName());
			this.startActivityForResult(intent, 0x3ef);
		}
	}

	public void clickRecommed() {
		if (restaurantId > 0 && storeBean != null) {
			Intent intent = new Intent(this, RecommendActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("storeName", storeBean.getName());
			startActivityForResult(intent, 0);
		}
	}

	public void clickOnlineBooking() {
		// When checkLogin returns false nothing opens here; a later result with request code 33778
		// re-runs this method from onActivityResult.
		if(checkLogin(33778)) {
			NetStat.onEvent("0290020002", "在线订座", null);
			MobclickAgent.setDebugMode(true);
			MobclickAgent.onEvent(this, "onlinebook", "店家详情在线订座");
			
			Intent intent = new Intent(this, OnlineBookingActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("BusinessTime", storeBean.getBusinessTime());
			startActivity(intent);
		}
	}

	public void clickTelBooking() {
		try {
			MobclickAgent.setDebugMode(true);
			MobclickAgent.onEvent(this, "booktel");
			
			// The selected city's area code is put in front of the fixed service number.
			// TextUtils.isEmpty also treats null as empty, so a missing code adds nothing rather
			// than the text "null".
			String cityCode = UserSession.getSelectedCity().getAreaCode();
			if(TextUtils.isEmpty(cityCode)) {
				cityCode = "";
			}
			// ACTION_DIAL only opens the dialer with the number filled in; any failure, such as no
			// dialer or no selected city, is caught and printed.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cityCode + "118114"));
			startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void clickTel() {
		try {
			// Dials the booking number as normalised by getTel.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getTel()));
			startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private ShopDetailErrorDialog detailErrorDialog;
	public void clickError() {
		detailErrorDialog.setId(restaurantId, businessTypeId);
		detailErrorDialog.setStoreData(storeBean);
		detailErrorDialog.show();
	}

	public void clickUnderlinePay() {
		Intent intent = new Intent(this, PayOrderActivity.class);
		intent.putExtra("IS_UNDERLINE_PAY", true);
		intent.putExtra("restaurantId", restaurantId);
		intent.putExtra("bkId", "");
		intent.putExtra("restaurantName", storeBean.getName());
		startActivity(intent);
	}

	private ExpandableListView elvList;

	/**
	 * Does nothing for a null bean. Otherwise storeBean must already be set, because both texts
	 * include its discount. The member icon shows only for an existing VIP card, and the favourite
	 * icon turns red when the store is collected.
	 */
	public final void updateCardUI(CollectionCardBean collectionBean) {
		if(collectionBean != null) {
			if(collectionBean.isVipCard()) {
				tvMemberContent.setText("会员专享" + storeBean.getDiscount() + "折");
				ivMember.setVisibility(View.VISIBLE);
			} else {
				tvMemberContent.setText("会员专享" + storeBean.getDiscount() + "折　免费申请");
				ivMember.setVisibility(View.GONE);
			}
			vCollect.setImageResource(collectionBean.isCollection() ? R.drawable.icon_favorites_red
					: R.drawable.icon_favorites);
		}
	}

	private String getTel() {
		String tel = storeBean.getBookTel();
		// Numbers not recognised as phone numbers and 1 to 8 characters long are treated as local,
		// so the city area code goes in front. For example, "12345678" with area code "021"
		// becomes "02112345678". Longer numbers, recognised phone numbers and empty values come
		// back unchanged.
		if (StringUtils.detectInputType(tel) != InputType.PHONE) {
			if (!TextUtils.isEmpty(tel) && tel.length() > 0 && tel.length() <= 8) {
				String cityCode = UserSession.getSelectedCity().getAreaCode();
				if (TextUtils.isEmpty(cityCode)) {
					cityCode = "";
				}
				tel = cityCode + tel;
			}
		}
		return tel;
	}
}
