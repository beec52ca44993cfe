package unnamed;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;
import com.lanvadex.andriud.ui.widget.PartnerTimeDialog.CallBack;

import java.util.Date;

public final class PartnerCreateStartTimeCallback implements CallBack {

    final PartnerCreatePage page;

    public PartnerCreateStartTimeCallback(PartnerCreatePage page) {
        this.page = page;
    }

    @Override
    public final void callBack(Date date) {
        // The activity time is formatted before the Date is changed below.
        page.activityTime_s = page.SIMPLE_DATE_FORMAT1.format(date);
        page.vActivityTime.setText(page.SIMPLE_DATE_FORMAT.format(date));
        // The end time defaults to one hour before the activity time and also becomes the upper
        // bound; for example, 18:30 gives an end time and maxDate of 17:30. Date.setHours
        // normalises, so an hour of 0 rolls back to 23:00 on the previous day.
        int hours = date.getHours();
        date.setHours(hours - 1);
        page.endTime_s = page.SIMPLE_DATE_FORMAT1.format(date);
        page.vEndTime.setText(page.SIMPLE_DATE_FORMAT.format(date));
        // The same mutated Date object is kept as maxDate.
        page.maxDate = date;
    }
}
