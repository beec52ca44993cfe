/*
 * Holds the section-title and city-name views of one city row; CityListAdapter stores it as the
 * row's tag and reads it back for recycled rows.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.android.tastyfood.CityActivity;

public final class CityViewHolder {
    private final CityActivity activity;
    public TextView sectionTitle;
    public TextView cityName;

    CityViewHolder(CityActivity activity) {
        this.activity = activity;
    }
}
