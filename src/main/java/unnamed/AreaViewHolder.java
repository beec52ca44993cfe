/*
 * Caches a row's label view so a recycled area row needs no second lookup.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.android.tastyfood.SearchAreaActivity;

public final class AreaViewHolder {
  TextView label;
  
  final SearchAreaActivity activity;
  
  AreaViewHolder(SearchAreaActivity activity) {
    this.activity = activity;
  }
}
