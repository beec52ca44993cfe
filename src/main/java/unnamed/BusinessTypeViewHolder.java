/*
 * Holds the name TextView of one recycled grid cell so that BusinessTypeAdapter avoids a repeated
 * findViewById.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.android.tastyfood.SearchTypeActivity;

public final class BusinessTypeViewHolder {

	final SearchTypeActivity activity;

	BusinessTypeViewHolder(SearchTypeActivity activity) {
		super();
		this.activity = activity;
	}

	TextView nameView;
}
