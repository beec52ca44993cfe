/*
 * Displays one booking, passed in as a serialized BookBean, and offers actions that depend on its
 * status. onCreate reads the bean and seeds restaurantId from it, findViews binds the views and
 * shows the status-specific controls, and setViews fills in the booking fields. Clicks open edit,
 * cancel, delete, review, shop-detail, reselect or payment flows. Reselect returns a chosen store
 * under request code 200, which replaces restaurantId before the booking form opens, and a
 * successful payment under request code 1003 closes this screen with RESULT_OK.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.page.UnderlinePayInfoPage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logic.bean.BookBean;
import logic.bean.Obj;
import logic.bean.StoreBean;

import unnamed.BookDeleteOkListener;
import unnamed.CancelBookingClickListener;
import unnamed.FileUtils2;
import unnamed.StoreCommentCallback;
import unnamed.UserSession;

/**
 * 预订详情
 */
public class MyBookDetailActivity extends BaseBusinessActivity {
	public static final String INTENT_BOOK_BEAN = "book bean";
	private MessageAlertDialog alertDialog;
	public BookBean bookBean;
	private TextView tvShop, tvDate, tvTime, tvPeople, tvEnvironment, tvName, tvTel, tvRemark, mBookingStatus;
	private View vDivider;

	private long restaurantId;

	/**
	 * Opens the booking form with the current booking and restaurantId, then finishes so this
	 * detail screen is not left beneath it.
	 */
	private void alert() {
		Intent intent = new Intent(this, OnlineBookingActivity.class);
		intent.putExtra("restaurantId", restaurantId);
		intent.putExtra("data", bookBean);
		startActivity(intent);
		finish();
	}

	/**
	 * The booking is only acted on through CancelBookingClickListener, after the user confirms the
	 * dialog.
	 */
	private void cancel() {
		alertDialog = MessageAlertDialog.createNormalDialog(this);
		alertDialog.setTitleVisiable(false);
		alertDialog.setMessage("餐厅已为您预留好座位，取消后就没有座位了哦");
		alertDialog.setOnOkClickListener(new CancelBookingClickListener(this));
		alertDialog.show();
	}

	private void comment() {
		// The loading indicator is shown before the store info request, and StoreCommentCallback
		// is handed this activity.
		showLoading();
		ActionHelper.taskStoreInfo(this, bookBean.getRestaurantId(), new StoreCommentCallback(this, null));
	}

	private void delete() {
		alertDialog = MessageAlertDialog.createNormalDialog(this);
		alertDialog.setTitleVisiable(false);
		alertDialog.setMessage("是否要删除订单？");
		alertDialog.setOnOkClickListener(new BookDeleteOkListener(this));
		alertDialog.show();
	}

	private void enterDetail() {
		Intent intent = new Intent(this, ShopDetailActivity.class);
		Obj obj = new Obj();
		obj.setRestaurantId(bookBean.getRestaurantId());
		intent.putExtra("ObjData", obj);
		startActivity(intent);
	}

	/**
	 * Opens the shop list in selection mode for the user's selected city, carrying the booking and
	 * the screen to go to next; the chosen store comes back in onActivityResult under code 200.
	 */
	private void reselect() {
		Obj obj = new Obj();
		obj.setCityId((int) UserSession.getSelectedCity().getCityId());
		obj.setOpFlag(1);
		Intent i = CommonPageActivity.getIntent(context, ShopListPage.class);
		i.putExtra("ObjData", obj);
		i.putExtra("data", bookBean);
		i.putExtra("extra_isSelect", true);
		i.putExtra("extra_to", OnlineBookingActivity.class);
		startActivityForResult(i, 200);
	}

	protected void findViews() {
		super.setContentView(R.layout.activity_my_book_detail);
		tvShop = (TextView) findViewById(R.id.tv_shop_name);
		tvDate = (TextView) findViewById(R.id.tv_date);
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvPeople = (TextView) findViewById(R.id.tv_people);
		tvEnvironment = (TextView) findViewById(R.id.tv_environment);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvTel = (TextView) findViewById(R.id.tv_tel);
		tvRemark = (TextView) findViewById(R.id.tv_remarks);
		mBookingStatus = (TextView) findViewById(R.id.tv_book_status);
		vDivider = findViewById(R.id.dividerView);
		setTitleText();
		// When isPayBill is 0, all three pay entry points are hidden, so the payment branch in
		// onClick cannot be reached from them.
		if (bookBean.isPayBill == 0) {
			findViewById(R.id.btn_underline_pay).setVisibility(View.GONE);
			findViewById(R.id.btn_praise_pay).setVisibility(View.GONE);
			findViewById(R.id.tv_underline_hint).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 200) {
				// A missing result intent is ignored; otherwise the returned store's id replaces
				// restaurantId and the booking form reopens.
				if (data != null) {
					StoreBean storeBean = (StoreBean) data.getSerializableExtra("data");
					restaurantId = storeBean.getRestaurantId();
					alert();
				}
			} else if (requestCode == 1003) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_book_detail_back:
			finish();
			break;
		case R.id.tv_book_date:
			alert();
			break;
		case R.id.tv_book_cancel_order:
		case R.id.btn_book_cancel_reserve_bt:
			cancel();
			break;
		case R.id.tv_shop_name:
			enterDetail();
			break;
		case R.id.btn_book_failed_del:
		case R.id.btn_book_del_bt:
			delete();
			break;
		case R.id.btn_book_re_selection:
			reselect();
			break;
		case R.id.btn_book_comment:
			comment();
			break;
		case R.id.tv_checkout:
			Intent intent = CommonPageActivity.getIntent(context, UnderlinePayInfoPage.class);
			intent.putExtra("data", bookBean);
			startActivity(intent);
			break;
		case R.id.btn_underline_pay:
		case R.id.btn_praise_pay:
		case R.id.tv_underline_hint:
			// Opens payment in offline mode for this booking; request code 1003 routes a
			// successful result back to onActivityResult, which closes this screen.
			Intent intent2 = new Intent(this, PayOrderActivity.class);
			intent2.putExtra("IS_UNDERLINE_PAY", true);
			intent2.putExtra("restaurantId", restaurantId);
			intent2.putExtra("bookingId", bookBean.getBookingId());
			intent2.putExtra("restaurantName", bookBean.getName());
			startActivityForResult(intent2, 1003);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bean must be present: it is dereferenced at once and again throughout findViews and
		// setViews.
		bookBean = (BookBean) getIntent().getSerializableExtra(INTENT_BOOK_BEAN);
		restaurantId = bookBean.getRestaurantId();
		findViews();
		setViews();
	};

	/**
	 * Labels the status and reveals the controls that fit it; any status not listed leaves the
	 * label and controls as the layout defines them.
	 */
	public void setTitleText() {
		switch (bookBean.getBookingStatus()) {
		case 0:// 预定中
			mBookingStatus.setText("预订中…");
			break;
		case 2:// 已消费
			mBookingStatus.setText("已消费");
			mBookingStatus.setBackgroundColor(0xff6bcb69);
			findViewById(R.id.btn_book_del).setVisibility(View.VISIBLE);
			findViewById(R.id.v_checkout_divider).setVisibility(View.VISIBLE);
			TextView tvPayTime = (TextView) findViewById(R.id.tv_checkout);
			tvPayTime.setVisibility(View.VISIBLE);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			tvPayTime.setText("买单时间："
					+ sdf.format(new Date(bookBean.getPayTime() * 1000L)));
			break;
		case 3:// 已过期
			mBookingStatus.setText("已过期");
			findViewById(R.id.btn_book_del).setVisibility(View.VISIBLE);
			break;
		case 4:// 预定失败
			mBookingStatus.setText("预订失败");
			findViewById(R.id.btn_book_detail).setVisibility(View.VISIBLE);
			break;
		case 5:// 预定成功
			mBookingStatus.setText("预订成功");
			mBookingStatus.setBackgroundColor(0xff6bcb69);
			Date bookDate = FileUtils2.parseDateTime(bookBean.getBookTime());
			Date serverDate = new Date(bookBean.getServerTime() * 1000L);
			ViewSwitcher vs = (ViewSwitcher) findViewById(R.id.vs_book_operation);
			// Once server time has reached the booking time, the switcher is shown and advanced to
			// its next child, and the break skips the checks below.
			if (serverDate.getTime() >= bookDate.getTime()) {
				vs.setVisibility(View.VISIBLE);
				vs.showNext();
				break;
			}
			// 距预订时间不超过30分钟
			if (bookDate.getTime() - serverDate.getTime() <= 1800000L) {
				vs.setVisibility(View.VISIBLE);
				break;
			}
			findViewById(R.id.btn_book_cancel_reserve).setVisibility(View.VISIBLE);
			break;
		case 6:// 取消中
			mBookingStatus.setText("取消中…");
			break;
		case 8:// 取消成功
			mBookingStatus.setText("取消成功");
			findViewById(R.id.btn_book_del).setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	public void setViews() {
		tvShop.setText(bookBean.getName());
		Date bookTime = FileUtils2.parseDateTime(bookBean.getBookTime());
		String dateStr = FileUtils2.formatDate(bookTime, "MM月dd日 HH:mm");
		// The "MM月dd日 HH:mm" pattern puts the date in the first six characters and the time after
		// a space at index 6, so "03月15日 18:30" splits into "03月15日" and "18:30".
		tvDate.setText(dateStr.substring(0, 6));
		tvTime.setText(dateStr.substring(7));
		if (FileUtils2.isBlank(bookBean.getRemark())) {
			tvRemark.setVisibility(View.GONE);
			vDivider.setVisibility(View.GONE);
		} else {
			tvRemark.setText(bookBean.getRemark());
		}
		tvPeople.setText(bookBean.getBookPersonNum() + "人");
		// Environment 0 is shown as the hall and any other value as a private room; sex 1 gets the
		// honorific for men and any other value the one for women.
		tvEnvironment.setText(bookBean.getMealEnvironment() == 0 ? "大厅" : "包房");
		tvName.setText(new StringBuilder().append(bookBean.getCustName()).append(" ")
				.append(bookBean.getSex() == 1 ? "先生" : "女士").toString());
		tvTel.setText(bookBean.getCustTel());
	}
}
