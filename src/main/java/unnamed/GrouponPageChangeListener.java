/*
 * Reacts to page changes in MyGrouponActivity's coupon pager, where vNotUsed, vUsed and vExpire
 * are the tab views for pages 0, 1 and 2. It deselects the old tab, slides vTab by a third of the
 * screen per page and stores the new index in pageSelected. When the new page's list adapter
 * already exists, it requests page 1 again and sets that adapter's type. Finally it selects the
 * new tab.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.MyGrouponActivity;

//团购券页面切换监听器
public final class GrouponPageChangeListener implements ViewPager.OnPageChangeListener {
  final MyGrouponActivity activity;
  
  public GrouponPageChangeListener(MyGrouponActivity paramMyGrouponActivity) {
    this.activity = paramMyGrouponActivity;
  }
  
  public final void onPageScrollStateChanged(int paramInt) {
  }
  
  public final void onPageScrolled(int arg1, float arg2, int arg3) {
  }
  
  public final void onPageSelected(int paramInt) {
    //选择页面事件
	  switch (this.activity.pageSelected) {
      case 0:
        this.activity.vNotUsed.setSelected(false);
        break;
      case 1:
        this.activity.vUsed.setSelected(false);
        break;
      case 2:
        this.activity.vExpire.setSelected(false);
        break;
    }
    //获取屏幕宽度
    int windowsWidth = this.activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    // Each slot is a third of the width. With a 1080-pixel screen, going from page 0 to page 2
    // moves the bar from 0 to 720 pixels.
    Animation animation = new TranslateAnimation(windowsWidth * this.activity.pageSelected / 3, paramInt * windowsWidth / 3, 0.0F, 0.0F);
    //执行时间
    animation.setDuration(300L);
    // Keeps the bar at its end position once the animation stops.
    animation.setFillAfter(true);
    this.activity.vTab.startAnimation(animation);
    this.activity.pageSelected = paramInt;
    // A null adapter means GrouponPagerAdapter has not built this page yet, and that adapter sets
    // type itself. A page that is already built is fetched again from page 1 each time it is
    // selected.
    if (this.activity.listAdapters[paramInt] != null) {
      this.activity.getData(paramInt, 1);
      this.activity.listAdapters[paramInt].type = paramInt;
    }
    switch (this.activity.pageSelected) {
      case 0:
        this.activity.vNotUsed.setSelected(true);
        break;
      case 1:
        this.activity.vUsed.setSelected(true);
        break;
      case 2:
        this.activity.vExpire.setSelected(true);
        break;
    }
  }
}
