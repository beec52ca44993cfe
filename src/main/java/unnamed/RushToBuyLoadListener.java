/*
 * Retries loading from page 1 when the failed-load view is tapped.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.RushToBuyActivity;

public final class RushToBuyLoadListener implements XLoadingView.OnLoadListener {
  final RushToBuyActivity activity;
  
  public RushToBuyLoadListener(RushToBuyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onFailedClick() {
    // Unlike a pull refresh, this does not set isRefresh.
    this.activity.getData(1);
  }
}
