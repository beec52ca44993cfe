/*
 * Handles the end of the rush period on the handler's thread when RushToBuyTimerTask posts message
 * 1: it sets flag 2, forces a refresh of page 1, sets the status text and stops the timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.RushToBuyActivity;

public final class RushToBuyHandler extends Handler {
  final RushToBuyActivity activity;
  
  public RushToBuyHandler(RushToBuyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message message) {
    super.handleMessage(message);
    // Any message other than 1 is ignored after the base call.
    switch (message.what) {
      case 1:
        // the rush-to-buy period has ended
        this.activity.activityFlag = 2;
        this.activity.isRefresh = true;
        this.activity.getData(1);
        this.activity.tvRushToBuy.setText("已结束");
        this.activity.stopTimer();
        break;
    } 
  }
}
