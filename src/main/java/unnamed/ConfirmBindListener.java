package unnamed;

import android.content.DialogInterface;

import com.lanvadex.android.tastyfood.ModifyBandingActivity;

/**
 * "确定" of the dialog that the phone already belongs to an account: binds anyway (type 3 releases
 * the phone from the other account).
 */
public final class ConfirmBindListener implements DialogInterface.OnClickListener {
	final ModifyBandingActivity activity;

	public ConfirmBindListener(ModifyBandingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialogIsShow = false;
		dialog.dismiss();
		activity.save(3);
	}
}
