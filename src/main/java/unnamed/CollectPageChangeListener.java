/*
 * Moves the tab indicator of MyCollectActivity when its ViewPager selects a page. It also starts
 * the loading view of the new page when that page's list adapter exists but has no rows. The
 * screen width is read once, in the constructor. The listener reads and writes the activity's
 * pageSelected, tabs, vTabLayout, vTab, listAdapters and mXLoadingViews, so those must be set up
 * before the first page change arrives.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.MyCollectActivity;

//我的收藏页面切换监听器，切换时移动标签指示条
public final class CollectPageChangeListener implements ViewPager.OnPageChangeListener {
  final MyCollectActivity activity;
  /**
   * Width in pixels, read only at construction; nothing here refreshes it later.
   */
  private int         screenWidth;
  
  public CollectPageChangeListener(MyCollectActivity paramMyCollectActivity) {
    this.activity = paramMyCollectActivity;
    //获取屏幕宽度
    this.screenWidth = paramMyCollectActivity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
  }
  
  public final void onPageScrollStateChanged(int paramInt) {
  }
  
  public final void onPageScrolled(int arg1, float arg2, int arg3) {
  }
  
  public final void onPageSelected(int position) {
	//选中状态去掉
    activity.vTabLayout.getChildAt(activity.pageSelected).setSelected(false);
    //动画
    Animation animation = new TranslateAnimation(screenWidth * activity.pageSelected / activity.tabs, position * this.screenWidth / activity.tabs, 0.0F, 0.0F);
    //执行时间
    animation.setDuration(300L);
    // Fill-after keeps the bar at its end position; without it the bar would snap back to its
    // start when the animation ends.
    animation.setFillAfter(true);
    activity.vTab.startAnimation(animation);
    // Updated before the load check and the reselection, so both of them use the new page.
    activity.pageSelected = position;
    if ((activity.listAdapters[position] != null) && (activity.listAdapters[position].getCount() == 0)) {
      activity.mXLoadingViews[position].startLoad();
    }
    activity.vTabLayout.getChildAt(activity.pageSelected).setSelected(true);
  }
}
