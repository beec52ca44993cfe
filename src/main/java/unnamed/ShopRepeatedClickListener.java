/*
 * Sends a click on any button of the prompt to ShopDetailErrorDialog.clickShopRepeatedOk.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;

/**
 * OK of the "shop repeated?" prompt sends the complaint.
 */
public final class ShopRepeatedClickListener implements MessageAlertDialog.OnClickListener {
    final ShopDetailErrorDialog dialog;

    public ShopRepeatedClickListener(ShopDetailErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v, Dialog alert) {
        // The clicked view is never checked and the alert is not dismissed here, so every button
        // runs this same call.
        dialog.clickShopRepeatedOk();
    }
}
