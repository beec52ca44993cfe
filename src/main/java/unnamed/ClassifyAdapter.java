/*
 * Supplies category cells. addAll replaces the held beans and refreshes the view, and getView
 * fills each cell with a local icon, the bean's name and divider lines. It then starts a network
 * icon load whose listener applies the bitmap only while the cell still holds the same bean.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.ClassifyBean;

import luki.x.util.WidgetUtils;

/**
 * 分类 adapter
 */
public final class ClassifyAdapter extends BaseAdapter implements
		MutableListAdapter<ClassifyBean> {
	/**
	 * ClassifyBean 集合
	 */
	private List<ClassifyBean> items = new ArrayList<ClassifyBean>();
	/**
	 * Context
	 */
	private Context context;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            Context
	 */
	public ClassifyAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 根据位置获取ClassifyBean
	 * 
	 * @param position
	 *            位置
	 * @return ClassifyBean
	 */
	private ClassifyBean getBean(int position) {
		return items.get(position);
	}

	@Override
	public void addAll(List<ClassifyBean> entities) {
		// Clearing first makes addAll replace the list rather than append to it. Calling clear
		// alone does not call notifyDataSetChanged.
		clear();
		items.addAll(entities);
		notifyDataSetChanged();
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result;

		// 如果是null 则重写建一个view
		if (convertView == null) {
			result = LayoutInflater.from(context).inflate(R.layout.classify_row,
					null);
		} else {
			result = convertView;
		}
		// 加载  分类图标
		SmartImageView image = (SmartImageView) result
				.findViewById(R.id.iv_classify);
		// 分类名称
		TextView title = (TextView) result.findViewById(R.id.tv_classify);

		ClassifyBean bean = getBean(position);
		
		// The local icon is picked by position, counting from one, so position 0 looks up the
		// drawable named home_icon_1. It stays shown when the network load fails or is cancelled.
		image.setImageResource(WidgetUtils.getRes(context, "home_icon_"+(position+1), WidgetUtils.ResType.DRAWABLE));
		// Tagging the icon with its bean lets ClassifyImageListener skip a late bitmap once a
		// recycled cell shows another bean.
		image.setTag(R.id.iv_classify, bean);

		// 有分类id时加载网络图标
		if (bean.getClassifyId() > 0)
			ImageLoader.getInstance().loadImage(bean.getImgUrl(),
				new ClassifyImageListener(this, image, bean));
		title.setText(bean.getName());

		View lineV = result.findViewById(R.id.v_line_1);
		View lineV2 = result.findViewById(R.id.v_line_2);
		lineV.setVisibility(View.INVISIBLE);
		lineV2.setVisibility(View.INVISIBLE);
		// The line rules assume rows of three. With 9 items, positions 6 to 8 get no bottom line,
		// and positions 2, 5 and 8 get no side line.
		if (position < getCount() - 3) {
			lineV.setVisibility(View.VISIBLE);
		}
		if (position % 3 != 2) {
			lineV2.setVisibility(View.VISIBLE);
		}
		return result;
	}

}
