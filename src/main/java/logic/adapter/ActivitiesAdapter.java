/*
 * Adapter for a home-screen list of RecommendBean items laid out as a two-column arrangement with
 * dividers. addAll replaces the data and refreshes. getCount and getView together decide how items
 * map to rows, depending on whether the item count is odd. Every produced view gets a click
 * listener that looks up its item at click time and hands it to Obj.ToActivity.
 */
package logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.Obj;
import logic.bean.RecommendBean;

/** 类功能说明: 活动模块Adapter 封装了对数据处理的逻辑 */

public class ActivitiesAdapter extends BaseAdapter implements IAdapter<RecommendBean> {

    private List<RecommendBean> mData = new ArrayList<RecommendBean>();
    private Context mContext;

    public ActivitiesAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void addAll(List<RecommendBean> t) {
        clear();
        mData.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        this.mData.clear();
    }

    @Override
    public int getCount() {
        // An odd count reports one fewer row, because in that case getView uses row 1 for two
        // items. With 5 items this returns 4, and with 1 item it returns 0, so nothing shows.
        return this.mData.size() % 2 == 1 ? mData.size() - 1 : mData.size();
    }

    @Override
    public RecommendBean getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Even item count: row n shows item n with no remapping.
        if (mData.size() == getCount()) {
            convertView = createSingleItem(convertView, position);
            onItemClick(convertView, position);
        } else {
            // Odd count, traced with 5 items: row 0 shows item 0 in the special layout, row 1
            // stacks items 1 and 2, and rows 2 and 3 show items 3 and 4.
            if (position == 0) {
                convertView = createSpecialItem(position);
                onItemClick(convertView, position);
            } else if (position == 1) {
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.VERTICAL);
                View temp = LayoutInflater.from(mContext).inflate(R.layout.home_activities_item, null);
                View view1 = createSingleItem(temp, position);
                // Forced visible so the stacked pair stays separated even when createSingleItem's
                // rule would hide it, as it does with 3 items where getCount() is 2.
                view1.findViewById(R.id.home_activities_bottom_divider).setVisibility(View.VISIBLE);
                onItemClick(view1, position);
                temp = LayoutInflater.from(mContext).inflate(R.layout.home_activities_item, null);
                View view2 = createSingleItem(temp, position + 1);
                onItemClick(view2, position + 1);
                layout.addView(view1);
                layout.addView(view2);
                convertView = layout;
            } else {
                // Only views tagged by this branch are reused. The special and stacked views carry
                // no tag and would have the wrong layout, so they are dropped and a fresh view is
                // inflated.
                if (convertView != null && convertView.getTag() == null) {
                    convertView = null;
                }
                // Rows from 2 on are shifted by one item because row 1 holds two.
                convertView = createSingleItem(convertView, position + 1);
                convertView.setTag(1);
                onItemClick(convertView, position + 1);
            }
        }
        return convertView;
    }

    private void onItemClick(View convertView, final int position) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBean bean = getItem(position);
                Obj.ToActivity(mContext, null, bean.getObj(), bean);
            }
        });
    }

    private View createSpecialItem(int position) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.home_activities_item_special, null);
        createSingleItem(convertView, position);
        return convertView;
    }

    private View createSingleItem(View convertView, int position) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_activities_item, null);
        }
        XImageView ivImage = (XImageView) convertView.findViewById(R.id.home_activities_image);
        TextView tvName = (TextView) convertView.findViewById(R.id.home_activities_name);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.home_activities_note);
        RecommendBean item = getItem(position);
        ivImage.setImageURL(item.getImgUrl());
        tvName.setText(item.getName());
        tvDesc.setText(item.getNote());
        View right = convertView.findViewById(R.id.home_activities_right_divider);
        View bottom = convertView.findViewById(R.id.home_activities_bottom_divider);
        right.setVisibility(View.INVISIBLE);
        bottom.setVisibility(View.INVISIBLE);
        // The bottom divider appears only on items before the last two positions, and the right
        // divider only on even positions, treating the list as a two-column grid.
        if (position < getCount() - 2) {
            bottom.setVisibility(View.VISIBLE);
        }
        if (position % 2 == 0) {
            right.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
