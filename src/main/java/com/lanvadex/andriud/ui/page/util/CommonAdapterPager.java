/*
 * Adapts an array of pages to a ViewPager. Each page's view is built lazily the first time its
 * position is shown and kept in views for reuse. The pages, bundles and views arrays are indexed
 * in parallel, so bundles needs at least as many entries as pages.
 */
package com.lanvadex.andriud.ui.page.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.page.AbstractUIPage;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;

public class CommonAdapterPager extends PagerAdapter {

    private View[] views;
    private AbstractUIPage<? extends BaseBusinessActivity>[] pages;
    private Activity activity;
    private Bundle[] bundles;

    public CommonAdapterPager(
            Activity activity, AbstractUIPage<? extends BaseBusinessActivity>[] pages, Bundle[] b) {
        this.activity = activity;
        this.bundles = b;
        this.pages = pages;
        views = new View[pages.length];
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's view is its own key, because instantiateItem returns the view itself.
        return view == object;
    }
    @Override
    public int getCount() {
        return views.length;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached. It stays cached in views, so instantiateItem re-adds it
        // without rebuilding it.
        container.removeView(views[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (views[position] == null) {
            AbstractUIPage<? extends BaseBusinessActivity> page = pages[position];
            // The bundle is delivered before createView, because pages such as
            // UnderlinePayInfoPage read that data while building their view.
            page.initData(bundles[position]);
            page.createView(activity, position);
            views[position] = page.getView();
        }
        container.addView(views[position]);

        return views[position];
    }



}
