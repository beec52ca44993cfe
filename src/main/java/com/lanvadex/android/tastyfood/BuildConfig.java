package com.lanvadex.android.tastyfood;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
