/*
 * Result callback for a feedback submission: on success it shows a thank-you toast, and on finish
 * it closes the loading indicator opened by FeedbackSubmitListener.
 */
package unnamed;

final class FeedbackSubmitCallback extends ToastCallback {
    final FeedbackSubmitListener owner;

    FeedbackSubmitCallback(FeedbackSubmitListener listener) {
        owner = listener;
    }

    private void handleResult(Boolean success) {
        owner.activity.showToast("感谢您的反馈，我们会及时改进");
        owner.activity.closeLoading();
    }

    @Override
    public final void onFinished() {
        owner.activity.closeLoading();
    }

    @Override
    public final void onSuccess(Object result) {
        owner.activity.showToast("感谢您的反馈，我们会及时改进");
        owner.activity.closeLoading();
    }
}
