/*
 * A new value in this picker makes the member screen run setDay, the same call the day picker
 * triggers. The old and new values are not passed on.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class MonthPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final MemberInfoActivity activity;

    public MonthPickerChangeListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.activity.setDay();
    }
}
