/*
 * Number picker formatter for a day column on the member screen: it prints the value followed by
 * the day character, e.g. 5 becomes "5日".
 */
package unnamed;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class DayFormatter implements NumberPicker.Formatter {
    final MemberInfoActivity activity;

    public DayFormatter(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String format(int value) {
        String tmpStr = String.valueOf(value);
        return tmpStr + "日";
    }
}
