/*
 * Shows the date and party size picked in the booking dialog. The date uses the page's shared
 * format, and the count is followed by 人.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.BookTimeDialog.CallBack;

import java.util.Date;

public final class ShopDateCallback implements CallBack {

	final ShopListPage page;

	public ShopDateCallback(ShopListPage shopListPage) {
		this.page = shopListPage;
	}

	@Override
	public final void callBack(Date D, int num) {
		page.tvDate.setText(ShopListPage.SIMPLE_DATE_FORMAT.format(D));
		page.tvPersonNum.setText(""+num+"人");
	}
}
