/*
 * Refills CityActivity when a location broadcast arrives. It reacts only to the app's gps action,
 * ignores null intents and any other action, and calls fillData on the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvadex.android.tastyfood.CityActivity;

public final class CityGpsReceiver extends BroadcastReceiver {

    private final CityActivity activity;

    public CityGpsReceiver(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.lanvadex.android.tastyfood.gps".equals(intent.getAction())) {
            activity.fillData();
        }
    }
}
