/*
 * Holds the name TextView and check ImageView of one recycled dish cell for RecommendListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.SelectFoodActivity;

public final class RecommendViewHolder {

	final SelectFoodActivity activity;

	RecommendViewHolder(SelectFoodActivity activity) {
		super();
		this.activity = activity;
	}

	TextView nameView;

	ImageView checkIcon;
}
