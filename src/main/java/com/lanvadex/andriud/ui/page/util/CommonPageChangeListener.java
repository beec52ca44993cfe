/*
 * Keeps a tab strip in step with a ViewPager. On each page selection it unselects the old tab,
 * calls leave on the old page, and slides the indicator from the old tab's slot to the new one. It
 * then selects the new tab and calls enter on the new page. Tabs are treated as equal slices of
 * the screen width, the tab count is read once at construction, and pageSelected starts at 0, so
 * tab 0 is taken as selected at first.
 */
package com.lanvadex.andriud.ui.page.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.lanvadex.andriud.ui.page.AbstractUIPage;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;

public class CommonPageChangeListener implements ViewPager.OnPageChangeListener {
    private ViewGroup vTabLayout; // 包含了所有tab
    private View vTab; // 选中tab的指示条
    private int pageSelected; // 当前选中的页面
    private int width; // 整个屏幕的宽度
    private AbstractUIPage<? extends BaseBusinessActivity>[] pages;
    private int tabs; // tab数量

    public CommonPageChangeListener(Context context, ViewGroup vTabLayout,
            View vTab, AbstractUIPage<? extends BaseBusinessActivity>[] pages) {
        this.vTabLayout = vTabLayout;
        this.tabs = vTabLayout.getChildCount();
        this.vTab = vTab;
        this.pages = pages;
        // 获取整个屏的宽度
        width = context.getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // 清除原始选中状态
        vTabLayout.getChildAt(pageSelected).setSelected(false);
        // 原始状态退出
        pages[pageSelected].leave(null);
        // 设置tab动画的初始位置和结束位置
        TranslateAnimation animation = new TranslateAnimation(pageSelected
                * width / tabs, position * width / tabs, 0, 0);
        // Example: with width 1080 and 3 tabs, going from page 0 to page 2 slides the bar from 0
        // to 720 px. fillAfter keeps the bar there, because the animation does not move the view's
        // layout position.
        animation.setDuration(300);
        animation.setFillAfter(true);
        vTab.startAnimation(animation);

        // 重新选中
        pageSelected = position;
        vTabLayout.getChildAt(pageSelected).setSelected(true);
        pages[pageSelected].enter(null);

    }
}
