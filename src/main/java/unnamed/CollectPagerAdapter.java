/*
 * Pager adapter for the collection screen's tabs; pages live in the activity's views array, so the
 * page count is that array's length. Each page is built the first time it is instantiated and then
 * reused. The loading view, its list, the list listener, the typed adapter and the retry listener
 * are all stored in the activity's parallel arrays at the page index.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.MyCollectActivity;
import com.lanvadex.android.tastyfood.R;

public final class CollectPagerAdapter extends PagerAdapter {
    final MyCollectActivity activity;

    private CollectPagerAdapter(MyCollectActivity activity) {
        this.activity = activity;
    }

    public CollectPagerAdapter(MyCollectActivity activity, TabClickListener tabClickListener) {
        this(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays cached in activity.views for the next instantiateItem.
        container.removeView(activity.views[position]);
    }

    @Override
    public int getCount() {
        return activity.views.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so the key and the view are compared by
        // identity.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (activity.views[position] == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.x_loading_view, null);
            activity.mXLoadingViews[position] = (XLoadingView) view;
            activity.lvLists[position] = (XListView) view.findViewById(R.id.listview);
            activity.lvLists[position].setPullRefreshEnable(true);
            activity.lvLists[position].setXListViewListener(new CollectListListener(this, position));
            activity.listAdapters[position] = new CollectionListAdapter(activity);
            // The adapter's type is the tab position, which picks its row layout and what a tap on
            // a row does.
            activity.listAdapters[position].type = position;
            activity.lvLists[position].setAdapter(activity.listAdapters[position]);
            activity.mXLoadingViews[position].setOnLoadListener(new CollectLoadListener(this, position));
            activity.views[position] = view;
            
            // Only tab 0 fetches data here, and only when its adapter is still empty.
            if (position == 0 && activity.listAdapters[position].getCount() == 0) {
                activity.getData(position, 1);
            }
        }
        container.addView(activity.views[position]);
        return activity.views[position];
    }
}
