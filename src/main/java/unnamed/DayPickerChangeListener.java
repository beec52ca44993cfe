/*
 * Any change to this picker's value makes the member screen run setDay. The picker and the old and
 * new values are not passed on.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class DayPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final MemberInfoActivity activity;

    public DayPickerChangeListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.activity.setDay();
    }
}
