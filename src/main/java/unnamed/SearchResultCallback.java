/*
 * Applies a search response to SearchEtActivity. A non-empty list becomes the activity's
 * resultList and the adapter's data. An empty or null result empties the existing list and shows
 * the no-result view.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.SearchEtActivity;

import java.util.List;

import logic.bean.SearchBean;

public final class SearchResultCallback extends ToastCallback {
  final SearchEtActivity activity;
  
  public SearchResultCallback(SearchEtActivity activity) {
    super();
    this.activity = activity;
  }
  
  @Override
  public final void onSuccess(Object obj) {
    List<SearchBean> results = (List<SearchBean>)obj;
    // Base success handling runs before the list is applied.
    super.onSuccess(results);
    DebugLog.debug("hss", String.valueOf(results));
    if (results != null && results.size() > 0) {
      // On a hit, the activity's resultList is replaced by the returned list, so later clears
      // empty that list.
      this.activity.resultList = results;
      this.activity.mAdapter.setSearchResults(results);
      this.activity.tvNoResult.setVisibility(View.GONE);
    } else {
      // On a miss, the previous list object is cleared rather than replaced, and that same empty
      // list is handed back to the adapter.
      this.activity.resultList.clear();
      this.activity.mAdapter.setSearchResults(this.activity.resultList);
      this.activity.tvNoResult.setVisibility(View.VISIBLE);
    } 
  }
  
  /**
   * Same handling as onSuccess, for an already typed list.
   */
  private void applyResults(List<SearchBean> results) {
    super.onSuccess(results);
    DebugLog.debug("hss", results.toString());
    if (results != null && results.size() > 0) {
      this.activity.resultList = results;
      this.activity.mAdapter.setSearchResults(results);
      this.activity.tvNoResult.setVisibility(View.GONE);
    } else {
      this.activity.resultList.clear();
      this.activity.mAdapter.setSearchResults(this.activity.resultList);
      this.activity.tvNoResult.setVisibility(View.VISIBLE);
    } 
  }
}
