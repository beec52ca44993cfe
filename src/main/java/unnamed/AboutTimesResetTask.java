/*
 * Runnable that resets the about screen's times counter on the activity to zero each time it runs.
 */
package unnamed;

import com.lanvadex.android.tastyfood.AboutActivity;

public final class AboutTimesResetTask implements Runnable {
    final AboutActivity activity;

    public AboutTimesResetTask(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    public final void run() {
        activity.times = 0;
    }
}
