package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.InputDishesDialog;

public final class InputDishesClickListener implements View.OnClickListener {
	final InputDishesDialog dialog;

	private InputDishesClickListener(final InputDishesDialog dialog) {
		this.dialog = dialog;
	}

	public InputDishesClickListener(final InputDishesDialog dialog, final Object access) {
		this(dialog);
	}
	
	/**
	 * One view id confirms and one cancels. Any other id falls through and does nothing.
	 */
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case 2131034696:
			dialog.clickOk();
			break;
		case 2131034695:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
	
}
