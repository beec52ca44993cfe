/*
 * Pager adapter that builds each album page's view lazily on first request and caches it in the
 * activity's parallel arrays indexed by position. The cached parts are the loading view, the list
 * view and the item adapter. Page count follows the length of the views array. Only page 0 starts
 * loading here; other pages load from AlbumPageChangeListener when selected while empty.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.AlbumActivity;
import com.lanvadex.android.tastyfood.R;

public final class AlbumPagerAdapter extends PagerAdapter {
    final AlbumActivity activity;

    private AlbumPagerAdapter(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    public AlbumPagerAdapter(AlbumActivity albumActivity, AlbumAccessor accessor) {
        this(albumActivity);
    }

    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        // The view stays cached in activity.views, so a later instantiateItem re-adds the same
        // view instead of inflating it again.
        container.removeView(activity.views[position]);
    }

    public final int getCount() {
        return activity.views.length;
    }

    public final Object instantiateItem(ViewGroup container, int position)
    {
        if (activity.views[position] == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.album_pager, null);

            activity.mXLoadingView[position] = ((XLoadingView)view.findViewById(R.id.xLoadingView));

            activity.vListViews[position] = ((XListView)view.findViewById(R.id.album_pager_xListView));
            activity.mAdapters[position] = new AlbumItemAdapter(activity);
            activity.vListViews[position].setAdapter(activity.mAdapters[position]);
            // Must be set before anything reads the tag, since AlbumItemAdapter checks
            // listView.getTag() when binding rows and on clicks.
            activity.mAdapters[position].listView = activity.vListViews[position];
            if ((activity.businessTypeId == 1) && (position == 0)) {
                // The tag switches AlbumItemAdapter to its detail-opening variant for this page.
                activity.mAdapters[position].listView.setTag(Integer.valueOf(position));
            }
            activity.vListViews[position].setXListViewListener(new AlbumPageLoadListener(this, position));
            activity.mXLoadingView[position].setOnLoadListener(new AlbumPageRetryListener(this, position));
            activity.vListViews[position].setPullLoadEnable(true);
            if (position == 0) {
                activity.getData(position, 1);
            }
            activity.views[position] = view;
        }
        container.addView(activity.views[position]);
        return activity.views[position];
    }

    public final boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the view itself, so identity comparison matches it.
        return view == object;
    }
}
