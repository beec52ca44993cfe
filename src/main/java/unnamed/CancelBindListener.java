package unnamed;

import android.content.DialogInterface;

import com.lanvadex.android.tastyfood.ModifyBandingActivity;

/**
 * "取消" of the dialog that the phone already belongs to an account.
 */
public final class CancelBindListener implements DialogInterface.OnClickListener {
	final ModifyBandingActivity activity;

	public CancelBindListener(ModifyBandingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialogIsShow = false;
		dialog.dismiss();
	}
}
