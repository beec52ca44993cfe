/*
 * Handles the hot business-area response. The hot-area block and its divider are shown when the
 * list has entries and hidden when it is null or empty, and initHot receives the data either way.
 * Both error callbacks do nothing, leaving the block as it was.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.SearchPage;

import java.util.List;

import logic.bean.BusinessAreaBean;

public final class SearchHotAreaCallback implements ResponseCallback{

	final SearchPage page;

	private SearchHotAreaCallback(SearchPage searchPage) {
		this.page = searchPage;
	}

	public SearchHotAreaCallback(SearchPage searchPage,
			BusinessAreaClickListener businessAreaClickListener) {
		this(searchPage);
	}

	private void updateHotAreas(List<BusinessAreaBean> data) {

		if ((null == data) || (data.isEmpty())) {
			this.page.vHotFl.setVisibility(View.GONE);
			this.page.vHotFlDivider.setVisibility(View.GONE);
		} else {
			this.page.vHotFl.setVisibility(View.VISIBLE);
			this.page.vHotFlDivider.setVisibility(View.VISIBLE);
		}
		page.initHot(data);
	}

	@Override
	public final void onError(int code) {
	}

	@Override
	public final void onError(int code, String msg) {
	}

	@Override
	public final void onSuccess(Object obj) {
		// obj must be a List or null. Any other type throws ClassCastException, and element types
		// are not checked here.
		@SuppressWarnings("unchecked")
		List<BusinessAreaBean> data = (List<BusinessAreaBean>) obj;
		if ((null == data) || (data.isEmpty())) {
			this.page.vHotFl.setVisibility(View.GONE);
			this.page.vHotFlDivider.setVisibility(View.GONE);
		} else {
			this.page.vHotFl.setVisibility(View.VISIBLE);
			this.page.vHotFlDivider.setVisibility(View.VISIBLE);
		}
		// initHot is called even with null or an empty list.
		page.initHot(data);
	}
}
