/*
 * Shows the date and party size chosen in the booking-time dialog on ShopActivity. The date is
 * formatted with the activity's shared SIMPLE_DATE_FORMAT, and 人 is appended to the number.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookTimeDialog.CallBack;
import com.lanvadex.android.tastyfood.ShopActivity;

import java.util.Date;

/**
 * 接口：CallBack
 * 业务：获取预定时间
 */
public final class ShopBookTimeCallBack implements CallBack {
	final ShopActivity activity;

	public ShopBookTimeCallBack(ShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void callBack(Date date, int number) {
		activity.tvDate.setText(ShopActivity.SIMPLE_DATE_FORMAT.format(date));
		activity.tvPersonNum.setText(number + "人");
	}
}
