package unnamed;

import java.util.Locale;

/**
 * No-op listener; subclasses override only the callbacks they need.
 */
public class SimpleCountdownListener implements CountdownListener {

    public String formatTime(long times) {
        final String fm = "HH:mm:ss";
        return String.format(Locale.getDefault(), fm, String.valueOf(times));
    }

    @Override
    public void onTick(boolean finished) {
    }

    @Override
    public void onFinish(boolean finished) {
    }

}
