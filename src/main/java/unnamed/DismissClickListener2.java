/*
 * Dialog button listener that closes the dialog: onClick dismisses the Dialog passed to the
 * callback, a parameter that shadows the stored field of the same name.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;

/**
 * 关闭弹窗事件
 */
public final class DismissClickListener2 implements MessageAlertDialog.OnClickListener {

	final MessageAlertDialog dialog;

	/**
	 * 构建canel事件
	 * 
	 * @param dialog
	 */
	public DismissClickListener2(MessageAlertDialog dialog) {
		this.dialog = dialog;
	}

	/** 点击取消事件 */
	@Override
	public final void onClick(View v, Dialog dialog) {
		dialog.dismiss();
	}

}
