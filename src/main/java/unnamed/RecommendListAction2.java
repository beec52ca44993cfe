/*
 * Shows the recommendation list on the home page. On success the label and list are shown and the
 * items cleared. A null or empty result becomes the items stored under requestId when the
 * recommend cache flag is set, or an empty list otherwise, and an empty final list hides the label
 * and list again. Giving up also hides them before logging; retries reload with the same
 * requestId.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendBean;
import logic.util.HomePageUtil;

public final class RecommendListAction2 extends RetryCallback<List<RecommendBean>> {
    public long requestId;
    final HomePageUtil homePageUtil;
    
    private RecommendListAction2(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public RecommendListAction2(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadRecommend(this.requestId);
    }

    @Override
    protected final void onGiveUp() {
        HomePageUtil.getRecommendLabelView(this.homePageUtil).setVisibility(View.GONE);
        HomePageUtil.getRecommendListView(this.homePageUtil).setVisibility(View.GONE);
        DebugLog.info("HomePage", "onError -> 获取推荐异常");
    }

    @Override
    public final void onSuccess(List<RecommendBean> list) {
        DebugLog.debug("HomePage", "RecommendListAction OK -> " + (list == null ? "" : list.toString()));
        // The views are made visible first, so a non-empty result leaves them shown and only the
        // empty case below hides them again.
        HomePageUtil.getRecommendLabelView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getRecommendListView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getRecommendItems(this.homePageUtil).clear();
        if (list == null || list.isEmpty()) {
            list = HomePageUtil.shouldUseRecommendCache(this.homePageUtil) ? HomeDefaults.loadRecommends(HomePageUtil.getRecommendStore(this.homePageUtil), this.requestId) : new ArrayList<>();
        }
        // An empty list adds nothing, leaving the items as just cleared.
        HomePageUtil.getRecommendItems(this.homePageUtil).addAll(list);
        if (list == null || list.isEmpty()) {
            HomePageUtil.getRecommendLabelView(this.homePageUtil).setVisibility(View.GONE);
            HomePageUtil.getRecommendListView(this.homePageUtil).setVisibility(View.GONE);
        }
    }
}
