/*
 * Lists the popup's static nearby distances, one row per array element, each labelled with the
 * number followed by "米". The row at the popup's nearByPosition gets red text and a red marker
 * view. Every other row gets dark grey text and a light grey marker. Both branches set both
 * colours so that recycled rows do not keep a stale highlight.
 */
package unnamed;

import com.lanvadex.android.tastyfood.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

/**
 *
 * 距离适配器
 *
 */
public final class NearbyDistanceAdapter extends BaseAdapter {

    final ShopAreaPopupWindow window;

    private NearbyDistanceAdapter(ShopAreaPopupWindow window) {
        this.window = window;
    }

    public NearbyDistanceAdapter(ShopAreaPopupWindow window, DistrictDataCallback callback) {
        this(window);
    }

    @Override
    public final int getCount() {
        return ShopAreaPopupWindow.nearby.length;
    }

    @Override
    public final Object getItem(int position) {
        // The element is returned as an Object and unboxed in getView; a value of 500 would show
        // as "500米".
        return ShopAreaPopupWindow.nearby[position];
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(window.context).inflate(R.layout.item_popup_shop_attribute, null);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.item_shop_attribute_title);
        View mView = convertView.findViewById(R.id.item_shop_attribute_view);
        // Only one row can match, since nearByPosition is a single index into the same array.
        if (position == window.nearByPosition) {

            titleView.setTextColor(Color.rgb(235, 65, 62));
            mView.setBackgroundColor(Color.rgb(235, 65, 62));
        } else {
            titleView.setTextColor(Color.rgb(50, 50, 50));
            mView.setBackgroundColor(Color.rgb(217, 217, 217));
        }
        titleView.setText(((Integer) getItem(position)).intValue() + "米");

        return convertView;
    }
}
