/*
 * Formatter for a year column on the member screen: the value gets the year character appended,
 * e.g. 1990 becomes "1990年".
 */
package unnamed;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class YearFormatter implements NumberPicker.Formatter {
    final MemberInfoActivity activity;

    public YearFormatter(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String format(int value) {
        String tmpStr = String.valueOf(value);
        return tmpStr + "年";
    }
}
