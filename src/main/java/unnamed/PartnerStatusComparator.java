/*
 * Orders users so that those whose status is IN come first. Any two IN users, or any two users
 * that are not IN, compare equal. For example, (OUT, IN) gives 1 and (IN, OUT) gives -1. Because
 * Collections.sort is stable, users within each group keep their loaded order.
 */
package unnamed;

import java.util.Comparator;

import logic.bean.PartnerBean;
import logic.bean.UserBean;

final class PartnerStatusComparator implements Comparator {
	
	final PartnerJoinListSortCallback owner;
	
	PartnerStatusComparator(final PartnerJoinListSortCallback owner) {
		super();
		this.owner = owner;
	}

	// users with status IN are ordered before all others
	private static int compareByStatus(final UserBean joiner1, final UserBean joiner2) {
		final PartnerBean.D_Status status1 = joiner1.getD_status();
		final PartnerBean.D_Status status2 = joiner2.getD_status();
		if (status1 == PartnerBean.D_Status.IN && status2 == PartnerBean.D_Status.IN) {
			return 0;
		}
		return status2 == PartnerBean.D_Status.IN ? 1 : status1 == PartnerBean.D_Status.IN ? -1 : 0;
	}
	
	@Override
	public final int compare(final Object lhs, final Object rhs) {
		return compareByStatus((UserBean) lhs, (UserBean) rhs);
	}
	
}
