/*
 * Holds one rush-sale or group-buy listing and turns its raw fields into display values. Prices
 * become yuan strings, type decides which views report "visible" or "gone", and status picks a
 * drawable resource. Time-of-day strings such as daystarttime are joined to today's date through
 * getDate and stringToLong. They are then compared with createTime and endTime after those are
 * multiplied by 1000 to match milliseconds. Type 0 selects price and the rush views; any other
 * type selects gbPrice and the group-buy views.
 */
package logic.bean;

import com.lanvadex.android.tastyfood.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FileUtils2;

public class RushToBuyBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = -2792116725936643662L;
	private int id;
	private int signId;
	private int gbId;
	private int restaurantId;
	private int type;
	private String groupBuyUrl;
	private String imageAbbrUrl;
	private double price;
	private String storeName;
	private long distance;
	private int realtotal;
	private int limitNum;
	private int total;
	private int ordertotal;
	private String daystarttime;
	private String dayendtime;
	private long createTime;
	private long startTime;
	private long endTime;

	private double gbValue;
	private double gbPrice;
	private int gbTotalNum;
	private int gbCount;
	private String gbShortNote;

	/**
	 * End-of-day time that stringToLong joins to today's date; status and statusVisiable use it as
	 * the latest possible day end.
	 */
	private String maxTime = "23:59:59";

	/**
	 * Drops a trailing zero from the two-decimal yuan string. 12.5 gives "￥12.50", which ends in
	 * 0, so "￥12.5"; 12.35 stays "￥12.35"; 12.0 has no fraction and gives "￥12"; 12.001 rounds to
	 * "￥12.00" and ends as "￥12.0".
	 */
	private String doubleToString(double price) {
		String text = "";
		if (price - (int) price > 0) {
			String temp = String.format(Locale.getDefault(), "￥%.2f", price);
			if (temp.substring(temp.length() - 1).equals("0")) {
				text = String.format(Locale.getDefault(), "￥%.1f", price);
			} else {
				text = String.format(Locale.getDefault(), "￥%.2f", price);
			}
		} else {
			text = String.format(Locale.getDefault(), "￥%.0f", price);
		}
		return text;
	}

	/**
	 * Parses today's date plus a "HH:mm:ss" time into epoch milliseconds. A blank time or a parse
	 * failure yields 0, which callers compare like any other instant.
	 */
	private long stringToLong(String time) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		String sdate = null;
		Date d = null;
		if (!FileUtils2.isBlank(time)) {
			sdate = this.getDate();
			sdate = sdate + time;
			try {
				d = sf.parse(sdate);
				return d.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return 0;

	}

	public long getCreateTime() {
		return createTime;
	}

	public String getDate() {
		// The trailing space in the pattern separates the date from the time stringToLong appends,
		// so the joined text matches "yyyy-MM-dd HH:mm:ss".
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
		return sf.format(new Date());
	}

	public String getDayendtime() {
		return dayendtime;
	}

	public String getDaystarttime() {
		return daystarttime;
	}

	@Override
	public long getDistance() {
		return distance;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	public int getGbCount() {
		return gbCount;
	}

	public int getGbId() {
		return gbId;
	}

	public double getGbPrice() {
		return gbPrice;
	}

	public String getGbShortNote() {
		return gbShortNote;
	}

	public int getGbTotalNum() {
		return gbTotalNum;
	}

	public double getGbValue() {
		return gbValue;
	}

	public String getGroupBuyUrl() {
		return groupBuyUrl;
	}

	public int getId() {
		return id;
	}

	public String getImageAbbrUrl() {
		// Prefers groupBuyUrl whenever it is not blank and falls back to imageAbbrUrl.
		return FileUtils2.isBlank(groupBuyUrl) ? imageAbbrUrl : groupBuyUrl;
	}

	public int getLimitNum() {
		return limitNum;
	}

	public int getOrdertotal() {
		return ordertotal;
	}

	public double getPrice() {
		return price;
	}

	public String getPushPrice() {
		return doubleToString(type == 0 ? price : gbPrice);
	}

	public int getRealtotal() {
		return realtotal;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public int getSignId() {
		return signId;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getStoreName() {
		return storeName;
	}

	public int getTotal() {
		return total;
	}

	public int getType() {
		return type;
	}

	/**
	 * Only type 1 shows this view, while numVisiable shows for every non-zero type, so type 2
	 * shows the number but not this one.
	 */
	public String groupMinusVisiable() {
		return type == 1 ? "visible" : "gone";
	}

	public String numVisiable() {
		return type == 0 ? "gone" : "visible";
	}

	/**
	 * @return the rushIconVisiable
	 */
	public String rushIconVisiable() {
		return type == 0 ? "visible" : "gone";
	}

	/**
	 * @return the rushNumVisiable
	 */
	public String rushNumVisiable() {
		return type == 0 ? "visible" : "gone";
	}

	/**
	 * @return the rushValueVisiable
	 */
	public String rushValueVisiable() {
		return type == 0 ? "visible" : "gone";
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setDayendtime(String dayendtime) {
		this.dayendtime = dayendtime;
	}

	public void setDaystarttime(String daystarttime) {
		this.daystarttime = daystarttime;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setGbCount(int gbCount) {
		this.gbCount = gbCount;
	}

	public void setGbId(int gbId) {
		this.gbId = gbId;
	}

	public void setGbPrice(double gbPrice) {
		this.gbPrice = gbPrice;
	}

	public void setGbShortNote(String gbShortNote) {
		this.gbShortNote = gbShortNote;
	}

	public void setGbTotalNum(int gbTotalNum) {
		this.gbTotalNum = gbTotalNum;
	}

	public void setGbValue(double gbValue) {
		this.gbValue = gbValue;
	}

	public void setGroupBuyUrl(String groupBuyUrl) {
		this.groupBuyUrl = groupBuyUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageAbbrUrl(String imageAbbrUrl) {
		this.imageAbbrUrl = imageAbbrUrl;
	}

	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}

	public void setOrdertotal(int ordertotal) {
		this.ordertotal = ordertotal;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setRealtotal(int realtotal) {
		this.realtotal = realtotal;
	}

	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setSignId(int signId) {
		this.signId = signId;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Drawable resource for the current sale state.
	 * 
	 * @return
	 */
	public int status() {
		// A blank daystarttime gives a start of 0, so any non-negative createTime passes the start
		// check.
		long createTime = getCreateTime() * 1000;
		long endTime = 1000 * this.endTime;
		long daysStartTime = stringToLong(getDaystarttime());
		long daysEndTime = 0;
		long orderDaysEndTime = 0;
		int maxOrderCount = 0;

		orderDaysEndTime = stringToLong(maxTime);
		// Without dayendtime, the window ends at whichever comes first: the listing's endTime or
		// 23:59:59 today.
		if (!FileUtils2.isBlank(getDayendtime())) {
			daysEndTime = stringToLong(getDayendtime());
		} else {
			daysEndTime = endTime > orderDaysEndTime ? orderDaysEndTime : endTime;
		}

		// The cap is total only when total is positive and below limitNum. Total 5 with limit 10
		// gives 5; total 0 or 20 with limit 10 gives 10.
		if (total > 0 && total < limitNum)
			maxOrderCount = total;
		else
			maxOrderCount = limitNum;

		// Expiry beats every other state. Inside today's window the icon depends on orders left,
		// so 5 - 5 = 0 gives the over icon; any createTime outside the window gets the start icon.
		if (createTime >= endTime)
			return R.drawable.ic_rush_to_buy_status_overdue;
		else if (createTime >= daysStartTime && createTime <= daysEndTime) {
			return (maxOrderCount - ordertotal) > 0 ? R.drawable.ic_take_order
					: R.drawable.ic_rush_to_buy_status_over;

		} else if (createTime >= daysStartTime && createTime <= daysEndTime) {

		} else
			return R.drawable.ic_rush_to_buy_status_start;
		return 0;
	}

	/**
	 * 是否显示
	 * 
	 * @return
	 */
	public String statusVisiable() {
		// Types other than 0 give "gone". For type 0 the view hides when createTime is before the
		// day start, or after a day end earlier than 23:59:59; a window running to end of day
		// never hides for lateness.
		long createTime = getCreateTime() * 1000;
		long daysEndTime = 0;
		long daysStartTime = stringToLong(getDaystarttime());
		long orderDaysEndTime = stringToLong(maxTime);
		if (FileUtils2.isBlank(getDayendtime())) {
			daysEndTime = orderDaysEndTime;
		} else {
			daysEndTime = stringToLong(getDayendtime());
		}

		return type == 0 ? (createTime > daysEndTime && daysEndTime < orderDaysEndTime)
				|| createTime < daysStartTime ? "gone" : "visible" : "gone";
	}
}
