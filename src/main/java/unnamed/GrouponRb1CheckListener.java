/*
 * Handles check changes on rb1 of a GrouponShopScreenDialog by copying the new state onto rb1 and
 * resetting gbType to the empty string whether rb1 was checked or unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;

public final class GrouponRb1CheckListener implements CompoundButton.OnCheckedChangeListener {
	final GrouponShopScreenDialog dialog;

	public GrouponRb1CheckListener(final GrouponShopScreenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isCheck) {
		dialog.rb1.setChecked(isCheck);
		dialog.gbType = "";
		// Checking rb1 unchecks the other six options, rb2 through rb7.
		if (isCheck) {
			dialog.rb2.setChecked(false);
			dialog.rb3.setChecked(false);
			dialog.rb4.setChecked(false);
			dialog.rb5.setChecked(false);
			dialog.rb6.setChecked(false);
			dialog.rb7.setChecked(false);
		}
	}
}
