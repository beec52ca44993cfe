/*
 * Shows a page's bookings in a swipeable list, with a type icon and a divider, and opens the
 * pay-order screen for the booking tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvadex.andriud.ui.page.UnderlinePayBookListPage;
import com.lanvadex.android.tastyfood.PayOrderActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.BookBean;

public final class UnderlinePayBookAdapter extends SwipeInjectAdapter<BookBean> {

	final UnderlinePayBookListPage page;

	private UnderlinePayBookAdapter(UnderlinePayBookListPage page) {
		this.page = page;
	}

	/**
	 * The load listener argument is not stored; only the page is kept.
	 */
	public UnderlinePayBookAdapter(UnderlinePayBookListPage page, UnderlinePayBookLoadListener loadListener) {
		this(page);
	}

	@Override
	protected final int defaultLayoutResId() {
		return R.layout.item_book;
	}

	@Override
	protected final View getItemView(int position, View view, ViewGroup parent) {
		View convertView = super.getItemView(position, view, parent);
		// Recycled rows keep their last visibility, so it is set on every call: only the last row
		// shows the divider.
		View divider = convertView.findViewById(R.id.ib_divider);
		if (divider != null) {
			if ((position == (getCount() - 1))) {
				divider.setVisibility(View.VISIBLE);
			} else {
				divider.setVisibility(View.GONE);
			}
		}
		BookBean bean = getItem(position);
		ImageView ivType = (ImageView) convertView.findViewById(R.id.ib_iv_type);
		// The icon resource comes from the booking itself.
		ivType.setImageResource(bean.getResID());
		return convertView;
	}

	@Override
	protected final void onItemClick(int position) {
		BookBean bean = getItem(position);
		Intent intent = new Intent(page.context, PayOrderActivity.class);
		// Passes the underline flag and the tapped booking's restaurant id, booking id and name;
		// request code 1006 comes back to the page's activity.
		intent.putExtra("IS_UNDERLINE_PAY", true);
		intent.putExtra("restaurantId", bean.getRestaurantId());
		intent.putExtra("bookingId", bean.getBookingId());
		intent.putExtra("restaurantName", bean.getName());
		page.bActivity.startActivityForResult(intent, 1006);
	}

}
