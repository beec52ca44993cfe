/*
 * Fills the home page's classify items from a request result. When the result is null or empty, it
 * uses the items stored under requestId if the classify cache flag is set, or an empty list
 * otherwise. The items are appended, and an empty final list hides the classify view's parent.
 * Success and give-up handling are synchronized on this action.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import logic.bean.ClassifyBean;
import logic.util.HomePageUtil;

public final class ClassifyListAction2 extends RetryCallback<List<ClassifyBean>> {
    public long requestId;
    final HomePageUtil homePageUtil;
    
    private ClassifyListAction2(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public ClassifyListAction2(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadClassify(this.requestId);
    }

    @Override
    protected final synchronized void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取分类列表异常");
    }

    @Override
    public final synchronized void onSuccess(List<ClassifyBean> list) {
        DebugLog.debug("HomePage", "ClassifyListAction OK -> " + (list == null ? "" : list.toString()));
        if (list == null || list.isEmpty()) {
            // For example, a null result with caching on yields the stored items for requestId;
            // with caching off it yields a new empty list, which leads to the hide below.
            list = HomePageUtil.shouldUseClassifyCache(this.homePageUtil) ? HomeDefaults.loadClassifies(HomePageUtil.getClassifyStore(this.homePageUtil), this.requestId) : new ArrayList<>();
        }
        // Nothing here clears the item list first, so the new items are appended to whatever it
        // already holds.
        HomePageUtil.getClassifyItems(this.homePageUtil).addAll(list);
        if (list == null || list.isEmpty()) {
            ((View) HomePageUtil.getClassifyView(this.homePageUtil).getParent()).setVisibility(View.GONE);
        }
    }
}
