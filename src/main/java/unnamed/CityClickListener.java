/*
 * Handles clicks on CityActivity's back button and its two checkable tabs for in-province and
 * out-of-province cities. Switching tabs clears the search box, hides the keyboard, stores the
 * choice in currProvince and passes it to ctvChange.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.CityActivity;
import com.lanvadex.android.tastyfood.R;

public final class CityClickListener implements View.OnClickListener {

    private final CityActivity activity;

    public CityClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handled as back.
            case R.id.city_title_back:
                activity.onBackPressed();
                break;
            case R.id.ctv_province://省内
                // Acts only when this tab isn't already checked, so tapping the active tab leaves
                // the search text and the list untouched.
                if (!activity.ctvProvince.isChecked()) {
                    activity.etSearch.setText("");
                    StringUtils.hideKeyboard(activity.context, activity.etSearch);
                    activity.currProvince = true;
                    activity.ctvChange(activity.currProvince);
                }
                break;
            case R.id.ctv_out_province:
                if (!activity.ctvOutProvince.isChecked()) {
                    // The keyboard is hidden before the text is cleared, the reverse of the
                    // in-province branch; the end state is the same.
                    StringUtils.hideKeyboard(activity.context, activity.etSearch);
                    activity.etSearch.setText("");
                    activity.currProvince = false;
                    activity.ctvChange(activity.currProvince);
                }
                break;
        }

    }
}
