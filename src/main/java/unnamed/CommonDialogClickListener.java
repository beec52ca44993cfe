/*
 * Routes the common dialog's cancel and OK buttons to the matching dialog methods; clicks from any
 * other view are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.CommonDialog;
import com.lanvadex.android.tastyfood.R;

public final class CommonDialogClickListener implements View.OnClickListener {

	final CommonDialog dialog;

	private CommonDialogClickListener(CommonDialog dialog) {
		this.dialog = dialog;
	}

	public CommonDialogClickListener(CommonDialog dialog, Object callback) {
		this(dialog);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_dialog_cancel:
			dialog.clickCancel();
			break;
		case R.id.common_dialog_btn_ok:
			dialog.clickOk();
			break;

		default:
			break;
		}
	}

}
