/*
 * Updates the search screen for the current text in etSearch. A non-empty trimmed keyword starts a
 * search. An empty field shows the history list or, when there is no history, an empty list and
 * the no-notes message.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanvadex.android.tastyfood.SearchEtActivity;

public final class SearchDelayRunnable implements Runnable {
  final SearchEtActivity activity;
  
  public SearchDelayRunnable(SearchEtActivity activity) {
    this.activity = activity;
  }
  
  // Searches for the typed text, or shows the search history when the field is empty.
  @Override
  public final void run() {
    // Because of the trim, a field holding only spaces counts as empty.
    String keyword = this.activity.etSearch.getText().toString().trim();
    if (!TextUtils.isEmpty(keyword)) {
      this.activity.ivClear.setVisibility(View.VISIBLE);
      // isHistory is static on SearchEtActivity and switches SearchHistoryAdapter between its
      // history and result lists, so it is set before any adapter refresh.
      SearchEtActivity.isHistory = false;
      this.activity.flStore.setVisibility(View.GONE);
      this.activity.tvNoNotes.setVisibility(View.GONE);
      this.activity.lvNotes.removeFooterView(this.activity.vFooter);
      this.activity.doSearch(keyword);
    } else {
      this.activity.ivClear.setVisibility(View.GONE);
      if (this.activity.historyList.size() > 0) {
        SearchEtActivity.isHistory = true;
        // Removing before adding leaves the footer attached exactly once, however many times this
        // runs.
        this.activity.lvNotes.removeFooterView(this.activity.vFooter);
        this.activity.lvNotes.addFooterView(this.activity.vFooter);
        this.activity.tvNoNotes.setVisibility(View.GONE);
        SearchHistoryAdapter.assignHistory(this.activity.mAdapter, this.activity.historyList);
      } else {
        // With no history, the shared resultList is emptied and handed back to the adapter;
        // isHistory is left as it was.
        this.activity.resultList.clear();
        this.activity.mAdapter.setSearchResults(this.activity.resultList);
        this.activity.tvNoNotes.setVisibility(View.VISIBLE);
      } 
      this.activity.tvNoResult.setVisibility(View.GONE);
    } 
  }
}
