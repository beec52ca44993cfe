/*
 * Keeps the booking remark within activity.textLenth characters and shows the current length in a
 * counter view.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.OnlineBookingActivity;

public final class RemarkWatcher implements TextWatcher {

	final OnlineBookingActivity activity;

	public RemarkWatcher(OnlineBookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edit) {
		if (edit instanceof Spannable) {
			Spannable spanText = (Spannable) edit;
			Selection.setSelection(spanText, edit.length());
		}

		String editStr = edit.toString();

		int len = editStr.length();

		// Text over the limit is cut and set again, which re-enters this method. The second pass
		// is within the limit and updates the counter. With a limit of 50, for example, 51
		// characters keep the first 50.
		if (len > activity.textLenth) {
			String str = editStr.substring(0, activity.textLenth);
			activity.etRemark.setText(str);
		} else {
			activity.tvCurrentSize.setText(String.valueOf(len));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence str, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence str, int start, int before,
			int count) {
	}

}
