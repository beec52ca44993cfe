/*
 * Receives the area list from a request and passes it to the search-area screen's adapter; both
 * error callbacks do nothing, so the adapter keeps whatever list it already had.
 */
package unnamed;

import com.lanvadex.android.tastyfood.SearchAreaActivity;

import java.util.List;

import logic.bean.BusinessAreaBean;

public final class AreaResultCallback implements ResponseCallback {
  final SearchAreaActivity activity;
  
  private AreaResultCallback(SearchAreaActivity activity) {
    this.activity = activity;
  }
  
  /**
   * The listener argument is not stored; only the activity is kept.
   */
  public AreaResultCallback(SearchAreaActivity activity, SearchAreaListener listener) {
    this(activity);
  }
  
  private void applyAreas(List<BusinessAreaBean> areas) {
    DebugLog.debug("hss", "按商区查找返回热门商区========obj  " + areas);
    if (areas != null)
      this.activity.mAdapter.setAreas(areas); 
  }
  
  @Override
  public final void onSuccess(Object obj) {
    // The result is cast unchecked to a list of areas, and a null result leaves the adapter
    // unchanged.
    List<BusinessAreaBean> areas = (List<BusinessAreaBean>)obj;
    DebugLog.debug("hss", new StringBuffer().append("按商区查找返回热门商区========obj  ").append(areas).toString());
    if (areas != null)
      this.activity.mAdapter.setAreas(areas); 
  }
  
  @Override
  public final void onError(int code) {}
  
  @Override
  public final void onError(int code, String message) {}
}
