package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

/**
 * Single click handler for the shop detail screen and its popup menu, dispatched by view id.
 */
public final class ShopDetailClickListener implements View.OnClickListener {
	private ShopDetailClickListener(ShopDetailActivity shopDetailActivity) {
		this.activity = shopDetailActivity;
	}

	public ShopDetailClickListener(ShopDetailActivity shopDetailActivity,
			ShopDetailLoadListener shopDetailLoadListener) {
		this(shopDetailActivity);
	}

	final ShopDetailActivity activity;

	@Override
	public final void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.layout_address_box:
			activity.clickAddressBox();
			break;
		case R.id.btn_tel:
			activity.clickTel();
			break;
		case R.id.layout_online_booking:
			activity.clickOnlineBooking();
			break;
		case R.id.layout_tel_booking:
			activity.clickTelBooking();
			break;
		case R.id.iv_collect:
			activity.clickCollect();//收藏
			break;
		case R.id.layout_book_info:
			activity.clickInfo(1);
			break;
		case R.id.layout_launch_coupon:
			activity.clickInfo(2);
			break;
		case R.id.sign_prize_layout:
			activity.clickCoupon();//代金券
			break;
		case R.id.underline_pay_btn:
			activity.clickUnderlinePay();//线下支付
			break;
		case R.id.open_vip_layout:
			activity.clickMember();//成为会员
			break;
		case R.id.picture_list:
			activity.clickImage();//浏览美食照片
			break;
		case R.id.recommand_list:
			activity.clickRecommed();//商家推荐
			break;
		case R.id.comment_list:
			activity.clickComment();//查看评论
			break;
		case R.id.btn_share:
			// Sharing does nothing until storeBean has loaded.
			if (activity.storeBean != null) {
				activity.shareDialog.init(true, activity.storeBean);
				activity.shareDialog.show();
			}
			break;
		case R.id.btn_pop:
			// The popup needs a background drawable for outside touches to dismiss it. A fully
			// transparent one adds nothing visible.
			activity.pop.setOutsideTouchable(true);
			ColorDrawable dw = new ColorDrawable(0x00000000);
			activity.pop.setBackgroundDrawable(dw);
			activity.pop.showAsDropDown(activity.btn_pop, 0, 0);
			break;
		case R.id.sub_layout_one:
			// A new picker replaces any previous photoUtils on each tap.
			if (activity.checkLogin()) {
				activity.photoUtils = new ImagePicker(activity, 302, null,
						activity.restaurantId, activity.storeBean.getName(),
						activity.businessTypeId);
				activity.photoUtils.showPickerDialog();
			}

			break;
		case R.id.sub_layout_two:
			if (activity.checkLogin(33775)) {
				activity.clickPostComment();
			}
			break;
		case R.id.sub_layout_three:
			activity.clickError();
			break;
		// The sub_shop_* items repeat the sub_layout_* actions but also close the popup.
		case R.id.sub_shop_layout_one:
			if (activity.checkLogin()) {
				activity.photoUtils = new ImagePicker(activity, 302, null,
						activity.restaurantId, activity.storeBean.getName(),
						activity.businessTypeId);
				activity.photoUtils.showPickerDialog();
			}
			// Dismissal runs even when the login check fails.
			activity.pop.dismiss();
			break;
		case R.id.sub_shop_layout_two:
			if (activity.checkLogin(33775)) {
				activity.clickPostComment();
			}
			activity.pop.dismiss();
			break;
		case R.id.sub_shop_layout_three:
			activity.clickError();
			activity.pop.dismiss();
			break;
		case R.id.sub_shop_layout_four:
			if (activity.storeBean != null) {
				activity.shareDialog.init(true, activity.storeBean);
				activity.shareDialog.show();
			}
			activity.pop.dismiss();
			break;
		}
	}

}
