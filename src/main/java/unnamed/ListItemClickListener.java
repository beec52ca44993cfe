/*
 * Routes item clicks from the popup's two lists by the parent view's id. A click in the district
 * list calls itemClickDistrict and a click in the business-area list calls itemClickArea. Each
 * receives the raw list position, which still includes that adapter's leading fixed rows. Clicks
 * from any other list are ignored.
 */
package unnamed;

import com.lanvadex.android.tastyfood.R;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

/**
 *
 * 列表点击事件监听器
 *
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopAreaPopupWindow window;

    private ListItemClickListener(ShopAreaPopupWindow window) {
        this.window = window;
    }

    public ListItemClickListener(ShopAreaPopupWindow window, DistrictDataCallback callback) {
        this(window);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lvDistrict:// 地区
                window.itemClickDistrict(position);
                break;
            case R.id.lvArea:// 商区
                window.itemClickArea(position);
                break;
        }
    }
}
