package unnamed;

import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;

/**
 * A sent "closed" or "repeated" report thanks the user and closes the confirm prompt.
 */
public final class MessageDialogDismissCallback extends ToastCallback<String> {
    final ShopDetailErrorDialog dialog;

    public MessageDialogDismissCallback(ShopDetailErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(String result) {
        super.onSuccess(result);
        FileUtils2.showShortText(dialog.activity, "报错信息已提交，感谢您的反馈！");
        dialog.messageAlertDialog.dismiss();
    }
}
