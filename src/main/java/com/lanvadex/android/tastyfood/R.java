package com.lanvadex.android.tastyfood;

public final class R {
}
