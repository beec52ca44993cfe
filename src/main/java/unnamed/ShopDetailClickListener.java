/*
 * Dispatches every click on the shop detail screen by view id, mostly to the activity's own click
 * methods. The share, photo upload, comment and error actions exist both as buttons on the page
 * and as entries in an overflow popup opened by btn_pop. The popup entries run the same action and
 * then dismiss the popup. Ids not listed are ignored.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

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
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.adress_box:
			activity.clickAddressBox();
			break;
		case R.id.tel_for_tel_booking:
			activity.clickTel();
			break;
		case R.id.online_booking:
			activity.clickOnlineBooking();
			break;
		case R.id.tel_booking:
			activity.clickTelBooking();
			break;
		case R.id.collect:
			activity.clickCollect();//收藏
			break;
		case R.id.info:
			// The info and rebate views share clickInfo and are told apart by the argument 1 or 2.
			activity.clickInfo(1);
			break;
		case R.id.rebate_layout:
			activity.clickInfo(2);
			break;
		case R.id.coupon:
			activity.clickCoupon();//代金券
			break;
		case R.id.underline_pay_layout:
			activity.clickUnderlinePay();//线下支付
			break;
		case R.id.member:
			activity.clickMember();//成为会员
			break;
		case R.id.image:
			activity.clickImage();//浏览美食照片
			break;
		case R.id.Recommed:
			activity.clickRecommed();//商家推荐
			break;
		case R.id.comment:
			activity.clickComment();//查看评论
			break;
		case R.id.iv_share:
			// Sharing needs the store bean to fill the dialog, so the tap does nothing while it is
			// null.
			if (activity.storeBean != null) {
				activity.shareDialog.init(true, activity.storeBean);
				activity.shareDialog.show();
			}
			break;
		case R.id.btn_pop:
			activity.pop.setOutsideTouchable(true);
			// A fully transparent background is set together with outside touch so that taps
			// outside the popup close it.
			ColorDrawable dw = new ColorDrawable(0x00000000);
			activity.pop.setBackgroundDrawable(dw);
			activity.pop.showAsDropDown(activity.btn_pop, 0, 0);
			break;
		case R.id.upload_picture:
			// Both a login and the store bean are needed, since the picker takes the store's name.
			if (activity.checkLogin() && activity.storeBean != null) {
				activity.photoUtils = new ImagePicker(activity, 302, null,
						activity.restaurantId, activity.storeBean.getName(),
						activity.businessTypeId);
				activity.photoUtils.showPickerDialog();
			}

			break;
		case R.id.PostComment:
			if (activity.checkLogin(33775)) {
				activity.clickPostComment();
			}
			break;
		case R.id.error:
			activity.clickError();
			break;
		case R.id.ll_upload_picture:
			if (activity.checkLogin() && activity.storeBean != null) {
				activity.photoUtils = new ImagePicker(activity, 302, null,
						activity.restaurantId, activity.storeBean.getName(),
						activity.businessTypeId);
				activity.photoUtils.showPickerDialog();
			}
			// The popup is dismissed whether or not the login check passes.
			activity.pop.dismiss();
			break;
		case R.id.ll_write_comment:
			if (activity.checkLogin(33775)) {
				activity.clickPostComment();
			}
			activity.pop.dismiss();
			break;
		case R.id.ll_error:
			activity.clickError();
			activity.pop.dismiss();
			break;
		case R.id.ll_share:
			if (activity.storeBean != null) {
				activity.shareDialog.init(true, activity.storeBean);
				activity.shareDialog.show();
			}
			activity.pop.dismiss();
			break;
		}
	}

}
