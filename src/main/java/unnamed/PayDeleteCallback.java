/*
 * Callback for the delete-booking request that PayDeleteDialogListener sends. On success it closes
 * the loading overlay and dismisses the row at the dialog's position. The list used is the one for
 * the page selected when the response arrives, not when delete was tapped.
 */
package unnamed;

final class PayDeleteCallback extends ToastCallback {
    final PayDeleteDialogListener parent;
    
    PayDeleteCallback(PayDeleteDialogListener dialogL) {
        this.parent = dialogL;
    }

    @Override
    public void onSuccess(Object result) {
        parent.listAdapter.activity.closeLoading();
        parent.listAdapter.activity.lvLists[parent.listAdapter.activity.pageSelected].dismiss(parent.position);
    }

    private void onDeleteDone(Boolean delFlag) {
        parent.listAdapter.activity.closeLoading();
        parent.listAdapter.activity.lvLists[parent.listAdapter.activity.pageSelected].dismiss(parent.position);
    }

    @Override
    public void onFinished() {
        parent.listAdapter.activity.closeLoading();
    }
}
