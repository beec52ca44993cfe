/*
 * Lays out recommended activities on the home page. It first hides the list's parent, the label,
 * divider and grid, and clears the activity items. A null or empty result is then replaced by
 * items stored under requestId, and if that is still empty everything stays hidden. Otherwise the
 * parent, divider and label are shown, and the items go to either the grid or the list depending
 * on their count.
 */
package unnamed;

import android.view.View;

import java.util.List;

import logic.bean.RecommendBean;
import logic.util.HomePageUtil;

public final class RecommendActivitiesAction2 extends RetryCallback<List<RecommendBean>> {
    public long requestId;
    final HomePageUtil homePageUtil;
    
    private RecommendActivitiesAction2(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public RecommendActivitiesAction2(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadActivities(this.requestId);
    }

    @Override
    protected final void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取推荐异常");
    }

    @Override
    public final void onSuccess(List<RecommendBean> list) {
        DebugLog.debug("HomePage", "RecommendActivitiesAction OK -> " + (list == null ? "" : list.toString()));
        ((View) HomePageUtil.getActivityListView(this.homePageUtil).getParent()).setVisibility(View.GONE);
        HomePageUtil.getActivityLabelView(this.homePageUtil).setVisibility(View.GONE);
        HomePageUtil.getActivityDividerView(this.homePageUtil).setVisibility(View.GONE);
        HomePageUtil.getActivityGridView(this.homePageUtil).setVisibility(View.GONE);
        // The items are cleared before any branch, so the grid case leaves the list's items empty.
        HomePageUtil.getActivityItems(this.homePageUtil).clear();
        if (list == null || list.isEmpty()) {
            list = HomeDefaults.loadRecommendItems(HomePageUtil.getRecommendStore(this.homePageUtil), this.requestId);
            if (list == null || list.isEmpty()) {
                return;
            }
        }
        ((View) HomePageUtil.getActivityListView(this.homePageUtil).getParent()).setVisibility(View.VISIBLE);
        HomePageUtil.getActivityDividerView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getActivityLabelView(this.homePageUtil).setVisibility(View.VISIBLE);
        // Exactly three activities get the grid layout instead of the list
        if (list.size() == 3) {
            // In the grid case, fillActivityGrid receives the list and the activity items are not
            // filled, so a list of 3 never reaches the addAll below.
            HomePageUtil.getActivityListView(this.homePageUtil).setVisibility(View.GONE);
            HomePageUtil.getActivityGridView(this.homePageUtil).setVisibility(View.VISIBLE);
            HomePageUtil.fillActivityGrid(this.homePageUtil, list);
            return;
        }
        // Any other count, for example 1, 2 or 4 items, uses the list view and the activity items.
        HomePageUtil.getActivityListView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getActivityGridView(this.homePageUtil).setVisibility(View.GONE);
        HomePageUtil.getActivityItems(this.homePageUtil).addAll(list);
    }
}
