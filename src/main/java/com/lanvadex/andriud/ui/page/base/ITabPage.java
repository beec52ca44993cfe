/*
 * Declares a contract for supplying three arrays for a tabbed screen: UI pages, tab strings and
 * Android bundles.
 */
package com.lanvadex.andriud.ui.page.base;

import android.os.Bundle;

import com.lanvadex.andriud.ui.page.AbstractUIPage;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;

public interface ITabPage {

    public AbstractUIPage<? extends BaseBusinessActivity>[] getPages();

    public String[] getTabs();

    public Bundle[] getBundles();
}
