/*
 * Feeds the category list of ChooseShopTypeActivity from classifyTypeBeans, adding an "all
 * categories" row at position 0, so position n maps to index n - 1. A null list yields no rows at
 * all, and an empty one yields only the "all" row. A row is highlighted when it is the static
 * classifyPosition or when its type name equals the activity's classifyName, so a category can be
 * marked by name alone.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.ChooseShopTypeActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.BusinessTypeBean;

/**
 * 
 * Description：分类列表的数据适配器
 */
public final class ShopTypeListAdapter extends BaseAdapter {
    private final ChooseShopTypeActivity activity;

    public ShopTypeListAdapter(ChooseShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if(activity.classifyTypeBeans == null){
            // Null means no data yet: zero rows, so getItem is never asked even for position 0.
            return 0;
        }
        return activity.classifyTypeBeans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 gets a fresh BusinessTypeBean instead of a list entry; e.g. position 2
        // returns classifyTypeBeans.get(1).
        return position == 0 ? new BusinessTypeBean() : activity.classifyTypeBeans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflates from activity.context and reuses the shop-type row layout with its
            // tv_area_name and view_indicate views.
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_shop_type_list, null);
        }
        BusinessTypeBean typeBean = (BusinessTypeBean) getItem(position);
        TextView tvClassifyName = (TextView) convertView.findViewById(R.id.tv_area_name);
        View viewIndicate = convertView.findViewById(R.id.view_indicate);
        // 设置指示器的节点
        if ((position == ChooseShopTypeActivity.classifyPosition && ChooseShopTypeActivity.classifyPosition != -1) 
                || (typeBean != null && !FileUtils2.isBlank(typeBean.getBusinessTypeName()) 
                 && typeBean.getBusinessTypeName().equals(activity.classifyName))) {
            // Reached when the row index equals classifyPosition (which isn't -1) or the row's
            // name equals classifyName. The two tests can hold for different rows, so two rows may
            // be highlighted at once; with classifyPosition -1, only the name decides.
            tvClassifyName.setTextColor(viewIndicate.getResources().getColor(R.color.title_bg));
            viewIndicate.setBackgroundColor(viewIndicate.getResources().getColor(R.color.title_bg));
        }
        else {
            // Both branches restyle the text and the indicator, so a recycled row doesn't keep
            // another row's highlight.
            tvClassifyName.setTextColor(Color.rgb(50, 50, 50));
            viewIndicate.setBackgroundColor(Color.rgb(217, 217, 217));
        }
        if (position == 0) {
            tvClassifyName.setText("全部分类");
        }
        else {
            tvClassifyName.setText(typeBean.getBusinessTypeName());
        }
        return convertView;
    }

}
