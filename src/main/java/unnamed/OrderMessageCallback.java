/*
 * Handles the result of the order text-message request. When the server reports true, the send
 * dialog is closed and a sent notice is shown; false leaves the dialog open.
 */
package unnamed;

final class OrderMessageCallback extends ToastCallback {
    final OrderMessageListener listener;

    OrderMessageCallback(OrderMessageListener listener) {
        this.listener = listener;
    }

    private void handleSent(Boolean sent) {
        super.onSuccess(sent);
        if (sent) {
            listener.activity.sendMessageDialog.dismiss();
            FileUtils2.showShortText(listener.activity, "短信已发送，请注意查收");
        }
    }

    @Override
    public final void onSuccess(Object sent) {
        handleSent((Boolean) sent);
    }
}
