/*
 * Lays out the recommended-dish grid of SelectFoodActivity. Position 0 is an add tile inflated
 * from its own layout. Every later position shows the dish at position minus one in the activity's
 * shared list, with a check icon when recoList also contains that dish. Two view types keep add
 * tiles and dish cells from being recycled into each other.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SelectFoodActivity;

import logic.bean.RecommendTypeTagBean;

public final class RecommendListAdapter extends BaseAdapter {

  /**
   * One holder field is shared across getView calls and is reassigned for each dish cell before it
   * is used.
   */
  private RecommendViewHolder holder;

  final SelectFoodActivity activity;

  private RecommendListAdapter(SelectFoodActivity activity) {
    super();
    this.activity = activity;
  }

  // The second parameter is not used.
  public RecommendListAdapter(SelectFoodActivity activity, DismissClickListener listener) {
    this(activity);
  }

  @Override
  public final int getCount() {
    // One extra cell for the add tile, so an empty list still gives a count of 1.
    return activity.list.size() + 1;
  }

  @Override
  public final Object getItem(int position) {
    return position == 0 ? null : activity.list.get(position - 1);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final int getItemViewType(int position) {
    // Type 1 is the add tile at position 0 and type 0 is every dish, which keeps both values below
    // getViewTypeCount's 2.
    return position == 0 ? 1 : 0;
  }

  @Override
  public final int getViewTypeCount() {
    return 2;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if (getItemViewType(position) == 0) {
      if (convertView == null) {
        holder = new RecommendViewHolder(activity);
        convertView = activity.getLayoutInflater().inflate(R.layout.item_grid_foodrecommend, null);
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_recommred_name);
        holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_recommend_check);
        convertView.setTag(holder);
      } else {
        holder = (RecommendViewHolder) convertView.getTag();
      }
    } else {
      if (convertView == null) {
        convertView = activity.getLayoutInflater().inflate(R.layout.item_tag_add, null);
      }
    }
    // The add tile has no holder fields to fill, so only dish cells reach the binding below.
    if (getItemViewType(position) == 0 && holder != null) {
      if (position > 0) {
        holder.nameView.setText(((RecommendTypeTagBean) activity.list.get(position - 1)).getName());
        // contains uses the bean's equality; when it is false the icon is set to GONE.
        boolean check = activity.recoList.contains(activity.list.get(position - 1));
        holder.checkIcon.setVisibility(check ? View.VISIBLE : View.GONE);
      }
    }
    return convertView;
  }

}
