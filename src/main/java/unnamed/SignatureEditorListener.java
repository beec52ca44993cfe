/*
 * Saves the signature text when the soft keyboard's Go action fires, and reports every other
 * action as unhandled by returning false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.PersonActivity;

/**个性签名修改监听器
 * ClassName SignatureEditorListener
 * 作用：EditText的监听器接口，响应软键盘的前往键，其他动作返回false
 */
public final class SignatureEditorListener implements TextView.OnEditorActionListener {
	final PersonActivity activity;

	public SignatureEditorListener(PersonActivity paramPersonActivity) {
		activity = paramPersonActivity;
	}

	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		boolean isHandled = true;
		if (actionId == EditorInfo.IME_ACTION_GO) {// 从软件盘中点击前往键运行签名修改
			// With a key event, only the key-up saves, so one press saves once. A null event saves
			// at once. A Go key-down returns true without saving.
			if ((keyEvent != null)
					&& (keyEvent.getAction() == KeyEvent.ACTION_UP)
					|| (keyEvent == null)) {
				activity.user.setSignature(activity.tvSign.getText()
						.toString());
				activity.updateUser(activity.user);// 更新签名
			}
		} else {
			isHandled = false;
		}
		return isHandled;
	}
}
