/*
 * Feeds a grid of business types to the search-type screen. setData stores the list and redraws
 * the grid. getCount trims the list to whole rows of three, capped at 18 cells. getView fills each
 * cell from the list, except the last counted cell, which shows a fixed label. Views are recycled
 * through a BusinessTypeViewHolder kept in each view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchTypeActivity;

import java.util.List;

import logic.bean.BusinessTypeBean;

public final class BusinessTypeAdapter extends BaseAdapter {

	final SearchTypeActivity activity;
	public List<BusinessTypeBean> businessTypes;

	public BusinessTypeAdapter(SearchTypeActivity activity) {
		super();
		this.activity = activity;
	}

	public final void setData(List<BusinessTypeBean> businessTypes) {
		this.businessTypes = businessTypes;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		if (businessTypes == null) {
			return 0;
		}
		// Rounds down to a multiple of three and caps at six rows: 10 items give 9 cells, 20 give
		// 18, and 2 give 0, so fewer than three items show an empty grid.
		return businessTypes.size() / 3 > 6 ? 18 : businessTypes.size() / 3 * 3;
	}

	@Override
	public final Object getItem(int position) {
		return businessTypes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BusinessTypeViewHolder holder;
		if (convertView == null) {
			holder = new BusinessTypeViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.search_item_dialog_type, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_search_item_dialog_type);
			convertView.setTag(holder);
		} else {
			holder = (BusinessTypeViewHolder) convertView.getTag();
		}

		// The last counted cell shows the fixed label. With 10 items, positions 0-7 show items and
		// position 8 shows the label, so items 8 and 9 never appear.
		if (position < getCount() - 1) {
			BusinessTypeBean businessType = businessTypes.get(position);
			// A null entry leaves whatever text the recycled view already had.
			if (businessType != null) {
				holder.nameView.setText(businessType.getBusinessTypeName());
			}
		} else {
			holder.nameView.setText("全部分类");
		}
		return convertView;
	}

}
