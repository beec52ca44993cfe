package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.MyBookActivity;

public final class BookTabClickListener implements View.OnClickListener {
    final MyBookActivity activity;

    public BookTabClickListener(MyBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View tab) {
        // Each tab's tag is its page index. Clicking the tab already shown changes nothing.
        if (activity.pageSelected != (Integer) tab.getTag()) {
            activity.vpPager.setCurrentItem((Integer) tab.getTag());
        }
    }
}
