/*
 * Validates a chosen sign-up end time against the page's bounds. A valid time is stored in machine
 * format and shown in display format; otherwise the user is told which bound was broken.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;
import com.lanvadex.andriud.ui.widget.PartnerTimeDialog.CallBack;

import java.util.Date;

public final class PartnerCreateEndTimeCallback implements CallBack {
    final PartnerCreatePage page;

    public PartnerCreateEndTimeCallback(PartnerCreatePage page) {
        this.page = page;
    }

    @Override
    public final void callBack(Date date) {
        // Both bounds are strict. A date exactly equal to minDate or maxDate matches none of the
        // branches, so nothing is stored and no message is shown.
        if (date.getTime() < page.maxDate.getTime()
                && date.getTime() > page.minDate.getTime()) {
            // endTime_s keeps the SIMPLE_DATE_FORMAT1 form, while the view shows the
            // SIMPLE_DATE_FORMAT form.
            page.endTime_s = page.SIMPLE_DATE_FORMAT1.format(date);
            page.vEndTime.setText(page.SIMPLE_DATE_FORMAT.format(date));
        } else if (date.getTime() < page.minDate.getTime()) {
            // A date below the minimum gets a toast asking for a time at least an hour after now.
            FileUtils2.showLongText(page.bActivity,
                    "请选择当前时间1小时后的时间点");
        } else if (date.getTime() > page.maxDate.getTime()) {
            FileUtils2.showLongText(page.bActivity,
                    "请选择活动时间1小时前的时间点");
        }
    }
}
