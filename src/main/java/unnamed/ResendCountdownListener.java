/*
 * CountdownListener whose tick and finish callbacks do nothing. formatResendHint wraps a seconds
 * count in a coloured HTML font element followed by a resend suffix.
 */
package unnamed;

import java.util.Locale;

public final class ResendCountdownListener implements CountdownListener {

    private static String formatResendHint(long seconds) {
        return String.format(Locale.getDefault(), "<FONT COLOR='#EB413E'>%s</FONT>s 后重新获取",
                String.valueOf(seconds));
    }

    @Override
    public final void onTick(boolean start) {
    }

    @Override
    public final void onFinish(boolean finished) {
    }

}
