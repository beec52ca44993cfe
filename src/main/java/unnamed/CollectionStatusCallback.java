/*
 * Receives the collection status for the group-buy detail screen. It stores the returned bean on
 * the activity, replacing any earlier one, and picks the collected or plain collect icon from that
 * bean.
 */
package unnamed;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.CollectionCardBean;

public final class CollectionStatusCallback extends ToastCallback {
    final GrouponDetailActivity activity;

    public CollectionStatusCallback(GrouponDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    private void handleCollectionCard(CollectionCardBean collectionCardBean) {
        super.onSuccess(collectionCardBean);
        activity.collectionCardBean = collectionCardBean;
        // A null bean counts as not collected, so the plain icon is shown.
        activity.mCollectView.setImageResource((collectionCardBean != null) && (collectionCardBean.isCollection())
                ? R.drawable.collected
                : R.drawable.collect);
    }

    @Override
    public final void onSuccess(Object collectionCardBean) {
        handleCollectionCard((CollectionCardBean) collectionCardBean);
    }

    /**
     * Left empty, so a failed status check shows no toast.
     */
    @Override
    protected final void showLoadFailedToast() {}
}
