/*
 * Feeds a list view with business areas for the area search screen, plus one trailing row with
 * fixed text after the last area. setAreas swaps in a new list and refreshes the view, and getView
 * reuses inflated rows through an AreaViewHolder kept in each row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchAreaActivity;

import java.util.List;

import logic.bean.BusinessAreaBean;

public final class AreaListAdapter2 extends BaseAdapter {
  /**
   * Null until setAreas is first called; while it is null the list shows no rows at all, not even
   * the trailing one.
   */
  public List<BusinessAreaBean> areas;
  
  final SearchAreaActivity activity;
  
  public AreaListAdapter2(SearchAreaActivity activity) {
    super();
    this.activity = activity;
  }
  
  public final void setAreas(List<BusinessAreaBean> areas) {
    this.areas = areas;
    notifyDataSetChanged();
  }
  
  // One extra row at the end for the "more areas" entry.
  @Override
  public final int getCount() {
    // With 5 areas this returns 6: positions 0 to 4 are areas and position 5 is the extra row.
    return (this.areas == null) ? 0 : (this.areas.size() + 1);
  }
  
  @Override
  public final Object getItem(int position) {
    return this.areas.get(position);
  }
  
  @Override
  public final long getItemId(int position) {
    return position;
  }
  
  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    AreaViewHolder holder;
    // A null view means there is no row to recycle, so one is inflated and its label lookup is
    // cached in the tag.
    if (view == null) {
      holder = new AreaViewHolder(this.activity);
      view = LayoutInflater.from(this.activity).inflate(R.layout.search_area_item, null);
      holder.label = (TextView)view.findViewById(R.id.search_area_item_name);
      view.setTag(holder);
    } else {
      holder = (AreaViewHolder)view.getTag();
    } 
    if (position < this.areas.size()) {
      BusinessAreaBean bean = this.areas.get(position);
      // A null entry leaves the label untouched, so a recycled row keeps the text it showed
      // before.
      if (bean != null)
        holder.label.setText(bean.getBusinessAreaName()); 
    } else {
      holder.label.setText("更多商区...");
    } 
    return view;
  }
}
