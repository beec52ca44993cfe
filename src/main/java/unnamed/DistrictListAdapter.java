/*
 * Feeds the district list of ChooseBusinessAreaActivity from districtBeans, with a synthetic "all"
 * row at position 0, so position n shows districtBeans.get(n - 1). The row at the static
 * ChooseBusinessAreaActivity.position gets a white background and all others light grey.
 * AreaListAdapter reads the selected district through this adapter and relies on the same offset.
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

import logic.bean.DistrictBean;

/**
 * 
 * Description：区县列表的数据适配器
 */
public final class DistrictListAdapter extends BaseAdapter {

    private final ChooseBusinessAreaActivity activity;

    public DistrictListAdapter(ChooseBusinessAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // An empty district list gives a count of 1, leaving only the "all" row.
        return activity.districtBeans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns a fresh empty DistrictBean; its label is fixed in getView, so the
        // bean's fields aren't read there.
        return position == 0 ? new DistrictBean() : activity.districtBeans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_area_classify_list, null);
        }
        DistrictBean districtBean = (DistrictBean) getItem(position);
        TextView tvClassifyName = (TextView) convertView.findViewById(R.id.tv_classify_name);
        View leftview = convertView.findViewById(R.id.leftview);
        // The left marker is hidden on every row, new or recycled.
        leftview.setVisibility(View.GONE);
        // 设置指示器的节点
        if (ChooseBusinessAreaActivity.position == position) {
            // 当前选中
            convertView.setBackgroundColor(Color.WHITE);
        }
        else {
            // The background is set in both branches, so a recycled row drops an old selection
            // color.
            convertView.setBackgroundColor(Color.rgb(247, 247, 247));
        }
        if (position == 0) {
            tvClassifyName.setText("全部商区");
        }
        else {
            tvClassifyName.setText(districtBean.getDistrictName());
        }

        return convertView;
    }
}
