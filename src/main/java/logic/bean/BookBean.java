/*
 * Holds one restaurant booking with its payment details, and turns raw status codes into what the
 * UI shows: colored HTML fragments, plain labels, drawable resource IDs and the words gone or
 * visible. Booking fields are set through the seven-argument constructor or through setters, while
 * the public payment fields are written directly. bookingStatus drives bookingStatusText, getResID
 * and the first half of deleteable; status drives getPayStatus, getStatus, payStatus and the
 * paid-order half of deleteable. Time values in seconds are multiplied by 1000 before formatting,
 * and bookTime is reparsed from yyyy-MM-dd HH:mm text.
 */
package logic.bean;

import com.lanvadex.android.tastyfood.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * Extends BaseBean; getCreatetime and createTimeFormat are overrides, so code holding a BaseBean
 * reaches this class's createtime through them.
 */
public class BookBean extends BaseBean {

	private static final long serialVersionUID = -1985036519735279834L;

	/** 订单ID */
	private long bookingId = -1;
	/** 餐厅ID */
	private long restaurantId;
	/** 预订状态 */
	private int bookingStatus;
	/** 联系人姓名 */
	private String custName;
	/** 联系人性别 */
	private int sex;
	/** 联系人电话 */
	private String custTel;
	/** 用餐时间 */
	private String bookTime;
	/** 用餐人数 */
	private int bookPersonNum;
	/** 是否替人预定 */
	private int isForOther;
	/** 替人订,替人预定人姓名 */
	private String otherName;
	/** 替人订,替人预定人性别 */
	private int otherSex;
	/** 替人订,替人预定人电话 */
	private String otherTel;
	/** 用餐环境 */
	private int mealEnvironment;
	/** 餐厅名称 */
	private String name;
	public int businessTypeId;
	/**
	 * Read by payTypeString, where 1, 2 and 3 have names and anything else reads as the name for
	 * 1, and by payTypeVisiable, where 0 or -1 give gone.
	 */
	public int payType;
	/**
	 * Order amount; deleteable only consults the payment status when this is above 0.
	 */
	public double total;
	public int isPayBill;
	/**
	 * Seconds since the epoch: payTimeFormat multiplies by 1000, and 0 makes timeVisiable return
	 * gone.
	 */
	public long payTime;
	/**
	 * Also in seconds; createTimeFormat multiplies by 1000 before formatting.
	 */
	public long createtime;
	/** 该订单支付状态 */
	private int status;
	/**
	 * Compared in equals, but not set by the seven-argument constructor and not printed by
	 * toString.
	 */
	private String remark; // 备注
	private long serverTime; // server系统当前时间
	private String bkId; // 预定ID

	public BookBean() {
		super();
	}

	/**
	 * Fills the fields equals compares apart from remark; bookingId keeps -1 and all status and
	 * payment fields stay at their defaults.
	 */
	public BookBean(long restaurantId, String custName, int sex, String custTel, String bookTime, int bookPersonNum,
			int mealEnvironment) {
		super();
		this.restaurantId = restaurantId;
		this.custName = custName;
		this.sex = sex;
		this.custTel = custTel;
		this.bookTime = bookTime;
		this.bookPersonNum = bookPersonNum;
		this.mealEnvironment = mealEnvironment;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * 预订状态的HTML文本
	 */
	public String bookingStatusText() {

		// Builds a colored HTML fragment, e.g. code 2 gives <FONT COLOR='#21a428'>已消费</FONT>; a
		// code outside 0 to 8 takes the default branch and adds nothing between the opening text
		// and </FONT>.
		String status = "<FONT COLOR='";
		switch (bookingStatus) {
		case 0:
			status += "#f89507'>预订中";
			break;
		case 1:
			status += "#b4b4b4'>" + "已取消";
			break;
		case 2:
			status += "#21a428'>" + "已消费";
			break;
		case 3:
			status += "#b4b4b4'>" + "已过期";
			break;
		case 4:
			status += "#f74545'>" + "预订失败";
			break;
		case 5:
			status += "#21a428'>" + "预订成功";
			break;
		case 6:
			status += "#f89507'>" + "取消中";
			break;
		case 7:
			status += "#b4b4b4'>" + "取消失败";
			break;
		case 8:
			status += "#838383'>" + "取消成功";
			break;
		default:
			break;
		}
		status += "</FONT>";
		return status;
	}

	public String bookingTime() {
		// Parses bookTime with sdf1 (yyyy-MM-dd HH:mm) and rewrites it with the default locale's
		// full weekday name between date and time; text that does not parse is returned unchanged.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm", Locale.getDefault());
		try {
			return format.format(sdf1.parse(bookTime));
		} catch (ParseException e) {
			return bookTime;
		}
	}

	public String getBkId() {
		return bkId;
	}

	/**
	 * 用餐人数
	 */
	public int getBookPersonNum() {
		return bookPersonNum;
	}

	/**
	 * 用餐时间
	 */
	public String getBookTime() {
		return bookTime;
	}

	public long getBookingId() {
		return bookingId;
	}

	public int getBookingStatus() {
		return bookingStatus;
	}

	public int getBusinessTypeId() {
		return businessTypeId;
	}

	@Override
	public long getCreatetime() {
		return createtime;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustTel() {
		return custTel;
	}

	/**
	 * 是否替人预定
	 */
	public int getIsForOther() {
		return isForOther;
	}

	/**
	 * 用餐环境
	 */
	public int getMealEnvironment() {
		return mealEnvironment;
	}

	/**
	 * 餐厅名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 替人订,替人预定人姓名
	 */
	public String getOtherName() {
		return otherName;
	}

	/**
	 * 替人订,替人预定人性别
	 */
	public int getOtherSex() {
		return otherSex;
	}

	/**
	 * 替人订,替人预定人电话
	 */
	public String getOtherTel() {
		return otherTel;
	}

	/**
	 * 支付状态对应的drawable资源ID
	 */
	public int getPayStatus() {
		// Only 6 and 7 have their own drawables; every other code, including 1, shares
		// pay_status_other.
		switch (status) {
		case 6:
			return R.drawable.pay_status_6;
		case 7:
			return R.drawable.pay_status_7;
		default:
			return R.drawable.pay_status_other;
		}
	}

	public long getPayTime() {
		return payTime;
	}

	public int getPayType() {
		return payType;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * 预订状态对应的drawable资源ID
	 */
	public int getResID() {
		// Booking codes share drawables in groups: 1, 3 and 8; 2 and 5; 0 and 6; 4 and 7; anything
		// else gets book_status_other.
		switch (bookingStatus) {
		case 1:
		case 3:
		case 8:
			return R.drawable.book_status_138;
		case 2:
		case 5:
			return R.drawable.book_status_25;
		case 0:
		case 6:
			return R.drawable.book_status_06;
		case 4:
		case 7:
			return R.drawable.book_status_47;
		default:
			return R.drawable.book_status_other;
		}

	}

	/**
	 * 餐厅ID
	 */
	public long getRestaurantId() {
		return restaurantId;
	}

	public long getServerTime() {
		return serverTime;
	}

	/**
	 * 联系人性别
	 */
	public int getSex() {
		return sex;
	}

	public String getStatus() {
		String status;
		// HTML counterpart of payStatus, but here any code other than 1 or 7 takes the 买单失败 label
		// in #EC3C3C.
		switch (this.status) {
		case 6:
			status = "<FONT COLOR='" + "#EC3C3C'>" + "买单失败";
			break;
		case 7:
			status = "<FONT COLOR='" + "#FE7200'>" + "交易中";
			break;
		case 1:
			status = "<FONT COLOR='" + "#05C801'>" + "买单成功";
			break;
		default:
			status = "<FONT COLOR='" + "#EC3C3C'>" + "买单失败";
			break;
		}
		status += "</FONT>";
		return status;
	}

	public double getTotalPrice() {
		return total;
	}

	/**
	 * 当前用户名(账户)
	 */
	public String payAccount() {
		// Reads the current session and joins the two values as username(account).
		return UserSession.getUser().getUsername() + "(" + UserSession.getAccount() + ")";
	}

	public String payStatus() {
		String status;
		// Plain text labels; unlike getStatus, codes other than 6 and 7 read as 买单成功.
		switch (this.status) {
		case 6:
			status = "买单失败";
			break;
		case 7:
			status = "交易中";
			break;
		case 1:
			status = "买单成功";
			break;
		default:
			status = "买单成功";
			break;
		}
		return status;
	}

	/**
	 * xxxx-xx-xx xx:xx:xx
	 */
	public String payTimeFormat() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// payTime is in seconds, so e.g. 1 becomes 1000 ms, formatted in the default time zone.
		return sdf.format(new Date(payTime * 1000));
	}

	public String payTypeString() {
		String string;
		switch (payType) {
		case 1:
			string = "支付宝";
			break;
		case 2:
			string = "翼支付";
			break;
		case 3:
			string = "翼积分";
			break;
		default:
			string = "支付宝";
			break;
		}
		return string;
	}

	public String payTypeVisiable() {
		// Returns the word gone or visible rather than a boolean.
		return (payType == 0 || payType == -1) ? "gone" : "visible";
	}

	public String restaurantName() {
		return name;
	}

	public void setBookPersonNum(int bookPersonNum) {
		this.bookPersonNum = bookPersonNum;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public void setBookingId(long bookingId) {
		this.bookingId = bookingId;
	}

	public void setBookingStatus(int bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCustTel(String custTel) {
		this.custTel = custTel;
	}

	public void setIsForOther(int isForOther) {
		this.isForOther = isForOther;
	}

	public void setMealEnvironment(int mealEnvironment) {
		this.mealEnvironment = mealEnvironment;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}

	public void setOtherSex(int otherSex) {
		this.otherSex = otherSex;
	}

	public void setOtherTel(String otherTel) {
		this.otherTel = otherTel;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String timeVisiable() {
		return (payTime == 0) ? "gone" : "visible";
	}

	/**
	 * 订单是否可删除:先按预订状态判断,非免费单再按支付状态判断
	 */
	public boolean deleteable() {
		// 预订状态删除开关
		boolean bookingOk = false;
		// Booking codes 2, 3, 4 and 8 allow deletion; 0, 5, 6 and any other code, including 1 and
		// 7, do not.
		switch (getBookingStatus()) {
		case 2:
			bookingOk = true;
			break;
		case 3:
			bookingOk = true;
			break;
		case 4:
			bookingOk = true;
			break;
		case 8:
			bookingOk = true;
			break;

		case 5:

		case 0:
		case 6:
		default:
			bookingOk = false;
			break;
		}
		// 金额大于0表示非免费单
		if (total > 0d)
			switch (status) {
			// For a paid order the payment status overrides the booking result: 6 or 1 return true
			// and 7 returns false, while other codes fall back to bookingOk. E.g. total 10.0,
			// status 7, bookingStatus 2 gives false; total 0 with the same codes gives true.
			case 6:
			case 1:

				return true;
			case 7:
				return false;
			default:
				break;
			}

		return bookingOk;
	}

	@Override
	public boolean equals(Object o) {
		boolean equals = false;// 判定订单是否相似
		if (o instanceof BookBean) {
			BookBean other = (BookBean) o;
			// Compares contact name, sex, phone, booking time, party size, restaurant, meal
			// environment and remark through the StringUtils helpers; bookingId, the status codes
			// and the payment fields play no part.
			equals = StringUtils.equalsAny(other.custName, custName) && StringUtils.identityInAny(other.sex, sex)
					&& StringUtils.equalsAny(other.custTel, custTel)
					&& StringUtils.equalsAny(other.bookTime, bookTime)
					&& StringUtils.identityInAny(other.bookPersonNum, bookPersonNum)
					&& StringUtils.identityInAny(other.restaurantId, restaurantId)
					&& StringUtils.identityInAny(other.mealEnvironment, mealEnvironment)
					&& StringUtils.equalsAny(other.getRemark(), remark);
		}
		return equals;
	}

	@Override
	public String toString() {
		// Leaves out remark and the payment fields.
		return "BookBean [bookingId=" + bookingId + ", restaurantId=" + restaurantId + ", bookingStatus="
				+ bookingStatus + ", custName=" + custName + ", custSex=" + sex + ", custTel=" + custTel + ", bookTime="
				+ bookTime + ", bookPersonNum=" + bookPersonNum + ", isForOther=" + isForOther + ", otherName="
				+ otherName + ", otherSex=" + otherSex + ", otherTel=" + otherTel + ", name=" + name
				+ ", mealEnvironment=" + mealEnvironment + "]";
	}

	/**
	 * Instance field initialized before any constructor body runs, so bookingTime can use it on
	 * any bean.
	 */
	private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

	@Override
	public String createTimeFormat() {
		// Same multiply-by-1000 step as payTimeFormat, but the pattern has no seconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		return sdf.format(new Date(getCreatetime() * 1000));
	}
}
