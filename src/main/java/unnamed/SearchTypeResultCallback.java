/*
 * Receives the business-type list for the search-type screen. On success it stores the list on the
 * activity and hands it to the adapter, which redraws. Either error clears the activity's current
 * list and asks the adapter to redraw.
 */
package unnamed;

import com.lanvadex.android.tastyfood.SearchTypeActivity;

import java.util.List;

import logic.bean.BusinessTypeBean;

public final class SearchTypeResultCallback implements ResponseCallback {

	final SearchTypeActivity activity;

	private SearchTypeResultCallback(SearchTypeActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchTypeResultCallback(SearchTypeActivity activity, SearchTypeListener listener) {
		this(activity);
	}

	private void applyClassifies(List<BusinessTypeBean> classifyBeans) {
		activity.classifyBeans = classifyBeans;
		activity.mAdapter.setData(classifyBeans);
	}

	@Override
	public void onError(int errorCode) {
		// After a success the adapter holds this same list object, so clearing it in place empties
		// the grid, because getCount then returns 0.
		activity.classifyBeans.clear();
		activity.mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onError(int errorCode, String message) {
		activity.classifyBeans.clear();
		activity.mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onSuccess(Object reader) {
		List<BusinessTypeBean> classifyBeans = (List<BusinessTypeBean>) reader;
		activity.classifyBeans = classifyBeans;
		activity.mAdapter.setData(classifyBeans);
	}

}
