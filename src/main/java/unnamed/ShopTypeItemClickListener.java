/*
 * Item-click handler for ChooseShopTypeActivity that switches on the parent list's id. Clicks on
 * lv_classify pass the raw position to itemClickClassify; clicks from any other list are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.ChooseShopTypeActivity;
import com.lanvadex.android.tastyfood.R;

public final class ShopTypeItemClickListener implements AdapterView.OnItemClickListener {

    private final ChooseShopTypeActivity activity;

    public ShopTypeItemClickListener(final ChooseShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_classify:
                activity.itemClickClassify(position);
                break;

        }
    }

}
