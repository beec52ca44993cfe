/*
 * Rebuilds the home page index grid from a list of index items. The grid is emptied first. A null
 * or empty result is replaced by items stored under requestId when the index cache flag is set, or
 * by an empty list otherwise. Each item then becomes a view, added with layout params sized from
 * its width and height in cells. Retries reload with the same requestId; success and give-up are
 * synchronized on this action.
 */
package unnamed;

import android.support.v7.widget.GridLayout;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import logic.bean.IndexBean;
import logic.util.HomePageUtil;

public final class IndexListAction2 extends RetryCallback<List<IndexBean>> {
    public long requestId;
    final HomePageUtil homePageUtil;
    
    private IndexListAction2(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public IndexListAction2(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadIndex(this.requestId);
    }

    @Override
    protected final synchronized void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取分类列表异常");
    }

    @Override
    public final synchronized void onSuccess(List<IndexBean> list) {
        DebugLog.debug("HomePage", "IndexListAction OK -> " + (list == null ? "" : list.toString()));
        // The grid is emptied before the fallback check, so an empty result with caching off
        // leaves an empty grid.
        HomePageUtil.getIndexGrid(this.homePageUtil).removeAllViews();
        if (list == null || list.isEmpty()) {
            list = HomePageUtil.shouldUseIndexCache(this.homePageUtil) ? HomeDefaults.loadIndexes(HomePageUtil.getIndexStore(this.homePageUtil), this.requestId) : new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            IndexBean bean = list.get(i);
            int width = bean.getWidth();
            int height = bean.getHeight();
            // Integer.MIN_VALUE is GridLayout's UNDEFINED start, so the grid places each item
            // itself. The item's width is its column span and its height is its row span.
            GridLayout.Spec spec = GridLayout.spec(Integer.MIN_VALUE, width, GridLayout.FILL);
            GridLayout.Spec spec2 = GridLayout.spec(Integer.MIN_VALUE, height, GridLayout.FILL);
            // The GridLayout.LayoutParams constructor takes the row spec first, then the column
            // spec.
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(spec2, spec);
            // Size in cells times cell size, plus the spacing per cell
            layoutParams.width = (int) (((float) width) * HomePageUtil.getCellWidth(this.homePageUtil) + ((float) (width * HomePageUtil.getCellSpacing(this.homePageUtil))));
            // Height follows the same rule as width. For example, an item 2 cells high with cell
            // height 100 and spacing 8 gets 2*100 + 2*8 = 216.
            layoutParams.height = (int) (((float) (height * HomePageUtil.getCellHeight(this.homePageUtil))) + (((float) height) * HomePageUtil.getCellSpacing(this.homePageUtil)));
            // The item's view builder also receives the same cell spacing.
            View genarateView = bean.genarateView(HomePageUtil.getContext(this.homePageUtil), HomePageUtil.getCellSpacing(this.homePageUtil));
            HomePageUtil.getIndexGrid(this.homePageUtil).addView(genarateView, layoutParams);
        }
    }
}
