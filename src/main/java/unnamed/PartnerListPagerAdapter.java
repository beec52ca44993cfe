/*
 * Builds the partner list tabs lazily and keeps each tab's view in MyPartnerListPage.views. Each
 * page is built only once, and later calls reattach the cached view. Building a tab fills the
 * page's per-tab arrays for the loading view, the list and the adapter, and wires the refresh and
 * retry listeners for that tab index.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.page.MyPartnerListPage;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.R;

public final class PartnerListPagerAdapter extends PagerAdapter {

    final MyPartnerListPage page;

    // The second argument is a marker; callers pass null.
    public PartnerListPagerAdapter(MyPartnerListPage page, PartnerListPageChangeListener access) {
        this.page = page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached, not cleared from page.views, so the tab keeps its list state
        // when it comes back.
        container.removeView(page.views[position]);
    }

    @Override
    public final int getCount() {
        // The number of tabs is fixed by the length of page.views.
        return page.views.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (page.views[position] == null) {
            View v = LayoutInflater.from(page.context).inflate(R.layout.page_partner, null);
            // The root of page_partner is itself the XLoadingView, and the list lives inside it.
            page.mXLoadingViews[position] = (XLoadingView) v;
            page.lvLists[position] = (XListView) v.findViewById(R.id.listViewCellPartner);
            page.lvLists[position].setPullRefreshEnable(true);
            page.lvLists[position].setXListViewListener(new PartnerListLoadMoreListener(this,
                    position));
            page.listAdapters[position] = new PartnerListAdapter2(page);
            // The tab position doubles as the adapter mode, so tab 0 shows activities and tab 1
            // shows sign-up records.
            page.listAdapters[position].status = position;
            page.lvLists[position].setAdapter(page.listAdapters[position]);
            page.mXLoadingViews[position]
                    .setOnLoadListener(new PartnerListFailedClickListener(this, position));
            page.views[position] = v;

            // Only tab 0 loads as soon as it is built; other tabs start loading through
            // PartnerListPageChangeListener when they are selected.
            if (position == 0 && page.listAdapters[position].getCount() == 0) {
                page.getData(position, 1);
            }
        }

        container.addView(page.views[position]);
        return page.views[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

}
