/*
 * Shared item-click handler for the two lists of ChooseBusinessAreaActivity, dispatching on the
 * clicked list's view id. lv_district clicks go to itemClickDistrict and lv_area clicks go to
 * itemClickArea, each with the raw adapter position. Clicks from any other list are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.ChooseBusinessAreaActivity;
import com.lanvadex.android.tastyfood.R;

public final class ChooseBusinessAreaItemClickListener implements AdapterView.OnItemClickListener {

    private final ChooseBusinessAreaActivity activity;

    public ChooseBusinessAreaItemClickListener(ChooseBusinessAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_district:
                activity.itemClickDistrict(position);
                break;
            case R.id.lv_area:
                activity.itemClickArea(position);
                break;
        }
    }
}
