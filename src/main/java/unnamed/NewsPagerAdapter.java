/*
 * Pager adapter for the news screen. The page views and their widgets live in arrays on the
 * activity, indexed by page position. A page is built on its first instantiation and cached in
 * activity.views, so later calls only re-add the cached view. destroyItem only detaches the view,
 * so list contents survive swiping away. getCount follows the length of activity.views, so the
 * other activity arrays need at least as many slots.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.NewsActivity;
import com.lanvadex.android.tastyfood.R;

public final class NewsPagerAdapter extends PagerAdapter {
    final NewsActivity activity;
    private NewsPagerAdapter(NewsActivity activity) {
        this.activity = activity;
    }

    public NewsPagerAdapter(NewsActivity activity, NewsRunnable runnable) {
        this(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.views[position]);
    }

    @Override
    public int getCount() {
        return activity.views.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Building wires up the loading view, its list, the list listener, a new NewsAdapter and
        // the retry listener. All of them are stored back on the activity, where the other
        // listeners reach them by position.
        if (activity.views[position] == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.news_pager_item, null);
            activity.mXLoadingViews[position] = (XLoadingView) view;
            // Page 1 gets its own empty-state text, and every other page shares the second text.
            String emptyText = ((position == 1) ? "暂时没有广播" : "暂时没有消息");
            activity.mXLoadingViews[position].setEmptyText(emptyText);
            activity.lvLists[position] = (XListView) view.findViewById(R.id.news_pager_list);
            activity.lvLists[position].setPullRefreshEnable(true);
            activity.lvLists[position].setXListViewListener(new NewsListListener(this, position));
            activity.listAdapters[position] = new NewsAdapter(activity);

            activity.lvLists[position].setAdapter(activity.listAdapters[position]);
            activity.mXLoadingViews[position].setOnLoadListener(new NewsLoadListener(this, position));
            activity.views[position] = view;
            // Only page 0 fetches data when it is built; other pages are left unloaded here.
            if (position == 0 && activity.listAdapters[position].getCount() == 0) {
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
