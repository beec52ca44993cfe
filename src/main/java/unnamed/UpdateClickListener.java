/*
 * Reacts to the upgrade button of the version dialog by closing that dialog and opening the update
 * dialog for the new version.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog.OnClickListener;
import com.lanvadex.andriud.ui.customview.UpdateDialog;

import logic.bean.AppBean;

final class UpdateClickListener implements OnClickListener {

	final AppBean appBean;
	final VersionCheckCallback owner;
	
	UpdateClickListener(VersionCheckCallback owner, AppBean bean){
		this.owner = owner;
		this.appBean = bean;
	}
	
	@Override
	@SuppressLint("HandlerLeak")
	public void onClick(View paramView, Dialog paramDialog) {
		paramDialog.dismiss();
		// A type of 1 is passed as true. This is the same value the version check treats as a
		// forced update.
		UpdateDialog.getUpdateDialog(this.owner.activity.context, this.appBean.getType() == 1, this.appBean.getUrl(),appBean.getCode()).show();
	}
}
