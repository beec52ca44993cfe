/*
 * Integer identifiers for three dimension resources: gaps, dividers and heights.
 */
package com.lanvadex.android.tastyfood;

public final class R$dimen {
    public static final int sticky_height = 2131099650;
    public static final int divider = 2131099649;
    public static final int default_gap = 2131099648;
}
