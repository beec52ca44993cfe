/*
 * Runs a partner deletion once the user confirms the dialog, passing the stored row position to
 * PartnerListAdapter2.deleteEat.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog.OnClickListener;

final class PartnerDeleteConfirmListener implements OnClickListener {

    final PartnerListAdapter2 adapter;
    final int                p;

    PartnerDeleteConfirmListener(PartnerListAdapter2 adapter, int position) {
        this.adapter = adapter;
        p = position;
    }

    @Override
    public void onClick(View v, Dialog d) {
        // The dialog is closed before the request starts, so a second confirm cannot come from the
        // same dialog.
        d.dismiss();
        adapter.deleteEat(p);
    }
}
