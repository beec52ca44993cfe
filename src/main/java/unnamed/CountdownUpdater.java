/*
 * Runnable that shows a CountdownTask's remaining time in six single-digit TextViews (tens and
 * ones of hours, minutes and seconds) and then notifies the task's listener. It only reads the
 * task's fields and never changes remainingMillis, so each run draws whatever value is current.
 */
package unnamed;

import java.text.DecimalFormat;

final class CountdownUpdater implements Runnable {

    final CountdownTask countdown;

    CountdownUpdater(CountdownTask countdownTask) {
        countdown = countdownTask;
    }

    @Override
    public final void run() {
        // A negative value, or one at or above totalMillis, is reported as finished instead of
        // being drawn.
        if (countdown.remainingMillis < 0 || countdown.remainingMillis >= countdown.totalMillis) {
            if (countdown.listener != null) {
                countdown.listener.onFinish(true);
            }
        } else {
            // Whole seconds only, truncated: 3725999 ms gives 3725 s, hour 1, minute 2, second 5.
            // The #00 pattern pads each part to two digits, so substring(0, 1) always has a tens
            // digit.
            long temp = countdown.remainingMillis / 1000;
            long hour = temp / 3600;
            long minute = (temp - hour * 3600) / 60;
            String hourStr = new DecimalFormat("#00").format(hour);
            countdown.hourTens.setText(hourStr.substring(0, 1));
            countdown.hourOnes.setText(hourStr.substring(1));
            String minuteStr = new DecimalFormat("#00").format(minute);
            countdown.minuteTens.setText(minuteStr.substring(0, 1));
            countdown.minuteOnes.setText(minuteStr.substring(1));
            String secondStr = new DecimalFormat("#00").format(temp - hour * 3600 - minute * 60);
            countdown.secondTens.setText(secondStr.substring(0, 1));
            countdown.secondOnes.setText(secondStr.substring(1));
            if (countdown.listener != null) {
                // remainingMillis is non-negative here, so the flag is true only at exactly 0.
                countdown.listener.onTick(countdown.remainingMillis <= 0);
            }
        }
    }
}
