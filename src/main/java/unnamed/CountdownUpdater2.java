/*
 * Runs for each tick of a CountdownTask2. It marks the text view as counting down and notifies the
 * listener with false. While time is left, it shows the remaining whole seconds in red HTML. Once
 * time runs out, it cancels the task, restores the stored label, clears the saved registration
 * time and account, and notifies the listener with true.
 */
package unnamed;

import android.text.Html;

import java.util.Locale;

/**
 * 更新倒计时widget
 */
final class CountdownUpdater2 implements Runnable {

	final CountdownTask2 task;

	CountdownUpdater2(final CountdownTask2 paramCountdownTask) {
		task = paramCountdownTask;
	}

	@Override
	public final void run() {
		task.textView.setEnabled(false);
		task.textView.setTag(DateUtils2.countdownTagId, Boolean.TRUE);

		if (null != task.countdownListener) {
			task.countdownListener.onTick(false);
		}
		// Shown only while strictly between 0 and the limit; e.g. with totalSeconds 60 and 59500
		// ms left, the integer division below shows 59.
		if (task.remainingMillis > 0 && task.remainingMillis < task.totalSeconds * 1000L) {
			final long remainingMillis = task.remainingMillis / 1000L;
			String string = String.format(Locale.getDefault(),
					"<FONT COLOR='#EB413E'>%s</FONT>s 后重新获取",
					remainingMillis + "");
            if (task.countdownListener instanceof ResendCountdownListener) {
            	string = String.format(Locale.getDefault(),
            			"<FONT COLOR='#EB413E'>%s</FONT>s 后重新获取",
            			remainingMillis + "");
            }
			task.textView.setText(Html.fromHtml(string));

		} else {
			// Cancelling stops further timer runs; the label must have been stored under
			// storedTagId beforehand, since toString is called on the tag without a null check.
			task.cancel();

			task.textView.setText(task.textView.getTag(
					DateUtils2.storedTagId).toString());
			task.textView.setEnabled(true);
			task.textView.setTag(DateUtils2.countdownTagId, null);
			PrefsUtil.putLong(task.textView.getContext(), "register_regTime", 0L);
			PrefsUtil.putString(task.textView.getContext(), "register_account", "");
			if (null != task.countdownListener) {
				task.countdownListener.onTick(true);
			}
		}
	}
}
