/*
 * Routes the buttons of a MessageAlertDialog prompt: a click on tv_sure hands off to
 * ShopDetailErrorDialog.clickShopClosedOk, and a click on anything else only dismisses the prompt.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;

/**
 * Buttons of the "shop closed?" prompt: OK sends the complaint, cancel closes the prompt.
 */
public final class ShopClosedClickListener implements MessageAlertDialog.OnClickListener {
    final ShopDetailErrorDialog dialog;

    public ShopClosedClickListener(ShopDetailErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v, Dialog alert) {
        // Any view whose id is not tv_sure falls to the dismiss branch, not only a cancel button.
        if (v.getId() == R.id.tv_sure) {
            dialog.clickShopClosedOk();
        } else {
            alert.dismiss();
        }
    }
}
