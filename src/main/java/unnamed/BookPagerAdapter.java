/*
 * Supplies the booking pager's pages from arrays held by MyBookActivity. On first use,
 * instantiateItem fills views, mXLoadingViews, lvLists and listAdapters at the same index, so each
 * array must hold at least activity.tabs entries. Each page's list and loading view get listeners
 * bound to that index, and these call activity.getData for it.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.MyBookActivity;
import com.lanvadex.android.tastyfood.R;

/**
 * Builds each booking tab page lazily and caches it in activity.views. A page is inflated only
 * once and is re-added whenever the pager asks for it again.
 */
public final class BookPagerAdapter extends PagerAdapter {
    final MyBookActivity activity;

    private BookPagerAdapter(MyBookActivity activity) {
        this.activity = activity;
    }

    public BookPagerAdapter(MyBookActivity activity, BookTabClickListener listener) {
        this(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The cached page, its list and its data stay in the activity's
        // arrays, so scrolling back shows the same rows without fetching again.
        container.removeView(activity.views[position]);
    }

    @Override
    public int getCount() {
        return activity.tabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null slot means the page was never built. Nothing here clears it once it is set, so
        // every later call skips straight to adding the cached view.
        if (activity.views[position] == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.widget_loading_list, null);
            activity.mXLoadingViews[position] = (XLoadingView) view;
            activity.mXLoadingViews[position].setEmptyText("还没有预订哦");
            activity.lvLists[position] = (XListView) view.findViewById(R.id.my_order_pager_list);
            activity.lvLists[position].setPullRefreshEnable(true);
            // Each listener keeps its own position, so its callbacks reach the right tab whichever
            // page is shown.
            activity.lvLists[position].setXListViewListener(new BookListListener(this, position));
            activity.listAdapters[position] = new BookListAdapter(activity);
            activity.listAdapters[position].page = position;
            activity.lvLists[position].setAdapter(activity.listAdapters[position]);
            activity.mXLoadingViews[position].setOnLoadListener(new BookLoadListener(this, position));
            activity.views[position] = view;
            // Only the first page shown fetches data when built. Other pages start loading from
            // the page-change listener when selected while empty.
            if (position == activity.firstPage && activity.listAdapters[position].getCount() == 0) {
                activity.getData(position, 1);
            }
        }
        container.addView(activity.views[position]);
        return activity.views[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /** Refresh and load-more of one tab's list. */
    static final class BookListListener implements XListView.IXListViewListener {
        final BookPagerAdapter pagerAdapter;
        final int position;

        BookListListener(BookPagerAdapter pagerAdapter, int position) {
            this.pagerAdapter = pagerAdapter;
            this.position = position;
        }

        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads this tab from page 1.
            pagerAdapter.activity.getData(position, 1);
        }

        @Override
        public void onLoadMore() {
            // Load-more asks for the page number that this tab's list adapter reports through
            // getPageIndex.
            pagerAdapter.activity.getData(position, pagerAdapter.activity.listAdapters[position].getPageIndex());
        }
    }

    /** Retry of one tab's failed load, from page 1. */
    static final class BookLoadListener implements XLoadingView.OnLoadListener {
        final BookPagerAdapter pagerAdapter;
        final int position;

        BookLoadListener(BookPagerAdapter pagerAdapter, int position) {
            this.pagerAdapter = pagerAdapter;
            this.position = position;
        }

        @Override
        public void onFailedClick() {
            pagerAdapter.activity.getData(position, 1);
        }
    }
}
