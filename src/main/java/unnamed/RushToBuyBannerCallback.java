/*
 * Applies the banner and time info returned for the rush-to-buy screen to RushToBuyActivity's
 * fields and views. On success it fills or drops the banner header, derives serverTime, startTime,
 * endTime and maxTime, then records a state in activityFlag: 0 before the start, 1 inside the
 * window, 2 after the end, or -1 for type 1 with no daily window. It starts the matching timer or
 * countdown, then sets the title and share button from the same info. onFinished and onError both
 * call the base handler and then remove the time header and the banner header from the list. The
 * two private helpers repeat the time-state part and the whole success body.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.RushToBuyActivity;

import java.util.Date;
import java.util.List;

import logic.bean.BannerInfo;
import logic.bean.GroupSignBannerBean;

public final class RushToBuyBannerCallback extends ToastCallback {
  final RushToBuyActivity activity;
  
  public RushToBuyBannerCallback(RushToBuyActivity activity) {
    super();
    this.activity = activity;
  }
  
  @Override
  public final void onSuccess(Object obj) {
    BannerInfo info = (BannerInfo)obj;
    if (info != null) {
      List<GroupSignBannerBean> banners = info.getBanners();
      // An empty banner list removes the banner header; otherwise the images go to the banner
      // adapter and generatePoint runs after them.
      if (banners.isEmpty()) {
        this.activity.lvList.removeHeaderView(this.activity.headView);
      } else {
        this.activity.bannerAdapter.setImages(banners);
        this.activity.generatePoint();
      }
      // info was already checked for null above, so this block always runs.
      if (info != null) {
        this.activity.bean = info;
        // The 1000L factor makes the multiply long arithmetic; for example, a createTime of 1500
        // becomes 1500000.
        this.activity.serverTime = this.activity.bean.getCreateTime() * 1000L;
        // maxTime stands for the last second of the day, and it also replaces a blank end time on
        // the next line.
        this.activity.maxTime = this.activity.stringToLong("23:59:59");
        this.activity.startTime = this.activity.stringToLong(this.activity.bean.getDaystarttime());
        // A blank day end time makes endTime equal maxTime, and the ended branch below never
        // matches it because that branch needs endTime < maxTime.
        this.activity.endTime = FileUtils2.isBlank(this.activity.bean.getDayendtime()) ? this.activity.maxTime : this.activity.stringToLong(this.activity.bean.getDayendtime());
        int type = this.activity.bean.getType();
        // The countdown layout starts hidden; only the before-start branch shows it again.
        this.activity.rLTime.setVisibility(View.GONE);
        if (type == 0) {
          this.activity.timeHeadView.setVisibility(View.VISIBLE);
          this.activity.rLTime.setVisibility(View.GONE);
          // Inside the window, inclusive at both ends: flag 1 and a timer running until endTime.
          if (this.activity.serverTime >= this.activity.startTime && this.activity.serverTime <= this.activity.endTime) {
            this.activity.tvRushToBuy.setText("抢购中");
            this.activity.activityFlag = 1;
            this.activity.rLTime.setVisibility(View.GONE);
            this.activity.startTimer(new Date(this.activity.endTime));
          } else if (this.activity.serverTime > this.activity.endTime && this.activity.endTime < this.activity.maxTime) {
            this.activity.tvRushToBuy.setText("已结束");
            this.activity.activityFlag = 2;
          } else if (this.activity.serverTime < this.activity.startTime) {
            this.activity.rLTime.setVisibility(View.VISIBLE);
            this.activity.tvRushToBuy.setText("即将开抢");
            this.activity.activityFlag = 0;
            this.activity.tvTime.setText("倒计时");
            this.activity.validate(this.activity.startTime - this.activity.serverTime, this.activity.serverTime);
          } 
        } else if (type == 1) {
          this.activity.lvList.removeHeaderView(this.activity.timeHeadView);
          this.activity.rLTime.setVisibility(View.GONE);
          this.activity.activityFlag = -1;
        } 
      } 
      // The title changes only for a non-blank name; otherwise it keeps its current text.
      if (!FileUtils2.isBlank(info.getName()))
        this.activity.tvTitle.setText(info.getName()); 
      // A non-blank share note shows the share icon and stores the text; a blank one hides the
      // icon and leaves shareText unchanged.
      if (!FileUtils2.isBlank(info.getShareNote())) {
        this.activity.ivShare.setVisibility(View.VISIBLE);
        this.activity.shareText = info.getShareNote();
      } else {
        this.activity.ivShare.setVisibility(View.GONE);
      } 
    } 
  }
  
  @Override
  public final void onFinished() {
    // Runs the base handling first, then removes both headers from the list view.
    super.onFinished();
    this.activity.lvList.removeHeaderView(this.activity.timeHeadView);
    this.activity.lvList.removeHeaderView(this.activity.headView);
  }
  
  @Override
  public final void onError(int code) {
    // Same header removal as onFinished, after the base error handling.
    super.onError(code);
    this.activity.lvList.removeHeaderView(this.activity.timeHeadView);
    this.activity.lvList.removeHeaderView(this.activity.headView);
  }
  
  /**
   * The time-window part of onSuccess on its own, for a non-null info: it sets the same fields and
   * gives the same three states and the same type 1 handling.
   */
  private void applyTimeInfo(BannerInfo info) {
    if (info != null) {
      this.activity.bean = info;
      this.activity.serverTime = this.activity.bean.getCreateTime() * 1000L;
      this.activity.maxTime = this.activity.stringToLong("23:59:59");
      this.activity.startTime = this.activity.stringToLong(this.activity.bean.getDaystarttime());
      this.activity.endTime = FileUtils2.isBlank(this.activity.bean.getDayendtime()) ? this.activity.maxTime : this.activity.stringToLong(this.activity.bean.getDayendtime());
      int type = this.activity.bean.getType();
      this.activity.rLTime.setVisibility(View.GONE);
      if (type == 0) {
        this.activity.timeHeadView.setVisibility(View.VISIBLE);
        this.activity.rLTime.setVisibility(View.GONE);
        if (this.activity.serverTime >= this.activity.startTime && this.activity.serverTime <= this.activity.endTime) {
          this.activity.tvRushToBuy.setText("抢购中");
          this.activity.activityFlag = 1;
          this.activity.rLTime.setVisibility(View.GONE);
          this.activity.startTimer(new Date(this.activity.endTime));
        } else if (this.activity.serverTime > this.activity.endTime && this.activity.endTime < this.activity.maxTime) {
          this.activity.tvRushToBuy.setText("已结束");
          this.activity.activityFlag = 2;
        } else if (this.activity.serverTime < this.activity.startTime) {
          this.activity.rLTime.setVisibility(View.VISIBLE);
          this.activity.tvRushToBuy.setText("即将开抢");
          this.activity.activityFlag = 0;
          this.activity.tvTime.setText("倒计时");
          this.activity.validate(this.activity.startTime - this.activity.serverTime, this.activity.serverTime);
        } 
      } else if (type == 1) {
        this.activity.lvList.removeHeaderView(this.activity.timeHeadView);
        this.activity.rLTime.setVisibility(View.GONE);
        this.activity.activityFlag = -1;
      } 
    } 
  }
  
  /**
   * The whole onSuccess body as a helper: banner header, time state, title and share button.
   */
  private void applyBannerInfo(BannerInfo info) {
    if (info != null) {
      List<GroupSignBannerBean> banners = info.getBanners();
      if (banners.isEmpty()) {
        this.activity.lvList.removeHeaderView(this.activity.headView);
      } else {
        this.activity.bannerAdapter.setImages(banners);
        this.activity.generatePoint();
      } 
      if (info != null) {
        this.activity.bean = info;
        this.activity.serverTime = this.activity.bean.getCreateTime() * 1000L;
        this.activity.maxTime = this.activity.stringToLong("23:59:59");
        this.activity.startTime = this.activity.stringToLong(this.activity.bean.getDaystarttime());
        this.activity.endTime = FileUtils2.isBlank(this.activity.bean.getDayendtime()) ? this.activity.maxTime : this.activity.stringToLong(this.activity.bean.getDayendtime());
        int type = this.activity.bean.getType();
        this.activity.rLTime.setVisibility(View.GONE);
        if (type == 0) {
          this.activity.timeHeadView.setVisibility(View.VISIBLE);
          this.activity.rLTime.setVisibility(View.GONE);
          if (this.activity.serverTime >= this.activity.startTime && this.activity.serverTime <= this.activity.endTime) {
            this.activity.tvRushToBuy.setText("抢购中");
            this.activity.activityFlag = 1;
            this.activity.rLTime.setVisibility(View.GONE);
            this.activity.startTimer(new Date(this.activity.endTime));
          } else if (this.activity.serverTime > this.activity.endTime && this.activity.endTime < this.activity.maxTime) {
            this.activity.tvRushToBuy.setText("已结束");
            this.activity.activityFlag = 2;
          } else if (this.activity.serverTime < this.activity.startTime) {
            this.activity.rLTime.setVisibility(View.VISIBLE);
            this.activity.tvRushToBuy.setText("即将开抢");
            this.activity.activityFlag = 0;
            this.activity.tvTime.setText("倒计时");
            this.activity.validate(this.activity.startTime - this.activity.serverTime, this.activity.serverTime);
          } 
        } else if (type == 1) {
          this.activity.lvList.removeHeaderView(this.activity.timeHeadView);
          this.activity.rLTime.setVisibility(View.GONE);
          this.activity.activityFlag = -1;
        } 
      } 
      if (!FileUtils2.isBlank(info.getName()))
        this.activity.tvTitle.setText(info.getName()); 
      if (!FileUtils2.isBlank(info.getShareNote())) {
        this.activity.ivShare.setVisibility(View.VISIBLE);
        this.activity.shareText = info.getShareNote();
      } else {
        this.activity.ivShare.setVisibility(View.GONE);
      } 
    } 
  }
}
