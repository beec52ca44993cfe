package unnamed;

import com.lanvadex.andriud.ui.customview.ErrorFeedBackDialog;
import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;

/**
 * Sends the "other error" text and email typed into the feedback dialog as a complaint.
 */
public final class ErrorFeedbackSubmitListener implements ErrorFeedBackDialog.Listener {
    final ShopDetailErrorDialog dialog;

    private ErrorFeedbackSubmitListener(ShopDetailErrorDialog dialog) {
        this.dialog = dialog;
    }

    public ErrorFeedbackSubmitListener(ShopDetailErrorDialog dialog, ShopErrorClickListener marker) {
        this(dialog);
    }

    @Override
    public final void onComplete(String content, String email) {
        dialog.clickOtherErrorOk(content, email);
    }
}
