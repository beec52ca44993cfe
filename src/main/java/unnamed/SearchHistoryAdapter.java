/*
 * Adapter for the search screen's list, showing either saved history entries or search results as
 * chosen by the static SearchEtActivity.isHistory. Each list is replaced through its own setter,
 * which refreshes the view. getCount, getItem and getView all read the flag, so it must be set
 * before the list refreshes. Rows are recycled through a SearchItemViewHolder kept in the view
 * tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchEtActivity;

import java.util.List;

import logic.bean.SearchBean;
import logic.bean.SearchResultBean;

public final class SearchHistoryAdapter extends BaseAdapter implements MutableListAdapter<SearchBean> {
  /**
   * History entries, used while isHistory is true.
   */
  private List<SearchResultBean> historyResults;
  
  /**
   * Search results, used while isHistory is false; clear empties this list in place.
   */
  private List<SearchBean> searchResults;
  
  final SearchEtActivity activity;
  
  private SearchHistoryAdapter(SearchEtActivity activity) {
    super();
    this.activity = activity;
  }
  
  /**
   * The listener argument is not stored.
   */
  public SearchHistoryAdapter(SearchEtActivity activity, SearchEditorActionListener2 listener) {
    this(activity);
  }
  
  /**
   * Static setter used from SearchDelayRunnable, with the same effect as setHistoryResults.
   */
  public static void assignHistory(SearchHistoryAdapter adapter, List<SearchResultBean> historyResults) {
    adapter.historyResults = historyResults;
    adapter.notifyDataSetChanged();
  }
  
  private void setHistoryResults(List<SearchResultBean> historyResults) {
    this.historyResults = historyResults;
    notifyDataSetChanged();
  }
  
  public final void setSearchResults(List<SearchBean> searchResults) {
    this.searchResults = searchResults;
    notifyDataSetChanged();
  }
  
  @Override
  public final int getCount() {
    int count = 0;
    // The count comes from whichever list the flag selects, and a null list gives 0; for example,
    // 3 history items with isHistory false and no results give 0.
    if (this.activity.isHistory) {
      if (this.historyResults != null)
        count = this.historyResults.size(); 
    } else if (this.searchResults != null) {
      count = this.searchResults.size();
    } 
    return count;
  }
  
  @Override
  public final Object getItem(int position) {
    // Reads the static flag through the instance, and the position indexes whichever list the flag
    // selects.
    return this.activity.isHistory ? this.historyResults.get(position) : this.searchResults.get(position);
  }
  
  @Override
  public final long getItemId(int position) {
    return position;
  }
  
  @Override
  public final void addAll(List<SearchBean> list) {}
  
  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    SearchItemViewHolder holder;
    if (view == null) {
      holder = new SearchItemViewHolder(this.activity);
      view = LayoutInflater.from(this.activity).inflate(R.layout.search_et_page_lv_item, null);
      holder.nameView = (TextView)view.findViewById(R.id.search_et_page_lv_item_name);
      holder.countView = (TextView)view.findViewById(R.id.search_et_page_lv_item_count);
      view.setTag(holder);
    } else {
      holder = (SearchItemViewHolder)view.getTag();
    } 
    // History rows get the key text, a name height of 60 px and a hidden count; result rows get
    // the name, a height of 0 and a visible count. Both branches set height and visibility, so a
    // recycled row never keeps the other mode's layout.
    if (this.activity.isHistory) {
      SearchResultBean resultBean = this.historyResults.get(position);
      holder.nameView.setText(resultBean.getKey());
      ViewGroup.LayoutParams layoutParams = holder.nameView.getLayoutParams();
      layoutParams.height = 60;
      holder.nameView.setLayoutParams(layoutParams);
      holder.countView.setVisibility(View.GONE);
    } else {
      SearchBean bean = this.searchResults.get(position);
      holder.nameView.setText(bean.getName());
      ViewGroup.LayoutParams layoutParams = holder.nameView.getLayoutParams();
      layoutParams.height = 0;
      holder.nameView.setLayoutParams(layoutParams);
      // The count label puts fixed text before and after getNum; for example, 12 shows as the
      // prefix, "12" and the suffix.
      holder.countView.setText(new StringBuffer().append("共").append(bean.getNum()).append("个结果").toString());
      holder.countView.setVisibility(View.VISIBLE);
    } 
    return view;
  }
  
  @Override
  public final void clear() {
    // Only search results are cleared, in place, so any other reference to the same list also sees
    // it empty; history is left alone.
    if (this.searchResults != null) {
      this.searchResults.clear();
      notifyDataSetChanged();
    } 
  }
}
