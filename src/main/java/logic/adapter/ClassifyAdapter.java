/*
 * Adapter for a three-column grid of ClassifyBean items. getView shows a bundled icon chosen by
 * position right away. Then, for beans with a positive classify id, it loads the bean's image URL
 * through ImageLoader and swaps it in if the view still shows that bean.
 */
package logic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.ClassifyBean;

import luki.x.util.WidgetUtils;

/** 类功能说明: 分类模块Adapter 封装了对数据处理的逻辑 */

public class ClassifyAdapter extends BaseAdapter implements IAdapter<ClassifyBean> {

    private List<ClassifyBean> classifyList = new ArrayList<ClassifyBean>();
    private Context mContext;

    public ClassifyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void addAll(List<ClassifyBean> t) {
        clear();
        classifyList.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        this.classifyList.clear();
    }

    @Override
    public int getCount() {
        return this.classifyList.size();
    }

    @Override
    public ClassifyBean getItem(int position) {
        return this.classifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_grid_item, null);
        }
        final SmartImageView ivImage = (SmartImageView) convertView.findViewById(R.id.home_grid_item_image);
        TextView tvName = (TextView) convertView.findViewById(R.id.home_grid_item_name);
        final ClassifyBean bean = getItem(position);
        // The placeholder is picked by name from the position: position 0 looks up the drawable
        // home_icon_1.
        ivImage.setImageResource(WidgetUtils.getRes(mContext, "home_icon_" + (position + 1), WidgetUtils.ResType.DRAWABLE));
        // Tagging the image with the bean lets the load callback detect that a recycled view now
        // belongs to another item.
        ivImage.setTag(R.id.home_grid_item_image, bean);
        if (bean.getClassifyId() > 0) {
            ImageLoader.getInstance().loadImage(bean.getImgUrl(), new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Reference comparison: the bitmap is dropped if the view was rebound to a
                    // different bean while loading.
                    if (ivImage.getTag(R.id.home_grid_item_image) == bean) {
                        ivImage.setImageBitmap(loadedImage);
                    }
                }
            });
        }
        tvName.setText(bean.getName());
        View right = convertView.findViewById(R.id.home_grid_item_right_divider);
        View bottom = convertView.findViewById(R.id.home_grid_item_bottom_divider);
        right.setVisibility(View.INVISIBLE);
        bottom.setVisibility(View.INVISIBLE);
        // Bottom divider for all but the last three positions, right divider for all but the third
        // column. With 7 items, positions 0 to 3 get bottom dividers, and positions 2 and 5 get no
        // right divider.
        if (position < getCount() - 3) {
            bottom.setVisibility(View.VISIBLE);
        }
        if (position % 3 != 2) {
            right.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    
}
