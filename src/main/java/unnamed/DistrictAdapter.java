/*
 * Feeds the district column of the shop-area popup. Two fixed rows come first, "附近" at 0 and
 * "全部商区" at 1, followed by the popup's districtBeans, so position p maps to bean p - 2. Each row's
 * background is white when selected and light grey otherwise, judged from the popup's districtId
 * and position.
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

import logic.bean.DistrictBean;

/**
 *
 * 地区适配器
 *
 */
public final class DistrictAdapter extends BaseAdapter {
    final ShopAreaPopupWindow window;

    private DistrictAdapter(ShopAreaPopupWindow window) {
        this.window = window;
    }

    public DistrictAdapter(ShopAreaPopupWindow window, DistrictDataCallback callback) {
        this(window);
    }

    /**
     * Returns 0 until districtBeans has been set, so even the two fixed rows appear only after a
     * district list arrives; five districts give seven rows.
     */
    @Override
    public final int getCount() {
        // 前面增加附近和全部商区两项
        return window.districtBeans == null ? 0 : window.districtBeans.size() + 2;
    }

    @Override
    public final Object getItem(int position) {
        // The two fixed rows have no bean and return null; the code below casts only for positions
        // above 1.
        return position < 2 ? null : window.districtBeans.get(position - 2);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(window.context).inflate(R.layout.item_popup_shop_title, null);
        }
        TextView mTextView = (TextView) convertView.findViewById(R.id.item_title);
        View subTitleView = convertView.findViewById(R.id.item_sub_title);
        // The sub-title is hidden on every bind, including recycled rows.
        subTitleView.setVisibility(View.GONE);

        // A row is selected when no district id is set (-1) and it is the popup's position, or
        // when it is a district row whose id equals districtId.
        if (window.districtId == -1 && window.position == position || position > 1 && ((DistrictBean) getItem(position)).getDistrictId() == window.districtId) {

            convertView.setBackgroundColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(Color.rgb(247, 247, 247));
        }
        if (position == 0) {
            mTextView.setText("附近");
        } else if (position == 1) {
            mTextView.setText("全部商区");
        } else {
            mTextView.setText(((DistrictBean) getItem(position)).getDistrictName());
        }
        return convertView;
    }
}
