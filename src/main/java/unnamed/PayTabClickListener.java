/*
 * Tab click handler that moves the pay screen's pager to the tab's index, read from the clicked
 * view's tag.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanvadex.android.tastyfood.MyUnderlinePayActivity;

public final class PayTabClickListener implements OnClickListener {
    final MyUnderlinePayActivity activity;
    public PayTabClickListener(MyUnderlinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The tag must be an Integer or the cast fails. A click on the already selected tab does
        // nothing.
        if (activity.pageSelected != (Integer) arg0.getTag()) {
            activity.vpPager.setCurrentItem((Integer) arg0.getTag());
        }
    }

}
