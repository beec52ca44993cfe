/*
 * Formatter for a month column on the member screen: the value gets the month character appended,
 * e.g. 12 becomes "12月".
 */
package unnamed;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class MonthFormatter implements NumberPicker.Formatter {
    final MemberInfoActivity activity;

    public MonthFormatter(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String format(int value) {
        String tmpStr = String.valueOf(value);
        return tmpStr + "月";
    }
}
