/*
 * Feeds the business-area list of ChooseBusinessAreaActivity from the activity's
 * businessAreaBeans, with one synthetic "all" row at position 0, so adapter position n shows
 * businessAreaBeans.get(n - 1). Row highlighting reads static selection fields of the activity: a
 * row is highlighted only when it equals AreaPosition and the selected district (position) still
 * equals initAreaPosition. The label of the "all" row comes from the district adapter's current
 * item, so that adapter must already hold the selected district when this list redraws.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.ChooseBusinessAreaActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.BusinessAreaBean;
import logic.bean.DistrictBean;

/**
 * 
 * Description：商区列表的数据适配器
 */
public final class AreaListAdapter extends BaseAdapter {

    private final ChooseBusinessAreaActivity activity;

    public AreaListAdapter(ChooseBusinessAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // One extra row for the leading "all" entry; an empty businessAreaBeans gives a count of
        // 1.
        return activity.businessAreaBeans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 (or anything below) yields a fresh empty bean, and every other position
        // shifts down by one; e.g. position 3 returns businessAreaBeans.get(2).
        return position <= 0 ? new BusinessAreaBean() : activity.businessAreaBeans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflated without a parent; recycled rows skip this and are fully restyled and
            // relabelled below.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shop_type_list, null);
        }
        BusinessAreaBean areaBean = (BusinessAreaBean) getItem(position);
        TextView tvAreaName = (TextView) convertView.findViewById(R.id.tv_area_name);

        View viewIndicate = convertView.findViewById(R.id.view_indicate);
        // 设置指示器的节点
        if (position == ChooseBusinessAreaActivity.AreaPosition && ChooseBusinessAreaActivity.initAreaPosition == ChooseBusinessAreaActivity.position) {
            // Both conditions must hold: the row is the chosen area row, and the district
            // selection is the one the area was chosen under; e.g. area row 2 stays highlighted
            // only while position equals initAreaPosition.
            tvAreaName.setTextColor(viewIndicate.getResources().getColor(R.color.title_bg));
            viewIndicate.setBackgroundColor(viewIndicate.getResources().getColor(R.color.title_bg));
        }
        else {
            // Both branches set the text color and the indicator, so a recycled row never keeps
            // another row's highlight.
            tvAreaName.setTextColor(Color.rgb(50, 50, 50));
            viewIndicate.setBackgroundColor(Color.rgb(217, 217, 217));
        }
        if (position == 0) {
            // With district 0 (the district list's own "all" row) selected, the label is generic;
            // otherwise it names the selected district.
            if (ChooseBusinessAreaActivity.position == 0) {
                tvAreaName.setText("全部商区");
            }
            else {
                // The district adapter also shifts by one, so this resolves to
                // districtBeans.get(position - 1).
                DistrictBean beanDistrict = (DistrictBean) activity.adapterDistrict.getItem(ChooseBusinessAreaActivity.position);
                tvAreaName.setText("全部" + beanDistrict.getDistrictName());
            }

        }
        else {
            tvAreaName.setText(areaBean.getBusinessAreaName());
        }

        return convertView;
    }
}
