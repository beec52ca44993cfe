/*
 * Formats a picker value as a half-hour clock label. The value counts half hours, so value / 2 is
 * the hour and an odd value adds 30 minutes: 19 becomes "09:30" and 0 becomes "00:00".
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.PartnerTimeDialog;
import com.lanvadex.android.tastyfood.NumberPicker;

import java.util.Locale;

/**
 * 时间段选择器格式化
 */
public final class TimeSlotFormatter implements NumberPicker.Formatter {
    final PartnerTimeDialog dialog;

    public TimeSlotFormatter(PartnerTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final String format(int value) {
        int hour = value / 2;
        int min = value % 2 == 0 ? 0 : 30;
        return String.format(Locale.getDefault(), "%1$02d:%2$02d", hour, min);
    }
}
