/*
 * Caches the name and count views of one search row so SearchHistoryAdapter can recycle it without
 * new lookups.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.android.tastyfood.SearchEtActivity;

public final class SearchItemViewHolder {
  TextView countView;
  
  TextView nameView;
  
  final SearchEtActivity activity;
  
  SearchItemViewHolder(SearchEtActivity activity) {
    this.activity = activity;
  }
}
