/*
 * Connects the list's pull-to-refresh and load-more gestures to RushToBuyActivity.getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.RushToBuyActivity;

public final class RushToBuyListListener implements XListView.IXListViewListener {
  final RushToBuyActivity activity;
  
  public RushToBuyListListener(RushToBuyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onRefresh() {
    // isRefresh is set before the call, so it is already true when getData(1) runs.
    this.activity.isRefresh = true;
    this.activity.getData(1);
  }
  
  @Override
  public final void onLoadMore() {
    // Load-more asks for the page index the adapter reports and leaves isRefresh untouched.
    this.activity.getData(this.activity.adapter.getPageIndex());
  }
}
