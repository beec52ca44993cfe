/*
 * Collects a table booking (name, sex, phone, time, party size, private room, remark) and either
 * submits it as a new booking or as a change to an existing one. onCreate reads the intent extras,
 * and a BookBean under "data" switches to modify mode, which prefills the form and skips the
 * availability check that init() runs for new bookings. validate() copies the form into the
 * custName…mealEnvironment fields and checks them, including the booking time against the
 * business-hours text through checkString, normalizeHours and getBetweenDate. createBooking()
 * sends those stored fields, so validate() must run first. Listeners, dialogs and watchers receive
 * the activity and reach its public fields.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.BookNumberDialog;
import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.andriud.ui.widget.OnlineBookingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logic.bean.BookBean;
import logic.bean.UserBean;

import unnamed.BookNumberListener;
import unnamed.BookTimeCallback;
import unnamed.BookingSuccessCallback;
import unnamed.CustNameWatcher;
import unnamed.DateUtils2;
import unnamed.DebugLog;
import unnamed.FileUtils2;
import unnamed.InputType;
import unnamed.OnlineBookingClickListener2;
import unnamed.OnlineBookingResultCallback;
import unnamed.OnlineBookingSubmitCallback;
import unnamed.PrefsUtil;
import unnamed.RemarkWatcher;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.UserSession;

public class OnlineBookingActivity extends BaseBusinessActivity {
	/**
	 * Pattern of the text in vBookTime; validate() and onTimer() parse that text back with it.
	 */
	public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	private long restaurantId;
	private String restaurantName;

	private String businessTime;

	public EditText vCustName;
	private EditText vCustTel;
	public TextView vBookTime;
	public TextView VBookNum;
	public CheckedTextView vRoom;
	private RadioGroup vCustSex;
	private TextView vRestaurantName;
	private TextView vRebate;
	public EditText etRemark;
	public TextView tvCurrentSize;

	public int textLenth = 256;
	private TextView vBusinessTime;

	private View vNumber;
	private View vtimer;
	private View vTitleBack;
	private View vOk;

	private BookTimeDialog bookTimeDialog;
	private BookNumberDialog bookNumberDialog;
	private OnlineBookingDialog onlineBookingDialog;

	/**
	 * custName through mealEnvironment hold the form values that validate() last stored, and
	 * createBooking() reads them.
	 */
	public String custName;
	private int sex;
	public String custTel;
	private String bookTime;
	private int bookPersonNum;
	private int mealEnvironment;

	/**
	 * Preference keys read in findViews to prefill the name and phone.
	 */
	private final String KEY_CUSTNAME = "online_book_custname";
	private final String KEY_CUSTTEL = "online_book_custtel";
	private int isForOther;
	private String otherName;
	private int otherSex;
	private String otherTel;
	/**
	 * Set to -1 when the extra is absent; a value above 0 makes findViews show the designated
	 * restaurant and prefill size and time, and it is sent with new bookings.
	 */
	public long eatId;
	private double rebate;
	private String time;
	private int size;
	public BookBean bean;
	/**
	 * True exactly when onCreate received a BookBean; it selects the modify path in findViews,
	 * init, createBooking and onBackPressed.
	 */
	public boolean isModify;

	/**
	 * Returns false for blank text; otherwise each comma-separated segment of the normalized text
	 * needs both "-" and ":". For example "11:00-14:00,17:00-21:00" passes and "11-14" fails.
	 */
	private boolean checkString(String value) {
		if (FileUtils2.isBlank(value)) {
			return false;
		}
		value = normalizeHours(value);
		if (value.indexOf(",") != -1) {
			String[] v1 = value.split(",");
			for (int i = 0; i < v1.length; i++) {
				if ((v1[i].indexOf("-") == -1 || v1[i].indexOf(":") == -1))
					return false;
			}
		} else {
			if ((value.indexOf("-") == -1 || value.indexOf(":") == -1))
				return false;
		}
		return true;
	}

	/**
	 * Full-width colons and commas become ASCII ones and "~" becomes "-", so "10：00~14：00" reads
	 * as "10:00-14:00".
	 */
	private static String normalizeHours(String value) {
		value = value.replaceAll("：", ":");
		value = value.replaceAll("，", ",");
		value = value.replaceAll("~", "-");
		// Runs after "~" becomes "-", so "~-" or "~~" separators are reduced to a single dash.
		return value.replaceAll("--", "-");
	}

	/**
	 * 检查营业时间是否合法,并与预定时间比较;营业时间格式无法识别时不做限制
	 */
	private boolean checkTime(String value, String bookTime) {
		// Hours "11:00-14:00,17:00-21:00" with a booking at 18:30 fail the first segment and pass
		// the second, so the result is true; a booking at 15:00 fails both and gives false.
		// Unrecognized hours and any exception yield true, so bad hours text never blocks a
		// booking.
		boolean b = false;
		try {
			if (checkString(value)) {
				value = normalizeHours(value);
				Date bTime = DateUtils2.parseDate(bookTime, "datetime");
				// 多个时间段情况
				if (value.indexOf(",") != -1) {
					String[] v1 = value.split(",");
					for (int i = 0; i < v1.length; i++) {
						Date[] times = getBetweenDate(v1[i], bookTime);
						b = DateUtils2.isWithinRange(times[0], times[1], bTime);
						if (b) {
							return true;
						}
					}
				} else {
					// 以,分割的只有一个
					Date[] times = getBetweenDate(value, bookTime);
					b = DateUtils2.isWithinRange(times[0], times[1], bTime);
				}
			} else {
				b = true;
				DebugLog.error("QY", "店家营业时间格式错误！1-->" + value);
			}
		} catch (Exception e) {
			DebugLog.error("QY", "店家营业时间格式错误！2-->" + value);
			e.printStackTrace();
			b = true;
		}
		return b;
	}

	/**
	 * Turns one "HH:mm-HH:mm" segment into start and end times on the booking's day. An overnight
	 * segment such as "17:00-02:00" on day D gives D 17:00 > D 02:00, so the end moves to
	 * D+1 02:00 for a booking at or after D 17:00, else the start moves back to D-1 17:00.
	 */
	private Date[] getBetweenDate(String time, String bookTime) throws ParseException {
		Date[] dates = new Date[2];
		Date bTime = DateUtils2.parseDate(bookTime, "datetime");

		String bookTimeStr = DateUtils2.formatDateWithSeparator(bTime, "-");
		// Segments carry only hours and minutes, so ":00" supplies the seconds; split("-") reads
		// only the first two parts.
		String startTimeStr = bookTimeStr + " " + time.split("-")[0] + ":00";
		String endTimeStr = bookTimeStr + " " + time.split("-")[1] + ":00";
		dates[0] = DateUtils2.parseDate(startTimeStr, "datetime");
		dates[1] = DateUtils2.parseDate(endTimeStr, "datetime");
		if (dates[0].getTime() > dates[1].getTime()) {
			Calendar calendar = Calendar.getInstance();
			if (bTime.getTime() >= dates[0].getTime()) {
				calendar.setTime(dates[1]);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				dates[1] = calendar.getTime();
			} else {
				calendar.setTime(dates[0]);
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				dates[0] = calendar.getTime();
			}
		}
		return dates;
	}

	/**
	 * In modify mode the task gets the old booking id plus the form values; otherwise a new
	 * booking is created with eatId attached. Either way the loading indicator stays up until the
	 * callback handles the reply.
	 */
	public final void createBooking() {
		if (isModify) {
			showLoading();
			// The local bean shadows the field. It takes the remark from the form so equals() also
			// sees remark edits; an equal result means nothing changed and nothing is sent.
			BookBean bean = new BookBean(restaurantId, custName, sex, custTel, bookTime,
					bookPersonNum, mealEnvironment);
			String remark = etRemark.getText().toString();
			// When both the form remark and the old remark are blank, the old value is kept, so an
			// old null against an empty field still compares equal. For example, old null and form
			// "" gives null.
			bean.setRemark(FileUtils2.isBlank(remark) && FileUtils2.isBlank(this.bean.getRemark())
					? this.bean.getRemark() : remark);
			if (bean.equals(this.bean)) {
				showToast("请修改后在提交");
				closeLoading();
				return;
			}
			// The task receives the raw form remark, not the merged value used for the equality
			// test.
			ActionHelper.taskModifyBooking(context, this.bean.getBookingId(), restaurantId,
					custName, sex, custTel, bookTime, bookPersonNum, isForOther, otherName,
					otherSex, otherTel, mealEnvironment, etRemark.getText().toString(),
					new BookingSuccessCallback(this));
		} else {
			showLoading("正在提交订单，请稍后...");
			ActionHelper.taskCreatebooking(this, restaurantId, custName, sex, custTel, bookTime,
					bookPersonNum, isForOther, otherName, otherSex, otherTel, mealEnvironment,
					etRemark.getText().toString(), eatId, new OnlineBookingResultCallback(this));
		}
	}

	private void findViews() {
		setContentView(R.layout.activity_onlinebooking);
		vNumber = findViewById(R.id.layout_booknum);
		vtimer = findViewById(R.id.layout_booktime);
		vTitleBack = findViewById(R.id.titleback);
		vOk = findViewById(R.id.ok);
		vCustName = (EditText) findViewById(R.id.et_book_customname);
		vCustSex = (RadioGroup) findViewById(R.id.radioGroup_customsex);
		vCustTel = (EditText) findViewById(R.id.et_book_customtel);
		vBookTime = (TextView) findViewById(R.id.et_book_time);
		VBookNum = (TextView) findViewById(R.id.et_book_num);
		vRoom = (CheckedTextView) findViewById(R.id.ctv_book_room);
		vRestaurantName = (TextView) findViewById(R.id.restaurantname);
		vRebate = (TextView) findViewById(R.id.rebate);
		// Radio children get ids 1, 2, …, so id 1 is the first button; validate() maps id 1 to sex
		// 2 and any other id to sex 1.
		for (int i = 0; i < vCustSex.getChildCount(); i++) {
			vCustSex.getChildAt(i).setId(i + 1);
		}
		// User sex 1 checks button 2, and any other value checks button 1, mirroring validate().
		vCustSex.check(UserSession.getUser().getSex() == 1 ? 2 : 1);
		// The default time is now plus one day with minutes floored to :00 or :30; 14:47 becomes
		// 14:30 tomorrow.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		int min = calendar.get(Calendar.MINUTE);
		calendar.set(Calendar.MINUTE, min >= 30 ? 30 : 0);
		calendar.set(Calendar.SECOND, 0);
		vBookTime.setText(SIMPLE_DATE_FORMAT.format(calendar.getTime()));
		onlineBookingDialog = new OnlineBookingDialog(this);
		bookNumberDialog = new BookNumberDialog(this);
		bookTimeDialog = new BookTimeDialog(this);
		bookTimeDialog.setEnablePersonNumber(false);
		bookTimeDialog.setCallBack(new BookTimeCallback(this));
		vBusinessTime = (TextView) findViewById(R.id.tv_book_businesstime);
		// The hours row is only made visible here, when a business-hours string was passed.
		if (!StringUtils.isEmpty(businessTime)) {
			((View) vBusinessTime.getParent()).setVisibility(View.VISIBLE);
			vBusinessTime.setText("营业时间：" + businessTime);
		}

		// 初始值
		String initName = PrefsUtil.getString(this, KEY_CUSTNAME, "");
		String initNumber = PrefsUtil.getString(this, KEY_CUSTTEL, "");
		UserBean user = UserSession.getUser();

		// A saved name wins and brings the saved phone along; without one, only the phone is
		// filled from the logged-in user. The cursor is placed before the last character of the
		// name.
		if (!TextUtils.isEmpty(initName)) {
			vCustName.setText(initName);
			Selection.setSelection(vCustName.getText(),
					vCustName.getText().toString().length() - 1);
			vCustTel.setText(initNumber);
		} else if (user != null) {
			vCustTel.setText(user.getPhone());
		}
		vCustName.addTextChangedListener(new CustNameWatcher(this));
		etRemark = (EditText) findViewById(R.id.et_book_remark);
		tvCurrentSize = (TextView) findViewById(R.id.tv_current_size);
		tvCurrentSize.setText("0");
		etRemark.addTextChangedListener(new RemarkWatcher(this));
		// Modify mode overwrites the defaults and saved values set above with the existing
		// booking, using the same sex-to-button mapping.
		if (isModify) {
			VBookNum.setText(this.bean.getBookPersonNum() + "");
			vBookTime.setText(this.bean.getBookTime());
			vRoom.setChecked(this.bean.getMealEnvironment() == 1 ? true : false);
			vCustName.setText(this.bean.getCustName());
			vCustSex.check(this.bean.getSex() == 1 ? 2 : 1);
			vCustTel.setText(this.bean.getCustTel());
			if (!FileUtils2.isBlank(this.bean.getRemark())) {
				etRemark.setText(this.bean.getRemark());
			}
		}
		// Runs last, so for an eatId booking the party size (default 4) and the passed time, with
		// ":00" appended for seconds, replace any earlier values.
		if (eatId > 0) {
			((View) vRestaurantName.getParent()).setVisibility(View.VISIBLE);
			findViewById(R.id.redenvelope).setVisibility(View.GONE);
			vRestaurantName.setText(String.format(Locale.getDefault(), "指定店家：%s",
					restaurantName));
			if (rebate > 0) {
				// The rebate prints with one decimal, e.g. 8.5 shows as "8.5".
				vRebate.setText(String.format(Locale.getDefault(), "约吗活动提前订座可享%.1f折优惠~!",
						rebate));
				vRebate.setVisibility(View.VISIBLE);
				findViewById(R.id.rebate).setVisibility(View.VISIBLE);
			} else {
				vRebate.setVisibility(View.GONE);
				findViewById(R.id.rebate).setVisibility(View.GONE);
			}
			VBookNum.setText(String.valueOf(size));
			vBookTime.setText(time + ":00");
		} else {
			((View) vRestaurantName.getParent()).setVisibility(View.GONE);
			findViewById(R.id.redenvelope).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only new bookings run the check task; modify mode already has its data from the intent.
	 */
	private void init() {
		if (!isModify) {
			showLoading();// 数据加载等待
			ActionHelper.taskCheckBooking(OnlineBookingActivity.this, restaurantId,
					new OnlineBookingSubmitCallback(this));
		}
	}

	private void setListeners() {
		OnlineBookingClickListener2 clickListener = new OnlineBookingClickListener2(this, null);
		vTitleBack.setOnClickListener(clickListener);
		vOk.setOnClickListener(clickListener);
		vNumber.setOnClickListener(clickListener);
		vtimer.setOnClickListener(clickListener);
		vRoom.setOnClickListener(clickListener);
		bookNumberDialog.setListener(new BookNumberListener(this, null));
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	public void onBackPressed() {
		// For new bookings, Back shows the booking dialog instead of leaving; the message is null
		// when there is no rebate.
		if (!isModify) {
			String msg = rebate == 0 ? null : "活动提前订座可享受" + rebate + "折优惠，不要错过哦~";
			onlineBookingDialog.show(msg);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		restaurantId = intent.getLongExtra("restaurantId", 0);
		bean = (BookBean) intent.getSerializableExtra("data");
		businessTime = intent.getStringExtra("BusinessTime");
		restaurantName = intent.getStringExtra("restaurantName");

		eatId = intent.getLongExtra("eatId", -1);
		rebate = intent.getDoubleExtra("rebate", 0);
		size = intent.getIntExtra("size", 4);
		time = intent.getStringExtra("time");

		// isModify must be set before findViews, which reads bean to prefill the form.
		if (null != bean)
			isModify = true;

		findViews();
		setListeners();
		String num = VBookNum.getText().toString().trim();
		// Seeds the number dialog from the shown party size; empty text counts as 0.
		bookNumberDialog.setValue(Integer.parseInt("".equals(num) ? "0" : num));
		init();
	}

	public void onNumber() {
		// Re-seeds each time so the dialog starts from the current value.
		String num = VBookNum.getText().toString().trim();
		bookNumberDialog.setValue(Integer.parseInt("".equals(num) ? "0" : num));
		bookNumberDialog.show();
	}

	public void onTimer() {
		try {
			// If the shown text doesn't parse with SIMPLE_DATE_FORMAT, the dialog opens without an
			// initial date.
			bookTimeDialog.show(SIMPLE_DATE_FORMAT.parse(vBookTime.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
			bookTimeDialog.show();
		}
	}

	/**
	 * Stores the form into fields, then checks in order and toasts only the first failure, e.g.
	 * party size 0 gives "请输入预定人数". An unparseable time returns false with no toast. Sex becomes 0
	 * when nothing is checked and mealEnvironment becomes 1 when the room is ticked.
	 */
	public boolean validate() {
		boolean valid = false;
		custName = vCustName.getText().toString().trim();
		sex = vCustSex.getCheckedRadioButtonId();
		switch (sex) {
		case RadioGroup.NO_ID:
			sex = 0;
			break;
		case 1:
			sex = 2;
			break;
		default:
			sex = 1;
			break;
		}
		custTel = vCustTel.getText().toString().trim();
		bookTime = vBookTime.getText().toString().trim();
		String num = VBookNum.getText().toString().trim();
		bookPersonNum = Integer.parseInt("".equals(num) ? "0" : num);
		mealEnvironment = vRoom.isChecked() ? 1 : 0;
		Date book = null;
		try {
			book = SIMPLE_DATE_FORMAT.parse(bookTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (book == null) {

		} else if (bookPersonNum <= 0) {
			UiUtils.showToast(context, "请输入预定人数");
		} else if (TextUtils.isEmpty(bookTime)) {
			UiUtils.showToast(context, "请选择预定时间");
		} else if (book.compareTo(new Date()) < 0) {
			UiUtils.showToast(context, "请选择合理的预定时间");
		} else if (!checkTime(businessTime, bookTime)) {
			UiUtils.showToast(context, "亲，要选择营业时间内的时间哦！");
		} else if (TextUtils.isEmpty(custName)) {
			UiUtils.showToast(context, "姓名不能为空");
		} else if (TextUtils.isEmpty(custTel)) {
			UiUtils.showToast(context, "手机号码不能为空");
		} else if (StringUtils.detectInputType(custTel) != InputType.PHONE) {
			UiUtils.showToast(context, "请输入正确的手机号码");
		} else {
			valid = true;
		}
		return valid;
	}
}
