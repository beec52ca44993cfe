/*
 * Orders java.util.Date objects by epoch milliseconds. A later first date returns 1 when
 * descending is 0 and -1 when it is 1, so 0 puts the oldest dates first. Arguments are cast to
 * Date, so other types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

final class DateComparator implements Comparator {
    // 0 为升序,1 为降序
    int descending=0;


    public DateComparator(int order) {
        this.descending = order;
    }

    private int compareDates(Date d1, Date d2) {
        if (d1.getTime() > d2.getTime()) {
            return descending == 0 ? 1 : -1;
        } else if (d1.getTime() == d2.getTime()) {
            return 0;
        } else {
            return descending == 1 ? 1 : -1;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        final Date date1 = (Date) o1;
        final Date date2 = (Date) o2;
        if (date1.getTime() > date2.getTime()) {
            return descending == 0 ? 1 : -1;
        } else if (date1.getTime() == date2.getTime()) {
            return 0;
        } else {
            return descending == 1 ? 1 : -1;
        }
    }
}
