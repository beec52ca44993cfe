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
		// Moves the caret to the end.
		if (str instanceof Spannable) {
			Spannable spanText = (Spannable) str;
			Selection.setSelection(spanText, str.length());
		}

		// only Latin letters and CJK characters are allowed
		String regEx = "[A-Za-z一-龥]*";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// On a mismatch every disallowed character is dropped. setText re-enters this method,
		// and the cleaned text then matches; empty text always matches.
		if (!m.matches()) {
			str = str.toString().replaceAll("[^A-Za-z一-龥]", "");
			activity.vCustName.setText(new SpannableStringBuilder(str));
		}

	}

}
