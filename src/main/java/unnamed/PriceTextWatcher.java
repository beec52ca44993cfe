/*
 * Recomputes the order total whenever the quantity text changes. It passes the quantity and the
 * item's price to MoneyMath.calculateTotal and shows the result with two decimals.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.PostOrderActivity;

public final class PriceTextWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable arg0) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text must be a whole number: Integer.parseInt throws NumberFormatException on empty
		// or non-digit text.
		int num = Integer.parseInt(s.toString());
		double total = MoneyMath.calculateTotal(num, activity.mData.getPrice());
		// With two decimals, a total of 25.5 shows as "￥ 25.50".
		activity.mTotalPriceView.setText("￥ " + String.format("%.2f", total));
	}
	final PostOrderActivity activity;
	public PriceTextWatcher(PostOrderActivity activity) {
		this.activity = activity;
	}

}
