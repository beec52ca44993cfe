/*
 * Handles a banner request result for the home page. On success it clears the banner view and
 * fills it with the returned images, or, when the list is null or empty, with banners read from
 * the banner store for the same requestId, and then shows the banners. On retry it reloads with
 * that requestId; on giving up it only logs.
 */
package unnamed;

import java.util.List;

import logic.bean.BannerBean;
import logic.util.HomePageUtil;

public final class BannerAction extends RetryCallback<List<BannerBean>> {
    /**
     * Keys both the reload on retry and the stored fallback banners.
     */
    public long requestId;
    final HomePageUtil homePageUtil;
    
    private BannerAction(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public BannerAction(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadBanner(this.requestId);
    }

    @Override
    protected final void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取Banner异常");
    }

    @Override
    public final void onSuccess(List<BannerBean> list) {
        // The view is cleared before either branch, so old items are dropped even when the stored
        // fallback is used.
        HomePageUtil.getBannerView(this.homePageUtil).clearItems();
        if (list == null || list.isEmpty()) {
            HomePageUtil.getBannerView(this.homePageUtil).setImages(HomeDefaults.loadBanners(HomePageUtil.getBannerStore(this.homePageUtil), this.requestId));
        } else {
            HomePageUtil.getBannerView(this.homePageUtil).setImages(list);
        }
        HomePageUtil.showBanners(this.homePageUtil);
    }
}
