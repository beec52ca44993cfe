package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.BookTimeDialog;

public final class BookTimeClickListener implements View.OnClickListener {

	final BookTimeDialog dialog;

	private BookTimeClickListener(BookTimeDialog dialog) {
		this.dialog = dialog;
	}

	public BookTimeClickListener(BookTimeDialog dialog, BookTimePeopleFormatter formatter) {
		this(dialog);
	}

	@Override
	public final void onClick(View view) {
		// The first literal id triggers cancel, the second OK; clicks from any other view are
		// ignored.
		switch (view.getId()) {

		case 2131034700:
			dialog.clickCancel();
			break;
		case 2131034701:
			dialog.clickOk();
			break;

		default:
			break;
		}

	}

}
