/*
 * Timer task that posts message 1 to the activity's handler, so the end-of-rush work runs on the
 * handler's thread instead of the timer thread.
 */
package unnamed;

import com.lanvadex.android.tastyfood.RushToBuyActivity;

import java.util.TimerTask;

public final class RushToBuyTimerTask extends TimerTask {
  final RushToBuyActivity activity;
  
  private RushToBuyTimerTask(RushToBuyActivity activity) {
    super();
    this.activity = activity;
  }
  
  /**
   * The callback argument is not stored.
   */
  public RushToBuyTimerTask(RushToBuyActivity activity, RushToBuyBannerCallback callback) {
    this(activity);
  }
  
  @Override
  public final void run() {
    this.activity.handler.sendEmptyMessage(1);
  }
}
