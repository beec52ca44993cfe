/*
 * Feeds ShopActivity's expandable list of shops that have groupons. Each group row is one
 * StoreBean and shows its name, distance, star rating, an optional image and its first two
 * groupons inline; the remaining groupons appear as child rows when the group is expanded. addAll
 * drops stores without groupons and advances pageIndex, clear resets pageIndex to 1, and both
 * notify the list. Tapping a shop row opens ShopDetailActivity through ShopItemClickListener, and
 * tapping a groupon opens GrouponDetailActivity through GrouponItemClickListener.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopActivity;

import java.util.ArrayList;
import java.util.List;

import logic.bean.GroupBean;
import logic.bean.StoreBean;

import luki.x.util.NetStatusUtils;
import luki.x.util.WidgetUtils;

/**
 * BaseExpandableListAdapter
 * 接口：MutableListAdapter<StoreBean>
 * 业务:团购列表
 */
public final class ShopGrouponAdapter extends BaseExpandableListAdapter implements MutableListAdapter<StoreBean> {
	/**
	 * Supplies the inflater and context for rows, and is the activity the click listeners use to
	 * start detail screens.
	 */
	final ShopActivity activity;
	// 数据
	List<StoreBean> stores = new ArrayList<StoreBean>();
	// 页码
	private int pageIndex;

	private ShopGrouponAdapter(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopGrouponAdapter(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	/**
	 * Returns null when the store's groupon list is null or has no entry at childPosition. For
	 * example, index 2 of a two-item list gives null.
	 */
	private GroupBean getGroupBean(int groupPosition, int childPosition) {
		StoreBean storeBean = stores.get(groupPosition);
		List<GroupBean> grouponBeans = storeBean.getGbs();
		if(grouponBeans != null && grouponBeans.size() > childPosition){
			return grouponBeans.get(childPosition);
		}
		return null;
	}
	/**
	 * Hides the view when no groupon exists at that index; otherwise it fills in the new price,
	 * the old price and the name, and attaches a click listener.
	 */
	private void bindGrouponView(int groupPosition, int childPosition, View grouponView) {
		// 界面数据
		GroupBean bean = getGroupBean(groupPosition, childPosition);
		if (bean == null) {
			grouponView.setVisibility(View.GONE);
		}else{
			grouponView.setVisibility(View.VISIBLE);
			TextView bp = (TextView) grouponView.findViewById(R.id.item_groupon_price_new);
			TextView bpPrice = (TextView) grouponView.findViewById(R.id.item_groupon_price_old);
			TextView price2 = (TextView) grouponView.findViewById(R.id.iitem_groupon_price_supp);
			bp.setText("￥" + bean.getPrice());
			bpPrice.setText("￥" + bean.getValue());
			price2.setText("" + bean.getGbName());
			// OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and shows the old
			// price crossed out. Repeating this on a reused view changes nothing.
			bpPrice.getPaint().setFlags(bpPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// A new listener is attached on every bind, so a recycled view always carries the
			// current group position and groupon.
			grouponView.setOnClickListener(new GrouponItemClickListener(this, groupPosition, bean));
		}
	}
	/**
	 * Returns false for a null or empty groupon list.
	 */
	private boolean hasGroupons(int groupPosition){
		List<GroupBean> grouponBeans = getStore(groupPosition).getGbs();
		if(grouponBeans == null || grouponBeans.size() <= 0)
			return false;
		return true;
	}
	public final int getPageIndex(){
		return pageIndex;
	}
	public final StoreBean getStore(int groupPosition) {
		return stores.get(groupPosition);
	}
	/**
	 * Stores whose groupon list is null or empty are dropped. pageIndex is still incremented even
	 * if every store in the page is dropped.
	 */
	@Override
	public final void addAll(List<StoreBean> datas) {
		// 剔除没有团购
		List<StoreBean> grouponStores = new ArrayList<StoreBean>();
		for(StoreBean s:datas){
			if(s.getGbs() != null && s.getGbs().size() > 0){
				grouponStores.add(s);
			}
		}
		// For example, clear sets pageIndex to 1, and one addAll makes it 2, which is the page
		// onLoadMore requests next.
		pageIndex++;
		stores.addAll(grouponStores);
		notifyDataSetChanged();
	}
	/**
	 * Resets paging and data together, so the next addAll counts from page 1.
	 */
	@Override
	public final void clear() {
		pageIndex = 1;
		stores.clear();
		notifyDataSetChanged();
	}
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getGroupBean(groupPosition, childPosition);
	}
	/**
	 * Every id is 0 and hasStableIds reports false, so ids cannot tell rows apart.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	/**
	 * In every group except the last, the last child is the item_groupon_more view. Other children
	 * bind groupon childPosition+2, because indexes 0 and 1 are shown in the group row. For
	 * example, with 4 groupons there are 3 children: child 0 shows groupon 2, child 1 shows
	 * groupon 3, and child 2 is the more view; in the last group, child 2 binds index 4, which is
	 * empty and hidden.
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (groupPosition != getGroupCount() - 1 && childPosition == getChildrenCount(groupPosition) - 1) {
			// The layout id stored as the tag decides reuse, so a recycled view of the other child
			// layout is never rebound.
			if (convertView == null || !convertView.getTag().equals(R.layout.item_groupon_more)) {
				 convertView = activity.getLayoutInflater().inflate(R.layout.item_groupon_more, null);
				 convertView.setTag(R.layout.item_groupon_more);
			}
		} else {
			 if (convertView == null || !convertView.getTag().equals(R.layout.item_groupon_childview)) {
				 convertView = activity.getLayoutInflater().inflate(R.layout.item_groupon_childview, null);
				 convertView.setTag(R.layout.item_groupon_childview);
			 }
			 bindGrouponView(groupPosition, childPosition+2, convertView);
		}
		return convertView;
	}
	/**
	 * For example, 4 groupons give 3 children, and a list with 0 or 1 groupon gives none.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		StoreBean storeBean = stores.get(groupPosition);
		List<GroupBean> grouponBeans = storeBean.getGbs();
		if(grouponBeans == null || grouponBeans.size() <= 1)
			return 0;
		return grouponBeans.size() - 1;
	}
	@Override
	public final Object getGroup(int groupPosition) {
		return getStore(groupPosition);
	}
	@Override
	public final int getGroupCount() {
		return stores.size();
	}
	@Override
	public final long getGroupId(int groupPosition) {
		return 0;
	}
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// 组建视图holder
		GroupViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows get their holder
		// back from the tag.
		if(convertView == null){
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_groupon_root, null);
			// 配置
			holder = new GroupViewHolder(this);
			holder.imageView = (SmartImageView)convertView.findViewById(R.id.groupon_siv);
			holder.nameView = (TextView)convertView.findViewById(R.id.groupon_tv_shopname);
			holder.distanceView = (TextView)convertView.findViewById(R.id.item_faction_tv_address);
			holder.ratingBar = (RatingBar)convertView.findViewById(R.id.item_faction_rating);
			holder.itemView = convertView.findViewById(R.id.groupon_item_factionitem);
			holder.firstGrouponView = convertView.findViewById(R.id.item_child_two);
			holder.secondGrouponView = convertView.findViewById(R.id.item_child_three);
			holder.expandHintView = (TextView)convertView.findViewById(R.id.groupon_tv_expand_hint);
			holder.dividerView = convertView.findViewById(R.id.item_groupon_divider);
			
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder)convertView.getTag();
		}
		// 界面数据
		StoreBean bean = getStore(groupPosition);
		holder.nameView.setText(bean.getName());
		holder.distanceView.setText(Html.fromHtml(bean.distanceFormat()));
		// INVISIBLE rather than GONE keeps the distance's space in the layout when
		// UserSession.isCityMatched is false.
		if (!UserSession.isCityMatched()) {
			holder.distanceView.setVisibility(View.INVISIBLE);
		}else{
			holder.distanceView.setVisibility(View.VISIBLE);
		}
		// 级别
		double level = (float) bean.getStarLevel();
		// Rounds the star level down to the nearest half: 3.7 gives 3.5 and 3.4 gives 3.0.
		holder.ratingBar.setRating((float)((level % 1.0 >= 0.5) ? ((int)level + 0.5) : (int)level));
		// 图片
		if(NetStatusUtils.getNetworkType() == NetStatusUtils.NetType.WIFI || UserSession.isCityUpdated()){
			// Reached on Wi-Fi or when UserSession.isCityUpdated is true, the flag
			// SetSwitchClickListener sets from the "imageSwitch" setting. An empty image URL falls
			// back to the drawable resource named newbg.
			holder.imageView.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(bean.getImageAbbrUrl())){
				holder.imageView.setImageResource(WidgetUtils.getRes(FoodApp.sContext, "newbg", WidgetUtils.ResType.DRAWABLE));
			}else{
				holder.imageView.setImageUrl(bean.getImageAbbrUrl());
			}
		}else{
			holder.imageView.setVisibility(View.GONE);
		}
			
		// The first two groupons sit inline in the group row, which is why child rows start from
		// index 2.
		bindGrouponView(groupPosition, 0, holder.firstGrouponView);
		bindGrouponView(groupPosition, 1, holder.secondGrouponView);
		
		// 添加监听
		holder.itemView.setOnClickListener(new ShopItemClickListener(this, groupPosition));
		
		// 展开提示
		List<GroupBean> grouponBeans = getStore(groupPosition).getGbs();
		// For example, 5 groupons in a collapsed group show 展开全部5条团购. The hint is hidden when the
		// group is expanded or has 2 or fewer groupons.
		if(hasGroupons(groupPosition) && grouponBeans.size() > 2 && !isExpanded) {
			holder.expandHintView.setVisibility(View.VISIBLE);
			holder.expandHintView.setText("展开全部"+grouponBeans.size()+"条团购");
		}else{
			holder.expandHintView.setVisibility(View.GONE);
		}
		// 分割线
		if(groupPosition != getGroupCount() - 1 && !isExpanded) {
			// Reached for every group except the last while it is collapsed.
			holder.dividerView.setVisibility(View.VISIBLE);
		}else{
			holder.dividerView.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Matches the constant zero ids returned by getGroupId and getChildId.
	 */
	@Override
	public final boolean hasStableIds() {
		return false;
	}
	/**
	 * Child taps are handled by the OnClickListener set on each groupon view, not by the list's
	 * child selection.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
