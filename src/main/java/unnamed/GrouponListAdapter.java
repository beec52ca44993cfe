/*
 * Lays out the activity's group-buy deals as one expandable section: the header shows the first
 * deal and a fold label, and expanding reveals the remaining deals as children. Child index j is
 * shifted to deal j + 1, so with four deals there is one group and three children, and child 0
 * shows deal 1. Each row binds its prices and title from the deal and opens that deal's detail
 * screen on tap.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.GroupBean;

public final class GrouponListAdapter extends BaseExpandableListAdapter {
	final ShopDetailActivity activity;

	private GrouponListAdapter(ShopDetailActivity shopDetailActivity) {
		activity = shopDetailActivity;
	}

	private void bindChildView(int position, int index, View view) {
		GroupBean bean = getGroupBean(index);
		TextView tvOriginPrice = (TextView) view
				.findViewById(R.id.tv_origin_price);
		TextView tvPrice = (TextView) view.findViewById(R.id.tv_prefer_price);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		// OR-ing in the strike-through flag keeps the paint's existing flags while crossing out
		// the original price.
		tvOriginPrice.getPaint().setFlags(
				tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tvOriginPrice.setText("￥" + bean.getValue());
		tvPrice.setText("￥" + bean.getPrice());
		tvTitle.setText(bean.getGbName());
		view.setOnClickListener(new ChildGrouponClickListener(this, index));
	}

	public final GroupBean getGroupBean(int i) {
		return (GroupBean) activity.groupBeans.get(i);
	}

	@Override
	public final Object getChild(int i, int j) {
		return null;
	}

	@Override
	public final long getChildId(int i, int j) {
		return 0L;
	}

	@Override
	public final View getChildView(int i, int j, boolean flag, View view,
			ViewGroup viewgroup) {
		View view1 = view;
		if (view1 == null)
			view1 = activity.getLayoutInflater().inflate(
					R.layout.shop_detail_complex_coupon_item, null);
		// Adds one because deal 0 is shown in the group header, not as a child.
		bindChildView(i, j + 1, view1);
		return view1;
	}

	@Override
	public final int getChildrenCount(int i) {
		// A single deal yields zero children, since it already sits in the header.
		if (activity.groupBeans.size() > 1)
			return activity.groupBeans.size() - 1;
		else
			return 0;
	}

	@Override
	public final Object getGroup(int i) {
		return getGroupBean(i);
	}

	@Override
	public final int getGroupCount() {
		// At most one group exists, and none when there are no deals.
		return activity.groupBeans.size() != 0 ? 1 : 0;
	}

	@Override
	public final long getGroupId(int i) {
		return 0L;
	}

	@Override
	public final View getGroupView(final int i, boolean flag, View view,
			ViewGroup viewgroup) {
		View view2 = view;
		if (view2 == null)
			view2 = activity.getLayoutInflater().inflate(
					R.layout.shop_detail_complex_coupon_list, null);
		View view1 = view2.findViewById(R.id.layout_coupon_item);
		TextView tvFold = (TextView) view2.findViewById(R.id.tv_coupon_fold);
		view1.findViewById(R.id.iv_end).setVisibility(View.GONE);
		bindChildView(i, 0, view1);
		// Set after bindChildView so it replaces the child listener that call attached to the
		// header row.
		view1.setOnClickListener(new GroupGrouponClickListener(this, i));
		tvFold.setText("展开全部"
				+ String.valueOf(activity.groupBeans.size()) + "条团购");
		// The fold label is hidden while the group is expanded, or when there is no second deal to
		// reveal.
		if (flag || activity.groupBeans.size() <= 1) {
			tvFold.setVisibility(View.GONE);
		} else {
			tvFold.setVisibility(View.VISIBLE);
		}
		return view2;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int i, int j) {
		return false;
	}

	public GrouponListAdapter(ShopDetailActivity shopDetailActivity,
			ShopDetailLoadListener shopDetailLoadListener) {
		this(shopDetailActivity);
	}
}
