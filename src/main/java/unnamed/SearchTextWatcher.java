/*
 * Restarts a 618 ms delay on etSearch after every text change, so activity.action runs only once
 * the text has stayed unchanged for that long.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.SearchEtActivity;

public final class SearchTextWatcher implements TextWatcher {
  final SearchEtActivity activity;
  
  public SearchTextWatcher(SearchEtActivity activity) {
    this.activity = activity;
  }
  
  // Debounces input: the search runs once typing has paused.
  @Override
  public final void afterTextChanged(Editable editable) {
    // Removing first cancels the pending run; for example, edits at 0, 200 and 400 ms leave a
    // single run at 1018 ms.
    this.activity.etSearch.removeCallbacks(this.activity.action);
    this.activity.etSearch.postDelayed(this.activity.action, 618L);
  }
  
  /**
   * The other two watcher callbacks do nothing; only the completed change matters.
   */
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
