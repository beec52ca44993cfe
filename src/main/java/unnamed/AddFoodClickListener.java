/*
 * Handles the confirm button of the add-food dialog. It reads the typed food name from the
 * activity, shows a short toast for blank input, and otherwise passes the name to addFood and
 * closes the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanvadex.andriud.ui.customview.CustomAlertDialog;
import com.lanvadex.android.tastyfood.SelectFoodActivity;

public final class AddFoodClickListener implements View.OnClickListener {

	final SelectFoodActivity activity;
	final CustomAlertDialog dialog;

	public AddFoodClickListener(SelectFoodActivity activity, CustomAlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String name = activity.etFoodName.getText().toString();
		// trim() makes input of only ASCII spaces count as empty, and the dialog stays open so the
		// user can retype.
		if (TextUtils.isEmpty(name.trim())) {
			FileUtils2.showShortText(activity.context, "输入不能为空");
		} else {
			// Removes every ASCII space and full-width space (U+3000) anywhere in the name, so
			// "red  bean" becomes "redbean"; dismiss happens only on this branch.
			activity.addFood(activity.restaurantId, name.replaceAll("[ ]|[　]", ""));
			dialog.dismiss();
		}
	}

}
