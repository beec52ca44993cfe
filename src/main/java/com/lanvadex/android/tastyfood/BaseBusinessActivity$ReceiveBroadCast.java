package com.lanvadex.android.tastyfood;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseBusinessActivity$ReceiveBroadCast extends BroadcastReceiver {
    final BaseBusinessActivity activity;
    final BaseBusinessActivity$ReceiveBroadCastFace receiveBroadCastFace;

    public BaseBusinessActivity$ReceiveBroadCast(BaseBusinessActivity activity,
            BaseBusinessActivity$ReceiveBroadCastFace face) {
        this.activity = activity;
        this.receiveBroadCastFace = face;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast is handed to the face. With a null face, broadcasts are ignored.
        if (receiveBroadCastFace != null)
            receiveBroadCastFace.onReceive(context, intent);
    }
}
