/*
 * Handles check changes on rb7 of a GrouponShopScreenDialog: when checked it unchecks the other
 * six buttons and sets gbType to "6", and when unchecked it empties gbType.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;

public final class GrouponRb7CheckListener implements CompoundButton.OnCheckedChangeListener {
	final GrouponShopScreenDialog dialog;

	public GrouponRb7CheckListener(final GrouponShopScreenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isCheck) {
		dialog.rb7.setChecked(isCheck);
		if (isCheck) {
			dialog.rb1.setChecked(false);
			dialog.rb2.setChecked(false);
			dialog.rb3.setChecked(false);
			dialog.rb4.setChecked(false);
			dialog.rb5.setChecked(false);
			dialog.rb6.setChecked(false);
			// Assigned after the unchecks, so any listeners those unchecks fire cannot overwrite
			// it.
			dialog.gbType = "6";
		} else {
			dialog.gbType = "";
		}
	}
}
