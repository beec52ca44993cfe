/*
 * Negative-button handler for the delete-card prompt built by CardMenuClickListener; it only
 * dismisses the prompt, so nothing is deleted.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final CardMenuClickListener owner;

    CancelDialogListener(CardMenuClickListener cardMenuClickListener) {
        this.owner = cardMenuClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
