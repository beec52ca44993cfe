/*
 * Holds the integer identifier of one array resource for lookups.
 */
package com.lanvadex.android.tastyfood;

public final class R$array {
    public static final int array_home_grid = 2131427328;
}
