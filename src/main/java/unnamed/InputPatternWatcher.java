/*
 * After each edit, cuts the last character of the dialog's etPhone text whenever that text fails
 * the pattern chosen for the input type.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanvadex.andriud.ui.customview.SendMessageDialog;

import java.util.regex.Pattern;

public final class InputPatternWatcher implements TextWatcher {

	final SendMessageDialog dialog;

	private InputFilterType inputType;

	/**
	 * 输入正则
	 * 
	 * @param messageDialog
	 * @param inputType
	 *            输入类型 输入类型 为数字，则过滤为只有数字的正则表达式，否则过滤指定的正则表达式
	 */
	public InputPatternWatcher(SendMessageDialog messageDialog,
			InputFilterType inputType) {
		this.dialog = messageDialog;
		this.inputType = inputType;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// SIGNED accepts only digits; DECIMAL accepts an optional minus, an integer without
		// leading zeros and up to two decimals; STRING applies no check; a null type uses the
		// dialog's own pattern.
		String pattern = "";
		if (inputType == InputFilterType.SIGNED) {
			pattern = "^\\d{0,}";
		} else if (inputType == InputFilterType.DECIMAL) {
			pattern = "^\\-?([1-9]\\d*|0)(\\.\\d{0,2})?$";
		} else if (inputType == InputFilterType.STRING) {
		} else if (!TextUtils.isEmpty(dialog.pattern)) {
			pattern = dialog.pattern;
		}
		if (!TextUtils.isEmpty(pattern)) {
			String temp = s.toString();
			if (!TextUtils.isEmpty(temp)) {
				boolean isMatche = Pattern.compile(pattern).matcher(temp)
						.matches();
				if (!isMatche) {
					// Only one character is cut per call, but setText below fires this watcher
					// again, so the text keeps shrinking until it matches; for example, "12.345"
					// under DECIMAL becomes "12.34".
					temp = temp.substring(0, temp.length() - 1);
				}

				if (!temp.equals(s.toString())) {
					dialog.etPhone.setText(temp);
					dialog.etPhone.setSelection(dialog.etPhone.length());
				}
			}
		}
	}
}
