package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.OnlineBookingActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CustNameWatcher implements TextWatcher {
	final OnlineBookingActivity activity;

	public CustNameWatcher(OnlineBookingActivity oba) {
		activity = oba;
	}

	@Override
	public void afterTextChanged(Editable edit) {
	}

	@Override
	public void beforeTextChanged(CharSequence str, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence str, int start, int before,
			int count) {
		// Moves the caret to the end, so the trimming below works on the character just typed.
		if (str instanceof Spannable) {
			Spannable spanText = (Spannable) str;
			Selection.setSelection(spanText, str.length());
		}

		// only Latin letters and CJK characters are allowed
		String regEx = "[A-Za-z一-龥]*";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// On a mismatch only the last character is dropped. setText re-enters this method, so
		// trimming repeats until the text matches; empty text always matches.
		if (!m.matches()) {
			str = str.subSequence(0, str.length() - 1);
			activity.vCustName.setText(new SpannableStringBuilder(str));
		}

	}

}
