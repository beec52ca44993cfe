/*
 * Finishes a collection delete: on success the tab's list removes the swiped row at the stored
 * position, and the loading indicator is closed on both success and finish.
 */
package unnamed;

final class CollectionDeleteCallback extends ToastCallback<Boolean> {
    final CollectionDeleteListener owner;

    CollectionDeleteCallback(CollectionDeleteListener collectionDeleteListener) {
        this.owner = collectionDeleteListener;
    }

    @Override
    public void onSuccess(Boolean result) {
        super.onSuccess(result);
        owner.owner.activity.lvLists[owner.owner.type].dismiss(owner.position);
        owner.owner.activity.closeLoading();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        owner.owner.activity.closeLoading();
    }
}
