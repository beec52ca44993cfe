/*
 * Pager adapter for the pay screen with activity.tabs pages. Each page's view, loading view, list
 * and list adapter are stored in arrays on the activity by position. A page is built on its first
 * instantiation and cached, so later calls only re-add it, and destroyItem only detaches it. Only
 * the page equal to activity.firstPage fetches data when it is built.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.MyUnderlinePayActivity;
import com.lanvadex.android.tastyfood.R;

public final class PayPagerAdapter extends PagerAdapter {
    final MyUnderlinePayActivity activity;
    private PayPagerAdapter(MyUnderlinePayActivity activity) {
        this.activity = activity;
    }

    public PayPagerAdapter(MyUnderlinePayActivity activity, PayTabClickListener listener) {
        this(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.views[position]);
    }

    @Override
    public int getCount() {
        // The count comes from activity.tabs, so every activity array indexed here needs at least
        // that many slots.
        return activity.tabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Building sets the empty text and pull-to-refresh, adds the list and retry listeners, and
        // creates a new PayListAdapter tagged with its page position.
        if (activity.views[position] == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.widget_loading_list, null);
            activity.mXLoadingViews[position] = (XLoadingView) view;
            activity.mXLoadingViews[position].setEmptyText("还没有订单哦");
            activity.lvLists[position] = (XListView) view.findViewById(R.id.my_order_pager_list);
            activity.lvLists[position].setPullRefreshEnable(true);
            activity.lvLists[position].setXListViewListener(new PayListListener(this,position));
            activity.listAdapters[position] = new PayListAdapter(activity);
            activity.listAdapters[position].page=position; 
            activity.lvLists[position].setAdapter(activity.listAdapters[position]);
            activity.mXLoadingViews[position].setOnLoadListener(new PayLoadListener(this,position));
            activity.views[position] = view;
            // Other pages stay empty until a page change or a pull-to-refresh starts a load.
            if (position == activity.firstPage && activity.listAdapters[position].getCount() == 0) {
                activity.getData(position, 1);
            }
        }
        container.addView(activity.views[position]);
        return activity.views[position];
    }
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
