/*
 * Feeds the business-area column of the shop-area popup from the popup's businessAreaBeans, with
 * an extra "all" row at position 0, so list position p maps to bean p - 1. Each row reads the
 * popup's selection fields (districtId, areaId, AreaPosition, initAreaPosition, position) to
 * decide whether it is drawn highlighted. The "all" row also reads the district adapter for its
 * title. The adapter keeps no state beyond the popup reference.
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

import logic.bean.BusinessAreaBean;
import logic.bean.DistrictBean;

/**
 *
 * 商圈适配器
 *
 */
public final class BusinessAreaAdapter extends BaseAdapter {
    final ShopAreaPopupWindow window;

    private BusinessAreaAdapter(ShopAreaPopupWindow window) {
        this.window = window;
    }

    public BusinessAreaAdapter(ShopAreaPopupWindow window, DistrictDataCallback callback) {
        this(window);
    }

    /**
     * With three beans the count is four, because the leading "all" row has no bean behind it.
     */
    @Override
    public final int getCount() {
        // 增加一个全部
        return window.businessAreaBeans.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        // Shifted by one because position 0 is the "all" row; for example, position 3 returns the
        // bean at index 2.
        return window.businessAreaBeans.get(position - 1);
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

        // A row is highlighted in three cases. First, when no district and no area are chosen (-1
        // each), this row is AreaPosition, and initAreaPosition equals the popup's position.
        // Second, when a district is chosen but no area, with the same row and position test.
        // Third, when this is a real area row (position > 0) whose bean id equals areaId. Since &&
        // binds tighter than ||, each case is tested as a whole.
        if (window.districtId == -1 && window.areaId == -1 && position == window.AreaPosition && window.initAreaPosition == window.position || window.districtId != -1 && window.areaId == -1 && position == window.AreaPosition && window.initAreaPosition == window.position || position > 0 && ((BusinessAreaBean) getItem(position)).getBusinessAreaId() == window.areaId) {
            titleView.setTextColor(mView.getResources().getColor(R.color.theme_red_special));
            mView.setBackgroundColor(mView.getResources().getColor(R.color.theme_red_special));
        } else {

            // Both colours are reset on the unselected path so that a recycled row does not keep a
            // previous highlight.
            titleView.setTextColor(Color.rgb(50, 50, 50));
            mView.setBackgroundColor(Color.rgb(217, 217, 217));
        }
        // Row 0 is titled "全部商区" when the popup's position is 1, the district column's all-areas
        // row. Otherwise it is titled "全部" plus the name of the district at the popup's position.
        if (position == 0) {

            if (window.position == 1) {
                titleView.setText("全部商区");
            } else {

                titleView.setText("全部" + ((DistrictBean) window.adapterDistrict.getItem(window.position)).getDistrictName());
            }
        } else {
            titleView.setText(((BusinessAreaBean) getItem(position)).getBusinessAreaName());
        }
        return convertView;
    }
}
