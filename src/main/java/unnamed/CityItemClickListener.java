/*
 * Handles a tap on a row of CityActivity's city list and always finishes the activity afterwards.
 * The result depends on currCode: 101 and 108 store the chosen CityBean in UserSession and return
 * RESULT_OK, 104 returns RESULT_OK with the city name in the "city" extra, and any other code
 * finishes without setting a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.CityActivity;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {

    private final CityActivity activity;

    public CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.debug("QY", "currCode:" + activity.currCode);
        switch (activity.currCode) {
            case 101:
            case 108:
                // The position indexes searchList while a search is active and data otherwise.
                if (activity.isSearch) {
                    UserSession.setSelectedCity(activity.searchList.get(position));
                }
                else {
                    UserSession.setSelectedCity(activity.data.get(position));
                }
                activity.setResult(Activity.RESULT_OK);
                break;
            case 104:
                // Same list choice as above, but only the city name is passed back.
                String city = activity.isSearch ? activity.searchList.get(position).getCityName()
                        : activity.data.get(position).getCityName();
                Intent data = new Intent();
                data.putExtra("city", city);
                activity.setResult(Activity.RESULT_OK, data);
                break;
        }
        activity.finish();
    }
}
