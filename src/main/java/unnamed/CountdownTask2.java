/*
 * Timer task that subtracts one second from remainingMillis on each run and posts a
 * CountdownUpdater2 to DateUtils2's handler, so the text view is changed on that handler's thread.
 */
package unnamed;

import android.widget.TextView;

import java.util.TimerTask;

final class CountdownTask2 extends TimerTask {

    long remainingMillis;
    TextView textView;

    /**
     * Limit in seconds, which CountdownUpdater2 multiplies by 1000 before comparing it with
     * remainingMillis.
     */
    long totalSeconds;
    CountdownListener countdownListener;

    public CountdownTask2(long remainingMillis, TextView textView, long totalSeconds, CountdownListener countdownListener) {
        this.remainingMillis = remainingMillis;
        this.textView = textView;

        this.totalSeconds = totalSeconds;
        this.countdownListener = countdownListener;
    }

    @Override
    public final void run() {
        remainingMillis = remainingMillis - 1000;

        DateUtils2.handler.post(new CountdownUpdater2(this));
    }
}
