/*
 * Retries the partner comment list after a failed load by requesting page 1 again.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerCommentListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

public final class PartnerCommentFailedClickListener implements OnLoadListener {

    final PartnerCommentListPage page;

    public PartnerCommentFailedClickListener(PartnerCommentListPage page) {
        this.page = page;
    }

    /**
     * This is a full reload from the first page, not a retry of the page that failed.
     */
    @Override
    public final void onFailedClick() {
        // 失败点击事件
        page.getData(1);
    }
}
