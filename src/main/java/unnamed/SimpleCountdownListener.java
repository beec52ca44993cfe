/*
 * Public, non-final CountdownListener with empty callbacks. formatTime renders seconds as
 * two-digit hours:minutes:seconds, so 3725 gives 01:02:05.
 */
package unnamed;

import java.util.Locale;

public class SimpleCountdownListener implements CountdownListener {

    public String formatTime(long times) {
        final String fm = "%02d:%02d:%02d";
        return String.format(Locale.getDefault(), fm, times / 3600, times % 3600 / 60, times % 60);
    }

    @Override
    public void onTick(boolean finished) {
    }

    @Override
    public void onFinish(boolean finished) {
    }

}
