/*
 * OK handler for the delete-collection prompt: it dismisses the prompt, shows loading and sends a
 * delete request for the collection id at the stored row position, with CollectionDeleteCallback
 * updating the list afterwards.
 */
package unnamed;

import android.app.Dialog;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;

final class CollectionDeleteListener implements MessageAlertDialog.OnClickListener {
    final CollectionListAdapter owner;
    final int position;

    CollectionDeleteListener(CollectionListAdapter collectionListAdapter, int position) {
        this.owner = collectionListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v, Dialog d) {
        d.dismiss();
        owner.activity.showLoading();
        ActionHelper.taskDelCollection(owner.activity, owner.getItem(position)
                .getCollectionId(), new CollectionDeleteCallback(this));
    }
}
