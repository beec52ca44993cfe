/*
 * Feeds the groupon store list as an expandable list. Each store is a group, and its deal list
 * (GroupBean) fills two inline rows inside the group view plus extra child rows when the group is
 * expanded. Stores arrive page by page through addAll, which keeps only stores that have deals and
 * advances pageNo; clear resets pageNo to 1. getGroupView binds the header, rating, image, first
 * two deals and expand hint. getChildView binds the remaining deals with an index offset of 2.
 * Header and deal rows get click listeners that open the store and deal detail screens.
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

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.GroupBean;
import logic.bean.StoreBean;

import luki.x.util.NetStatusUtils;
import luki.x.util.WidgetUtils;

/**
 * 团购．商家列表
 * 
 */
public final class GrouponStoreAdapter extends BaseExpandableListAdapter implements
        MutableListAdapter<StoreBean> {

    /**
     * Supplies the activity and context used to inflate views and start screens, plus the price
     * formatter doubleToString.
     */
    final GrouponPage page;

    private GrouponStoreAdapter(GrouponPage page) {
        this.page = page;
    }

    /**
     * The marker argument is not used; this constructor only delegates to the private one.
     */
    public GrouponStoreAdapter(GrouponPage page, GrouponPageAccessMarker marker) {
        this(page);
    }

    /**
     * One entry per group, in display order. Stores added through addAll each carry at least one
     * deal.
     */
    public List<StoreBean> stores = new ArrayList<StoreBean>();

    /**
     * The page number the next load-more requests. It is 1 after construction or clear.
     */
    private int pageNo = 1;

    private GroupBean getGroupBean(int groupPosition, int childPosition) {
        List<GroupBean> groupBeans = stores.get(groupPosition).getGbs();
        // A null deal list or an out-of-range index yields null, which bindChildView turns into a
        // hidden row.
        if (groupBeans != null && groupBeans.size() > childPosition) {
            return groupBeans.get(childPosition);
        } else {
            return null;
        }
    }

    private boolean hasGroupBeans(int groupPosition) {
        List<GroupBean> groupBeans = getStore(groupPosition).getGbs();
        return groupBeans != null && groupBeans.size() > 0;
    }

    // 分页
    public final int getPageNo() {
        return pageNo;
    }

    // 本地保存的商家信息
    public final StoreBean getStore(int groupPosition) {
        return stores.get(groupPosition);
    }

    @Override
    public final void addAll(List<StoreBean> adds) {
        // Stores with a null or empty deal list are dropped before appending.
        List<StoreBean> vs = new ArrayList<StoreBean>();
        for (StoreBean bean : adds) {
            if (bean.getGbs() != null && bean.getGbs().size() > 0) {
                vs.add(bean);
            }
        }
        // pageNo advances even when every store in the batch is dropped. For example, a batch of
        // 10 stores without deals still moves pageNo from 2 to 3.
        pageNo++;
        stores.addAll(vs);
        notifyDataSetChanged();
    }

    @Override
    public final void clear() {
        // Back to page 1. The first addAll after this moves pageNo to 2.
        pageNo = 1;
        stores.clear();
        notifyDataSetChanged();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getGroupBean(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are always 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // These tests use getChildrenCount rather than the isLastChild argument, so the final
        // child of every group except the last store gets the unbound item_shop_groupon_6 layout.
        boolean isLastGroup = groupPosition == getGroupCount() - 1;
        boolean isLastChild2 = childPosition == getChildrenCount(groupPosition) - 1;
        if (!isLastGroup && isLastChild2) {
            // Child rows use two layouts. The layout id stored as the tag tells which one a
            // recycled view holds, and a mismatch inflates a fresh view.
            if (convertView == null || !convertView.getTag().equals(R.layout.item_shop_groupon_6)) {
                convertView = page.bActivity.getLayoutInflater().inflate(R.layout.item_shop_groupon_6, null);
                convertView.setTag(R.layout.item_shop_groupon_6);
            }
            return convertView;
        } else {
            if (convertView == null || !convertView.getTag().equals(R.layout.item_shop_groupon_4)) {
                convertView = page.bActivity.getLayoutInflater().inflate(R.layout.item_shop_groupon_4, null);
                convertView.setTag(R.layout.item_shop_groupon_4);
            }
            // Deals 0 and 1 are already shown inside the group view, hence the offset of 2. With 4
            // deals there are 3 children: child 0 shows deal 2 and child 1 shows deal 3. Child 2
            // is the item_6 row, or, in the last group, deal 4, which does not exist, so the row
            // is hidden.
            bindChildView(groupPosition, childPosition + 2, convertView);
            return convertView;
        }
    }

    /**
     * Hides the row when there is no deal at the index. Otherwise it fills the sale price via
     * page.doubleToString, the original price with a yuan sign and strike-through, the deal name,
     * and a click listener that opens the deal.
     */
    private void bindChildView(int groupPosition, int childPosition, View layout) {
        GroupBean gb = getGroupBean(groupPosition, childPosition);
        if (gb == null) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            TextView tvSellPrice = (TextView) layout.findViewById(R.id.tvSellPrice);
            TextView tvRealPrice = (TextView) layout.findViewById(R.id.tvRealPrice);
            TextView tvGroupName = (TextView) layout.findViewById(R.id.tvGroupName);
            tvSellPrice.setText(page.doubleToString(gb.getPrice()));
            tvRealPrice.setText("￥" + gb.getValue());
            tvGroupName.setText(gb.getGbName() + "");
            // The strike-through flag is OR-ed in so the paint's other flags stay set.
            tvRealPrice.getPaint().setFlags(tvRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            layout.setOnClickListener(new StoreGroupClickListener(this, groupPosition, gb));
        }
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Returns one fewer than the number of deals, and 0 when there are none or only one. For
        // example, 3 deals give 2 children.
        List<GroupBean> groupBeans = stores.get(groupPosition).getGbs();
        if (groupBeans != null && groupBeans.size() > 1) {
            return groupBeans.size() - 1;
        } else {
            return 0;
        }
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
        GroupViewHolder3 viewHolder;
        if (convertView == null) {
            // Views are looked up once per inflation, and the holder is stored as the tag so
            // recycled rows can reuse it.
            convertView = LayoutInflater.from(page.context).inflate(R.layout.item_shop_groupon_3, null);
            viewHolder = new GroupViewHolder3(this);
            viewHolder.imageView = (SmartImageView) convertView.findViewById(R.id.iv_shop_groupon_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_groupon_name);
            viewHolder.distanceView = (TextView) convertView.findViewById(R.id.tv_shop_groupon_distance);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.shop_groupon_ratingbar);
            viewHolder.headerView = (View) convertView.findViewById(R.id.item_shop_groupon_3);
            viewHolder.firstChildView = (View) convertView.findViewById(R.id.item_shop_groupon_5_group1);
            viewHolder.secondChildView = (View) convertView.findViewById(R.id.item_shop_groupon_5_group2);
            viewHolder.expandView = (TextView) convertView.findViewById(R.id.item_shop_groupon_expand);
            viewHolder.dividerView = (View) convertView.findViewById(R.id.item_shop_groupon_3_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder3) convertView.getTag();
        }

        StoreBean bean = getStore(groupPosition);

        viewHolder.nameView.setText(bean.getName());
        viewHolder.distanceView.setText(Html.fromHtml(bean.distanceFormat()));
        // When UserSession reports the city is not matched, the distance is made INVISIBLE, so it
        // keeps its space in the layout.
        if (!UserSession.isCityMatched()) {
            viewHolder.distanceView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.distanceView.setVisibility(View.VISIBLE);
        }

        double a = bean.getStarLevel();
        // 按半星向下取整
        double b = a % 1.0;
        // Example: a rating of 3.7 has fraction 0.7 and becomes 3.5; a rating of 3.4 becomes 3.0.
        if (b >= 0.5) {
            a = (int)a + 0.5;
        } else {
            a = (int)a;
        }
        viewHolder.ratingBar.setRating((float)a);

        // On a non-Wi-Fi network the image shows only when UserSession.isCityUpdated returns true.
        boolean loadImage = UserSession.isCityUpdated();
        // 非wifi，并且不加载图片时隐藏图片
        if (NetStatusUtils.getNetworkType() != NetStatusUtils.NetType.WIFI && !loadImage) {
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getImageAbbrUrl())) {
                // Without a thumbnail URL, the drawable named newbg is looked up by name and shown
                // instead.
                viewHolder.imageView.setImageResource(WidgetUtils.getRes(
                        FoodApp.sContext, "newbg", WidgetUtils.ResType.DRAWABLE));
            } else {
                viewHolder.imageView.setImageUrl(bean.getImageAbbrUrl());
            }
        }

        // The first two deals are shown inline, and a missing deal hides its row.
        bindChildView(groupPosition, 0, viewHolder.firstChildView);
        bindChildView(groupPosition, 1, viewHolder.secondChildView);

        // 进入详情
        viewHolder.headerView.setOnClickListener(new StoreClickListener(this, groupPosition));

        // Example: with 5 deals and the group collapsed, the hint appears and shows the count 5.
        // With 2 deals or fewer, or once expanded, the hint is gone.
        List<GroupBean> gbs = getStore(groupPosition).getGbs();

        // 超过2个团购且未展开时，显示展开提示
        if (hasGroupBeans(groupPosition) && gbs.size() > 2 && !isExpanded) {
            viewHolder.expandView.setVisibility(View.VISIBLE);
            viewHolder.expandView.setText("展开全部" + gbs.size() + "条团购");
        } else {
            viewHolder.expandView.setVisibility(View.GONE);
        }

        // The divider shows only under collapsed groups that are not the last one.
        if (groupPosition != getGroupCount() - 1 && !isExpanded) {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dividerView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; deal rows react through the click listeners set in
        // bindChildView.
        return false;
    }

}
