package unnamed;

import android.widget.TextView;

import java.util.TimerTask;

/**
 * Hour, minute and second countdown shown digit by digit in six views. Ticks on the Timer thread
 * and hands the drawing to DateUtils2.handler through CountdownUpdater, because the views may only
 * be touched on the main thread.
 */
public final class CountdownTask extends TimerTask {

    long remainingMillis;
    final long totalMillis;
    final TextView hourTens;
    final TextView minuteTens;
    final TextView secondTens;
    final TextView hourOnes;
    final TextView minuteOnes;
    final TextView secondOnes;
    final CountdownListener listener;

    CountdownTask(long remainingMillis, TextView hourTens, TextView minuteTens, TextView secondTens,
                  TextView hourOnes, TextView minuteOnes, TextView secondOnes, long totalMillis,
                  CountdownListener listener) {
        this.remainingMillis = remainingMillis;
        this.hourTens = hourTens;
        this.minuteTens = minuteTens;
        this.secondTens = secondTens;
        this.hourOnes = hourOnes;
        this.minuteOnes = minuteOnes;
        this.secondOnes = secondOnes;
        this.totalMillis = totalMillis;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Each tick takes off a fixed 1000 ms, so the timer must be scheduled with a one-second
        // period.
        remainingMillis = remainingMillis - 1000;
        DateUtils2.handler.post(new CountdownUpdater(this));
    }
}
