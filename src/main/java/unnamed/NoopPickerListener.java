/*
 * Value change listener for the member screen's pickers that does nothing, so changes reported to
 * it trigger no setDay or other update.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MemberInfoActivity;
import com.lanvadex.android.tastyfood.NumberPicker;

public final class NoopPickerListener implements NumberPicker.OnValueChangeListener {
    final MemberInfoActivity activity;

    public NoopPickerListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }
}
