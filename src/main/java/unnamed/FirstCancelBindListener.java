package unnamed;

import android.content.DialogInterface;

import com.lanvadex.android.tastyfood.ModifyThirdBandingActivity;

/**
 * "取消" of the dialog that the phone already belongs to an account.
 */
public final class FirstCancelBindListener implements DialogInterface.OnClickListener {
	final ModifyThirdBandingActivity activity;

	public FirstCancelBindListener(ModifyThirdBandingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialogIsShow = false;
		dialog.dismiss();
	}
}
