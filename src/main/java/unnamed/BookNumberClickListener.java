/*
 * Routes clicks on the book-number dialog's cancel and OK buttons to the matching dialog method;
 * clicks from any other view are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.BookNumberDialog;
import com.lanvadex.android.tastyfood.R;

public final class BookNumberClickListener implements View.OnClickListener {

	final BookNumberDialog dialog;

	private BookNumberClickListener(BookNumberDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The formatter argument is not stored; only the dialog is kept.
	 */
	public BookNumberClickListener(BookNumberDialog dialog, BookNumberFormatter formatter) {
		this(dialog);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {

		case R.id.dialog_book_number_btn_cancel:
			dialog.clickCancel();
			break;
		case R.id.dialog_book_number_btn_ok:
			dialog.clickOk();
			break;

		default:
			break;
		}

	}

}
