/*
 * Opens the pay-order screen for the restaurant in page.bean with the underline flag set; no
 * booking id is passed and no result is awaited.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.andriud.ui.page.UnderlinePayBookListPage;
import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class UnderlinePayBookClickListener implements View.OnClickListener {

	final UnderlinePayBookListPage page;

	public UnderlinePayBookClickListener(UnderlinePayBookListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(page.context, PayOrderActivity.class);
		intent.putExtra("restaurantId", page.bean.getRestaurantId());
		intent.putExtra("restaurantName", page.bean.getName());
		intent.putExtra("IS_UNDERLINE_PAY", true);
		page.context.startActivity(intent);
	}
}
