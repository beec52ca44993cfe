/*
 * Checks the price typed into the vUndlerlineValue field, writes it to the order bean and
 * recomputes the total. Every edit first clears the chosen score and voucher and unchecks both
 * boxes.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.PayOrderActivity;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UnderlineValueWatcher implements
		TextWatcher {
	/**
	 * Set before the watcher rewrites the text itself; the next call moves the caret to the end
	 * and clears the flag.
	 */
	boolean suppressNextChange;
	final PayOrderActivity activity;

	public UnderlineValueWatcher(PayOrderActivity poa) {
		activity = poa;
	}

	public void afterTextChanged(Editable edit) {
		this.activity.useScore = 0;
		this.activity.voucherBean = null;
		this.activity.cbScore.setChecked(false);
		this.activity.cbVoucher.setChecked(false);
		if (this.suppressNextChange) {
			this.suppressNextChange = false;
			Selection.setSelection(edit, edit.length());
		}

		String str = edit.toString().trim();
		// a price with at most two decimal places
		Matcher localMatcher = Pattern.compile("^\\d*(\\.\\d{0,2})?$").matcher(
				str);
		// Text that breaks the two-decimal pattern loses its last character, so "1.234" becomes
		// "1.23".
		if (!localMatcher.find()) {
			str = str.substring(0, str.length() - 1);
			this.suppressNextChange = true;
			this.activity.vUndlerlineValue.setText(str);
		} else {
			// Empty text is priced as 0. A leading dot is rewritten with a 0, so ".5" becomes
			// "0.5", and the re-entered call sets the price.
			if (str.length() == 0) {
				str = "0";
			} else if (str.startsWith(".")) {
				str = "0" + str;
				this.suppressNextChange = true;
				this.activity.vUndlerlineValue.setText(str);
				return;
			}

			this.activity.bean.setPrice(new BigDecimal(str).doubleValue());
			this.activity.setTotal();
		}
	}

	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}
}
