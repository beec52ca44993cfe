package unnamed;

import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;

/**
 * A sent error report thanks the user and closes the error menu and the feedback dialog.
 */
public final class ErrorDialogDismissCallback extends ToastCallback<String> {
    final ShopDetailErrorDialog dialog;

    public ErrorDialogDismissCallback(ShopDetailErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(String result) {
        super.onSuccess(result);
        FileUtils2.showShortText(dialog.activity, "报错信息已提交，感谢您的反馈！");
        dialog.dialog.dismiss();
        dialog.errorFeedBackDialog.dismiss();
    }
}
