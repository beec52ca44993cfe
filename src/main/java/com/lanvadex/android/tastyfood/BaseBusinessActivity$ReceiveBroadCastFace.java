package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.Intent;

public interface BaseBusinessActivity$ReceiveBroadCastFace {
    public abstract void onReceive(Context context, Intent intent);
    /**
     * These are action strings that receivers built on this interface can register for.
     */
    public final static String action_reg = "com.lanvadex.android.tastyfood.ReceiveBroadCast.reg";
    public final static String action_login = "com.lanvadex.android.tastyfood.ReceiveBroadCast.login";
    public final static String action_bind = "com.lanvadex.android.tastyfood.ReceiveBroadCast.bind";
}
