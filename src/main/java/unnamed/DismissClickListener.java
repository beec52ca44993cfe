/*
 * Closes the given CustomAlertDialog on click and does nothing else. The stored activity is kept
 * but never read.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.customview.CustomAlertDialog;
import com.lanvadex.android.tastyfood.SelectFoodActivity;

public final class DismissClickListener implements View.OnClickListener {

	final SelectFoodActivity activity;
	final CustomAlertDialog dialog;

	public DismissClickListener(SelectFoodActivity activity, CustomAlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
