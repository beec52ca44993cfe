/*
 * Handles a successful partner deletion by removing the row from the list of the adapter's current
 * tab. If that row was the last one, the tab switches to its empty state.
 */
package unnamed;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;

final class PartnerDeleteCallback extends ToastCallback {
    final PartnerListAdapter2 adapter;
    final int                position;

    /**
     * The context is passed to ToastCallback.
     */
    PartnerDeleteCallback(PartnerListAdapter2 adapter, BaseBusinessActivity context, int position) {
        super(context);
        this.adapter = adapter;
        this.position = position;
    }

    private void onDeleteDone(Boolean data) {
        if (adapter.page.listAdapters[adapter.status].getCount() - 1 == 0) {
            adapter.page.mXLoadingViews[adapter.status].loadEmpty();
        }
        adapter.page.lvLists[adapter.status].dismiss(position);
    }

    @Override
    public void onSuccess(Object data) {
        // The count is read before dismiss removes the row, so a count of 1 means the list is
        // about to be empty.
        if (adapter.page.listAdapters[adapter.status].getCount() - 1 == 0) {
            adapter.page.mXLoadingViews[adapter.status].loadEmpty();
        }
        // adapter.status selects the tab's entries in the page arrays, and position selects the
        // row within that list.
        adapter.page.lvLists[adapter.status].dismiss(position);
    }
}
