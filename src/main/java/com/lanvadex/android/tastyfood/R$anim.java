/*
 * Integer identifiers for the app's two animation resources, used in lookups.
 */
package com.lanvadex.android.tastyfood;

public final class R$anim {
    public static final int xloadingview_loading = 2130968577;
    public static final int cycle = 2130968576;
}
