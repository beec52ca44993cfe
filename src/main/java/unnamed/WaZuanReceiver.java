/*
 * Broadcast receiver for the main screen whose onReceive calls ActionHelper.taskWaZuan with the
 * activity only when the literal "hb" contains "wazuan". The context and intent are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.MainActivity;

public final class WaZuanReceiver extends BroadcastReceiver {
    //事件所在的activity
    final MainActivity activity;

    public WaZuanReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (("hb".contains("wazuan")))
            ActionHelper.taskWaZuan(activity);
    }
}
