/*
 * Shows the partner list on the home page. A null or empty result is replaced by partners stored
 * under requestId. If that is still empty, the label, divider and list views are hidden and
 * nothing else changes. Otherwise those three views are shown, the adapter is cleared and
 * refilled, and it is set on the list view. Retries call loadEatHot with the same requestId;
 * giving up only logs.
 */
package unnamed;

import android.view.View;

import java.util.List;

import logic.bean.PartnerBean;
import logic.util.HomePageUtil;

public final class PartnerListAction extends RetryCallback<List<PartnerBean>> {
    public long requestId;
    final HomePageUtil homePageUtil;
    
    private PartnerListAction(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public PartnerListAction(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadEatHot(this.requestId);
    }

    @Override
    protected final void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取热门推荐异常");
    }

    @Override
    public final void onSuccess(List<PartnerBean> list) {
        if (list == null || list.size() == 0) {
            // The stored fallback may itself be null or empty, which the next check handles.
            list = HomeDefaults.loadPartners(HomePageUtil.getPartnerStore(this.homePageUtil), this.requestId);
        }
        if (list == null || list.isEmpty()) {
            HomePageUtil.getPartnerLabelView(this.homePageUtil).setVisibility(View.GONE);
            HomePageUtil.getPartnerDividerView(this.homePageUtil).setVisibility(View.GONE);
            HomePageUtil.getPartnerListView(this.homePageUtil).setVisibility(View.GONE);
            // Returning here leaves the adapter holding whatever it held before.
            return;
        }
        HomePageUtil.getPartnerLabelView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getPartnerDividerView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getPartnerListView(this.homePageUtil).setVisibility(View.VISIBLE);
        HomePageUtil.getPartnerAdapter(this.homePageUtil).clear();
        HomePageUtil.getPartnerAdapter(this.homePageUtil).addAll(list);
        // Setting the adapter after it is refilled binds the list view to the filled adapter.
        HomePageUtil.getPartnerListView(this.homePageUtil).setAdapter(HomePageUtil.getPartnerAdapter(this.homePageUtil));
    }
}
