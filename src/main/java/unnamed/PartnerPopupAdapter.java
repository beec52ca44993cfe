/*
 * Feeds a PartnerPopupWindow's list with one row per string in items, highlighting the row equal
 * to the window's initName. setItems swaps the array and calls notifyDataSetChanged so the list
 * redraws. The adapter starts with an empty array, so getCount is 0 before the first setItems
 * call.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.PartnerPopupWindow;
import com.lanvadex.android.tastyfood.R;

public final class PartnerPopupAdapter extends BaseAdapter {
	private String[] items;
	final PartnerPopupWindow window;

	private PartnerPopupAdapter(final PartnerPopupWindow window) {
		items = new String[0];
		this.window = window;
	}

	public PartnerPopupAdapter(final PartnerPopupWindow window, final PartnerPopupDismissListener listener) {
		this(window);
	}

	/**
	 * Keeps the caller's array itself; it must be non-null, because getCount reads its length.
	 */
	public final void setItems(String[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0L;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final String item = (String) getItem(position);
		// Reuses a recycled row when one is given and otherwise inflates shop_area_item with no
		// parent.
		if (convertView == null)
			convertView = LayoutInflater.from(window.context).inflate(
					R.layout.shop_area_item, null);
		final TextView tv_item = (TextView) convertView
				.findViewById(R.id.shop_area_item_name);
		final View divider_item = convertView.findViewById(R.id.shop_area_item_divider);
		// The matching row gets orange text and an orange divider. Every other row gets dark gray
		// text (50, 50, 50) and a light gray divider (217, 217, 217), which also undoes a
		// highlight left on a recycled row.
		if (item.equals(window.initName)) {
			tv_item.setTextColor(divider_item.getResources().getColor(
					R.color.orange));
			divider_item.setBackgroundColor(divider_item.getResources()
					.getColor(R.color.orange));
		} else {
			tv_item.setTextColor(Color.rgb(50, 50, 50));
			divider_item.setBackgroundColor(Color.rgb(217, 217, 217));
		}
		tv_item.setText(item);
		return convertView;
	}
}
