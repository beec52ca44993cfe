/*
 * Updates MyDraftActivity when its ViewPager selects a page. It clears the old tab view's selected
 * state and slides the vTab bar from the old half of the screen to the new one. It then stores the
 * new index in pageSelected and marks the new tab selected. Only pages 0 and 1 map to tab views;
 * any other index skips both switches but still moves the bar.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lanvadex.android.tastyfood.MyDraftActivity;

//草稿页面切换监听器

public final class DraftPageChangeListener implements ViewPager.OnPageChangeListener {
  final MyDraftActivity activity;
  
  public DraftPageChangeListener(MyDraftActivity paramMyDraftActivity) {
	  activity =paramMyDraftActivity ;
  }
  
  public final void onPageScrollStateChanged(int paramInt) {
  }
  
  public final void onPageScrolled(int arg1, float arg2, int arg3) {
  }
  
  public final void onPageSelected(int curpageSelected) {
    // Reads pageSelected before it is overwritten, so the old tab is the one deselected.
    switch (activity.pageSelected) {
      case 0:
        activity.vCommentDraft.setSelected(false);
        break;
      case 1:
        activity.vImageDraft.setSelected(false);
        break;
    }
    //获取屏幕宽度，计算动画位置
    int screenWidth = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    // Each tab is half the screen wide. With a 1080-pixel screen, going from page 0 to page 1
    // moves the bar from 0 to 540 pixels.
    Animation animation = new TranslateAnimation(activity.pageSelected * screenWidth / 2, curpageSelected * screenWidth / 2, 0.0F, 0.0F);
    //执行时间
    animation.setDuration(300L);
    // Keeps the bar at its end position after the 300 ms run.
    animation.setFillAfter(true);
    activity.vTab.startAnimation(animation);
    activity.pageSelected = curpageSelected;
    switch (activity.pageSelected) {
      case 0:
        activity.vCommentDraft.setSelected(true);
        break;
      case 1:
        activity.vImageDraft.setSelected(true);
        break;
    }
  }
}
