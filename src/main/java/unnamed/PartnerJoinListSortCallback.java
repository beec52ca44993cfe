/*
 * Sorts each loaded join list in place with PartnerStatusComparator, so users whose status is IN
 * come first.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerJoinListPage;

import java.util.Collections;
import java.util.List;

import logic.bean.UserBean;

public final class PartnerJoinListSortCallback implements ListCallback<UserBean> {
	
	final PartnerJoinListPage page;
	
	public PartnerJoinListSortCallback(final PartnerJoinListPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onListLoaded(final List<UserBean> data) {
		// A null list is skipped; the sort changes the list object it receives.
		if (data != null)
			Collections.sort(data, new PartnerStatusComparator(this));
	}
}
