/*
 * Countdown listener for the rush-to-buy screen. When the countdown reaches the current moment, it
 * switches the screen into the in-progress state and starts a timer to endTime. When a countdown
 * finishes expired, it recomputes the status text from the activity's stored times. formatTime
 * renders a count of seconds as hours, minutes and seconds, each at least two digits.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.RushToBuyActivity;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

public final class RushToBuyTimer extends SimpleCountdownListener {
  final RushToBuyActivity activity;
  
  public RushToBuyTimer(RushToBuyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onTick(boolean isCurrent) {
    super.onTick(isCurrent);
    // When isCurrent is true: flag 1, page 1 reloaded as a refresh, and the countdown hidden.
    if (isCurrent) {
      this.activity.activityFlag = 1;
      this.activity.tvRushToBuy.setText("抢购中");
      this.activity.isRefresh = true;
      this.activity.getData(1);
      this.activity.rLTime.setVisibility(View.GONE);
      // Any pending timer task is cancelled and cleared before startTimer schedules against
      // endTime.
      if (this.activity.timerTask != null) {
        this.activity.timerTask.cancel();
        this.activity.timerTask = null;
      } 
      this.activity.startTimer(new Date(this.activity.endTime));
    } 
  }
  
  @Override
  public final void onFinish(boolean expired) {
    super.onFinish(expired);
    // Same three-way test as the banner callback, but here only text and visibility change;
    // activityFlag is not touched.
    if (expired)
      if (this.activity.serverTime >= this.activity.startTime && this.activity.serverTime <= this.activity.endTime) {
        this.activity.tvRushToBuy.setText("抢购中");
        this.activity.rLTime.setVisibility(View.GONE);
      } else if (this.activity.serverTime <= this.activity.endTime || this.activity.endTime >= this.activity.maxTime) {
        if (this.activity.serverTime < this.activity.startTime) {
          this.activity.rLTime.setVisibility(View.VISIBLE);
          this.activity.tvRushToBuy.setText("即将开抢");
          this.activity.tvTime.setText("倒计时");
          this.activity.validate(this.activity.startTime - this.activity.serverTime, this.activity.serverTime);
        } 
      } else {
        this.activity.tvRushToBuy.setText("已结束");
      }  
  }
  
  // Formats a number of seconds as "HHmmss".
  @Override
  public final String formatTime(long time) {
    // Example: 3725 seconds gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 5, so
    // "010205". "#00" pads to two digits but does not cut, so 100 hours prints "100".
    long period = 3600L;
    long hours = time / period;
    return String.format(Locale.getDefault(), "%s", new Object[] { new StringBuffer().append(new DecimalFormat("#00").format(hours)).append(new DecimalFormat("#00").format((time - hours * period) / 60L)).append(new DecimalFormat("#00").format(time - hours * period - 60L * ((time - hours * period) / 60L))).toString() });
  }
  
  /**
   * Same HHmmss text as formatTime, without the String.format wrapper.
   */
  private static String formatDurationText(long duration) {
    long hours = duration / 3600L;
    long minutes = (duration - hours * 3600L) / 60L;
    return new StringBuffer().append(new DecimalFormat("#00").format(hours)).append(new DecimalFormat("#00").format(minutes)).append(new DecimalFormat("#00").format(duration - hours * 3600L - 60L * minutes)).toString();
  }
}
