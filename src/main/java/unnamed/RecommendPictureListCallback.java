/*
 * Receives the album list request for RecommendPictureListActivity. On success it stores the list
 * on the activity, attaches a new AlbumGridAdapter to the grid and hides the loading indicator.
 * Both error forms run the base handling first and then hide the loading indicator too.
 */
package unnamed;

import com.lanvadex.android.tastyfood.RecommendPictureListActivity;

import java.util.List;

import logic.bean.AlbumBean;

public final class RecommendPictureListCallback extends ToastCallback {
	public RecommendPictureListCallback(final RecommendPictureListActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RecommendPictureListActivity activity;
	
	@Override
	public final void onError(final int statusCode) {
		// closeLoading runs after the base error handling, so the indicator is hidden whichever
		// onError form is called.
		super.onError(statusCode);
		activity.closeLoading();
	}
	
	@Override
	public final void onError(final int statusCode, final String errorMessage) {
		super.onError(statusCode, errorMessage);
		activity.closeLoading();
	}
	
	@Override
	public final void onSuccess(final Object result) {
		// Unchecked cast: a non-List result throws here, and a list holding other element types
		// fails later, when an element is read.
		final List<AlbumBean> list = (List<AlbumBean>) result;
		super.onSuccess(list);
		this.activity.list = list;
		DebugLog.debug("QY", "List<AlbumBean> :" + activity.list.toString());
		// activity.list must be assigned first because the new adapter reads that field on every
		// count and bind.
		activity.adapter = new AlbumGridAdapter(this.activity);
		activity.gvGrid.setAdapter(activity.adapter);
		activity.closeLoading();
	}
	
	private void showAlbums(final List<AlbumBean> list) {
		super.onSuccess(list);
		this.activity.list = list;
		DebugLog.debug("QY", "List<AlbumBean> :" + activity.list.toString());
		activity.adapter = new AlbumGridAdapter(this.activity);
		activity.gvGrid.setAdapter(activity.adapter);
		activity.closeLoading();
	}
}
