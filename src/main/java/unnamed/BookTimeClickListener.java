package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.BookTimeDialog;
import com.lanvadex.android.tastyfood.R;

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
		// The cancel id triggers cancel, the OK id OK; clicks from any other view are
		// ignored.
		switch (view.getId()) {

		case R.id.booking_time_cancel:
			dialog.clickCancel();
			break;
		case R.id.booking_time_ok:
			dialog.clickOk();
			break;

		default:
			break;
		}

	}

}
