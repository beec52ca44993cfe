/*
 * Switches the collection pager to the tab stored in the clicked view's Integer tag, and does
 * nothing when that tab is already selected.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.MyCollectActivity;

public final class TabClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    public TabClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pageSelected != (Integer) v.getTag()) {
            activity.vpPager.setCurrentItem((Integer) v.getTag());
        }
    }
}
