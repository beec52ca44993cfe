/*
 * Models one eating-partner activity together with a person's profile fields, and turns its
 * integer codes into display text, drawable resource ids and "gone"/"visible" strings. Two codes
 * drive most output. status is read through Status.valueof as the activity's phase, and d_status
 * is read through D_Status.valueof as the current user's sign-up state. normalStatus and normalRes
 * first pick a value from the phase, then getUserStatus or getUserRes replaces it when the user
 * has a sign-up state. As a DbEntity the record is keyed on eatId, which getSelection, the
 * primary-key methods, equals and hashCode all use.
 */
package logic.bean;

import android.text.TextUtils;

import com.lanvadex.android.tastyfood.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.DbEntity;
import unnamed.DbSelection;
import unnamed.Table;

public class PartnerBean extends BaseBean implements DbEntity, Serializable {
	private static final long serialVersionUID = 3539609894037170458L;
	/**
	 * typeString turns 1 to 3 into labels; 0 and every other value give an empty string.
	 */
	private int type = 0;// 0:其他 1:我买单 2:AA制 3:求请客
	/**
	 * -1 matches no Status code, so Status.valueof maps it to ING and a fresh bean reads as open
	 * for sign-up.
	 */
	private int status = -1;
	private int d_status = -1;
	private int sex, opFlag;
	/**
	 * limitSize 0 and limitSex -1 both mean no restriction in limit().
	 */
	private int realSize, limitSize, limitSex = -1;
	/**
	 * activityTime, like endTime, is in seconds: both formatters multiply it by 1000 before
	 * building a Date.
	 */
	private long eatId, bookingId, custId, restaurantId,activityTime;
	private long createtime, endTime, startTime;
	private double gpsX, gpsY;
	private int provinceId, cityId;
	private String title, signature, imgUrl, restaurantName, businessTime,
			username, constellation, birthday, note;
	private long distance;
	private int joinSize;
	@Table
	private EatCommentBean[] comments;
	@Table
	private boolean container;

	private double rebate;
	private int timeType = -1;
	private String activityAddress;
	
	public PartnerBean(){
		super();
	}

	/**
	 * Keeps the caller's res when d_status is NONE or any unmatched code; WAIT and IN give the
	 * joined icon and OUT gives the done drawable.
	 */
	private int getUserRes(int res) {
		switch (D_Status.valueof(d_status)) {
		case WAIT:
			res = R.drawable.eat_detail_joined_icon;
			break;
		case IN:
			res = R.drawable.eat_detail_joined_icon;
			break;
		case OUT:
			res = R.drawable.eat_detail_activity_done;
			break;
		default:
			break;
		}
		return res;
	}

	/**
	 * Same pattern as getUserRes, but for text: _default survives only when the user has no
	 * sign-up state.
	 */
	private String getUserStatus(String _default) {
		switch (D_Status.valueof(d_status)) {
		case WAIT:
			_default = "已报名";
			break;
		case IN:
			_default = "已入选";
			break;
		case OUT:
			_default = "未入选";
			break;
		default:
			break;
		}
		return _default;
	}

	// 结束时间
	public String endTimeFormat() {
		// A new formatter is built on each call, in the default locale and time zone; endTime is
		// scaled from seconds to milliseconds, so 0 prints the epoch in local time.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		return df.format(new Date(endTime * 1000));
	}

	// 用户报名状态
	public String userStatus() {
		String _default = "";
		// The CANCEL test comes first, so a cancelled activity hides the user's state; otherwise
		// this yields what getUserStatus("") would.
		if (Status.valueof(status) == Status.CANCEL) {
			_default = " 已取消";
		} else {
			switch (D_Status.valueof(d_status)) {
			case WAIT:
				_default = "已报名";
				break;
			case IN:
				_default = "已入选";
				break;
			case OUT:
				_default = "未入选";
				break;
			default:
				break;
			}
		}
		return _default;
	}

	// 正常的显示确认
	public boolean normalEnable() {
		boolean _default = false;
		// True only for ING with d_status NONE; since unknown status codes map to ING, they can
		// enable the button too.
		switch (Status.valueof(status)) {
		case ING:
			_default = D_Status.valueof(d_status) == D_Status.NONE;
			break;
		case FULL:
			break;
		case END:
			break;
		case FINISH:
			break;
		case CANCEL:
			break;
		default:
			break;
		}
		return _default;
	}

	// 确认按钮的背景色
	public int normalRes() {
		// Starts from the done drawable, which CANCEL keeps; other phases pass a base drawable
		// through getUserRes, so the user's state wins, e.g. FULL with d_status 0 gives the joined
		// icon.
		int _default = R.drawable.eat_detail_activity_done;
		switch (Status.valueof(status)) {
		case ING:
			_default = getUserRes(R.drawable.eat_detail_joined_bg);
			break;
		case FULL:
			_default = getUserRes(R.drawable.eat_detail_activity_done);
			break;
		case END:
			_default = getUserRes(R.drawable.eat_detail_activity_done);
			break;
		case FINISH:
			_default = getUserRes(R.drawable.eat_detail_activity_done);
			break;
		default:
			break;
		}
		return _default;
	}

	// 正常显示按钮状态
	public String normalStatus() {
		String _default = "";
		// Example: status 2 (FULL) with d_status 1 (IN) gives the IN text, not the full text;
		// CANCEL ignores d_status entirely.
		switch (Status.valueof(status)) {
		case ING:
			_default = getUserStatus("我要报名");
			break;
		case FULL:
			_default = getUserStatus("名额已满");
			break;
		case END:
			_default = getUserStatus("已截止");
			break;
		case FINISH:
			_default = getUserStatus("已结束");
			break;
		case CANCEL:
			_default = "已取消";
			break;
		default:
			break;
		}
		return _default;
	}

	// 活动是否处于报名中
	public boolean activityEnable() {
		return Status.valueof(status) == Status.ING;
	}

	public String activityStatus() {
		String _default = "";
		switch (Status.valueof(status)) {
		case ING:
			_default = "报名中";
			break;
		case FULL:
			_default = "名额已满";
			break;
		case END:
			_default = "已截止";
			break;
		case FINISH:
			_default = "已结束";
			break;
		case CANCEL:
			_default = "已取消";
			break;
		default:
			break;
		}
		return _default;
	}

	public String typeString() {
		String _default = "";
		switch (type) {
		case 1:
			_default = "我买单";
			break;
		case 2:
			_default = "AA制";
			break;
		case 3:
			_default = "求请客";
			break;
		default:
			break;
		}
		return _default;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String shopVisible() {
		return TextUtils.isEmpty(restaurantName) ? "gone" : "visible";
	}

	// 格式化距离
	@Override
	public String distanceFormat() {
		// Distance is in metres and is written with "&lt;", the HTML entity for "<". For example,
		// 50 gives "&lt;100m", 500 gives "&lt;500 m", 1500 gives "&lt;1.5 km" and 2000 gives
		// "&lt;2 km".
		String _default = "";
		try {
			double source = getDistance();
			// Zero returns at once, before the GPS test below.
			if (source == 0) {
				return "";
			} else if (source > 1000) {
				_default = "&lt;";
				// The "% 1 == 0" test is always true, so 10000 and above always shows whole
				// kilometres. For example, 12345 gives "&lt;12 km".
				if (source >= 10000 && ((int) (source / 1000)) % 1 == 0) {
					_default += String.format("%.0f", (source / 1000)) + " k";
					
				} else {
					// Truncates to whole hundreds of metres: 1550 becomes 1500, then 15 % 10 = 5
					// selects one decimal and gives "1.5 k"; 2000 gives 20 % 10 = 0 and "2 k".
					source -= source % 100;
					if (((int) (source / 100)) % 10 != 0 || !(source < 10000)) {
						// String.format without a Locale uses the default one, so the decimal
						// point may print as a comma.
						_default += String.format("%.1f", (source / 1000))
								+ " k";
					} else {
						_default += String.format("%.0f", (source / 1000))
								+ " k";
					}
				}
			}

			else if (source < 100) {
				_default = "&lt;100";
			} 
			else {
				// Exactly 1000 lands here and gives "&lt;1000 m".
				int f=(int)source;
				_default = "&lt;"+f +" ";
			}
			// Either coordinate being exactly 0 blanks the result even when distance is set, so
			// "m" is appended only when both are non-zero.
			if (gpsX == 0 || gpsY == 0) {
				_default = "";
			} else {
				_default += "m";
			}
		} catch (Exception e) {
			_default = "";
		}
		return _default;
	}

	public EatCommentBean[] getComments() {
		return comments;
	}

	public void setComments(EatCommentBean[] comments) {
		this.comments = comments;
	}

	public void setContainer(boolean container) {
		this.container = container;
	}

	public String containerVisible() {
		return container ? "gone" : "visible";
	}

	int sexRes() {
		// Only 1 selects the male drawable; 0 and any other value select the female one.
		return sex == 1 ? R.drawable.male_userinfo : R.drawable.female_userinfo;
	}

	String commentsVisible() {
		// A null or empty comments array both give "gone".
		return comments == null || comments.length == 0 ? "gone" : "visible";
	}

	String limit() {
		// Example: limitSize 6 and limitSex 2 give "限定6位，女性"; limitSize 0 and limitSex 1 give
		// "人数不限，男性"; limitSex 0 or below adds nothing.
		return (limitSize > 0 ? "限定" + limitSize + "位" : "人数不限")
				+ (limitSex > 0 ? (limitSex > 1 ? "，女性" : "，男性") : "");
	}

	public int getJoinSize() {
		return joinSize;
	}

	// 计算年龄
	int age() {
		// Whole years of age. Calendar years 34 apart, with today's month and day before the
		// birthday's, gives 33.
		Calendar now = Calendar.getInstance(), birth = Calendar.getInstance();
		int ageDiff = 0;
		try {
			birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale
					.getDefault()).parse(birthday));
			int ageCom = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
			// Month decides first, and the day is compared only within the same month: now 10 June
			// and a birthday of 15 June give -5, so one year is taken off.
			ageDiff = now.get(Calendar.MONTH) != birth.get(Calendar.MONTH)
					? now.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
					: now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
			int age = ageCom + (ageDiff < 0 ? -1 : 0);
			ageDiff = age;
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparseable birthday falls back to 18.
			ageDiff = 18;
		}
		return ageDiff;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getBusinessTime() {
		return businessTime;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public long getCustId() {
		return custId;
	}

	public void setCustId(long custId) {
		this.custId = custId;
	}

	public long getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setEatId(long eatId) {
		this.eatId = eatId;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getBirthday() {
		return birthday;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Status getStatus() {
		return Status.valueof(status);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public D_Status getD_status() {
		return D_Status.valueof(d_status);
	}

	public void setD_status(int d_status) {
		this.d_status = d_status;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getOpFlag() {
		return opFlag;
	}

	public int getRealSize() {
		return realSize;
	}

	public void setRealSize(int realSize) {
		this.realSize = realSize;
	}

	public int getLimitSize() {
		return limitSize;
	}

	public void setLimitSize(int limitSize) {
		this.limitSize = limitSize;
	}

	public int getLimitSex() {
		return limitSex;
	}

	public void setLimitSex(int limitSex) {
		this.limitSex = limitSex;
	}

	public long getEatId() {
		return eatId;
	}

	public long getBookingId() {
		return bookingId;
	}

	@Override
	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public double getGpsX() {
		return gpsX;
	}

	public void setGpsX(double gpsX) {
		this.gpsX = gpsX;
	}

	@Override
	public double getGpsY() {
		return gpsY;
	}

	public void setGpsY(double gpsY) {
		this.gpsY = gpsY;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	@Override
	public long getDistance() {
		return distance;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public double getRebate() {
		return rebate;
	}

	@Override
	public DbSelection getSelection() {
		// Binds eatId as the only argument of the placeholder in the selection clause.
		return new DbSelection("eatId=?", new String[] { eatId + "" });
	}

	@Override
	public String getPrimaryKeyName() {
		return "eatId";
	}

	@Override
	public int getPrimaryKeyValue() {
		// The int cast keeps the low 32 bits, so this equals eatId only while eatId fits in an
		// int.
		return (int) eatId;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on eatId alone and requires exactly the same class, so subclasses never
		// compare equal to a PartnerBean.
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		final PartnerBean other = (PartnerBean) o;
		if (this.eatId != other.eatId)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: derived from eatId alone.
		return (int) (eatId ^ (eatId >>> 32));
	}

	public int getTimeType() {
		return timeType;
	}

	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

	// 活动时间为空时以当前时间代替并保存
	public String activityTimeFormat() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.getDefault());
		// Zero is replaced by the current time in seconds and stored in the field, so later calls
		// print that same time.
		if(activityTime == 0){
			activityTime = System.currentTimeMillis()/1000;
		}
		return df.format(new Date(
				activityTime*1000));
	}

	public String getActivityAddress() {
		return activityAddress;
	}

	public void setActivityAddress(String activityAddress) {
		this.activityAddress = activityAddress;
	}

	public enum D_Status {
		WAIT(0), IN(1), OUT(2),NONE(-1);
		private int status;

		D_Status(int status) {
			this.status = status;
		}

		/**
		 * Linear scan over values(); e.g. 5 matches nothing and returns NONE.
		 */
		public static D_Status valueof(int status) {
			D_Status[] instances = D_Status.values();
			for (D_Status status_ : instances) {
				if (status_.status == status) {
					return status_;
				}
			}
			return NONE;
		}
	}

	public enum Status {
		/**
		 * Codes are not contiguous (0, 2, 4, 8, 9), so only these five values match.
		 */
		ING(0), // 进行中
		FULL(2), // 已满员
		END(4), // 已截止
		FINISH(8), // 已结束
		CANCEL(9); // 已取消
		private int status;

		Status(int status) {
			this.status = status;
		}

		/**
		 * Unmatched codes such as 1 or -1 return ING, so unknown data looks open for sign-up.
		 */
		public static Status valueof(int status) {
			Status[] instances = Status.values();
			for (Status status_ : instances) {
				if (status_.status == status) {
					return status_;
				}
			}
			return ING;
		}

		public final int getStatus() {
			return status;
		}
	}

}
