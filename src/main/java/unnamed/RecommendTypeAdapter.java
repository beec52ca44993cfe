/*
 * List adapter for recommend types that accumulates pages of beans. addAll appends a batch and
 * advances a page counter, clear empties the list and resets the counter, and each addAll or clear
 * refreshes the list. getView binds image, name, hint, price and recommend count through a reused
 * RecommendViewHolder2.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.RecommendActivity;

import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendTypeBean;

public final class RecommendTypeAdapter extends BaseAdapter implements MutableListAdapter<RecommendTypeBean> {
	public RecommendTypeAdapter(final RecommendActivity activity) {
		super();
		
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	private List<RecommendTypeBean> items = new ArrayList<RecommendTypeBean>();
	/**
	 * Starts at 1 and rises by one on each addAll, whatever the batch size, even for an empty
	 * batch: after a clear and two addAll calls it is 3.
	 */
	private int page = 1;
	
	public final int getPage() {
		return page;
	}
	
	public final RecommendTypeBean getBean(final int position) {
		return items.get(position);
	}
	
	@Override
	public final void addAll(final List<RecommendTypeBean> items) {
		// The parameter shadows the field, so this.items is the stored list; passing a null list
		// throws before page is advanced.
		this.items.addAll(items);
		this.page++;
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public final void clear() {
		items.clear();
		page = 1;
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(final int position) {
		return getBean(position);
	}
	
	@Override
	public final long getItemId(final int position) {
		return position;
	}
	
	/**
	 * Shared field, reassigned on every getView call, so it only reflects the last bound row.
	 */
	RecommendViewHolder2 holder;
	
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		//加载ListView的View类
		if (convertView == null) {
			holder = new RecommendViewHolder2(activity);
			
			// Rows are inflated with the application context rather than the activity.
			convertView = View.inflate(activity.getApplicationContext(), R.layout.recommend_list_item, null);
			
			holder.image = (SmartImageView) convertView.findViewById(R.id.smart_image_view_image);
			holder.name = (TextView) convertView.findViewById(R.id.text_view_name);
			holder.hint = (TextView) convertView.findViewById(R.id.text_view_hint);
			holder.count = (TextView) convertView.findViewById(R.id.text_view_count);
			holder.price = (TextView) convertView.findViewById(R.id.text_view_price);
			
			convertView.setTag(holder);
		} else
			holder = (RecommendViewHolder2) convertView.getTag();
		
		RecommendTypeBean bean = items.get(position);
		
		// The hint shows only for beans with an empty image URL, the same condition
		// RecommendItemClickListener2 uses to open the detail screen.
		holder.hint.setVisibility(TextUtils.isEmpty(bean.getImgUrl()) ? View.VISIBLE : View.GONE);
		// The same drawable resource is passed for both fallback arguments.
		holder.image.setImageUrl(bean.getImgUrl(), R.drawable.pic_account_avatar_bg, R.drawable.pic_account_avatar_bg);
		holder.name.setText(bean.getName());
		// A price of 0 shows empty text; a price of 25 shows "￥25/人".
		if (bean.getPrice() == 0)
			holder.price.setText("");
		else
			holder.price.setText("￥" + bean.getPrice() + "/人");
		// A count of 12 is shown as "12人推荐".
		holder.count.setText(bean.getCount() + "人推荐");
		
		return convertView;
	}
}
