/*
 * Supplies a one-row list to the shop-area popup. The count is always 1, there is no item object
 * and the id is 0. The row uses the popup's attribute row layout, inflated with the popup's
 * context, and always shows the fixed title "全部商区".
 */
package unnamed;

import com.lanvadex.android.tastyfood.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

/**
 *
 * 全部商区适配器
 *
 */
public final class AllAreaAdapter extends BaseAdapter {
    final ShopAreaPopupWindow window;

    private AllAreaAdapter(ShopAreaPopupWindow window) {
        this.window = window;
    }

    /**
     * The second argument is not kept; both constructors only store the popup, whose context is
     * used to inflate rows.
     */
    public AllAreaAdapter(ShopAreaPopupWindow window, DistrictDataCallback callback) {
        this(window);
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new row only when no recycled view is passed in, so a reused row keeps
            // its layout and only has its title set again.
            convertView = LayoutInflater.from(window.context).inflate(R.layout.item_popup_shop_attribute, null);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.item_shop_attribute_title);
        titleView.setText("全部商区");
        return convertView;
    }
}
