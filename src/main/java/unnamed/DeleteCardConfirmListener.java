/*
 * Positive-button handler for the delete-card prompt: it dismisses the prompt before asking the
 * card detail activity to delete the card.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCardConfirmListener implements DialogInterface.OnClickListener {
    final CardMenuClickListener owner;

    DeleteCardConfirmListener(CardMenuClickListener cardMenuClickListener) {
        this.owner = cardMenuClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.delete();
    }
}
