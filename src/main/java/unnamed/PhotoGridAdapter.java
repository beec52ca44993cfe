/*
 * Adapts a list of ImageItem to a photo grid. getView binds each cell's thumbnail and check mark
 * and attaches a fresh ItemClickListener, which updates the selection state held here. selected
 * maps thumbnail path to image path in insertion order. selectedCount tracks how many items this
 * adapter has selected, and handler receives the message sent at the selection limit.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvadex.android.tastyfood.R;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 图片Adapter
 */
public final class PhotoGridAdapter extends BaseAdapter {
	/** 上下文对象  */
	Context context;
	/** 图片项列表  */
	List<ImageItem> items;
	/** 选中的Image  */
	LinkedHashMap<String, String> selected = new LinkedHashMap<String, String>();
	/** 记录选中图片的数量  */
	int selectedCount = 0;
	/** 选择数量达到上限时接收通知的Handler  */
	Handler handler;

	/**
	 * Adapter构造函数
	 * @param context 上下文对象
	 * @param list 图片项列表
	 * @param handler 接收通知的Handler
	 */
	public PhotoGridAdapter(Context context, List<ImageItem> list, Handler handler) {
		this.context = context;
		this.items = list;
		this.handler = handler;
	}

	/**
	 * 获取选中的图片列表
	 * @return 缩略图路径到图片路径的映射
	 */
	public final LinkedHashMap<String, String> getSelected() {
		return selected;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty here, while getItem reads the list directly.
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A recycled view already carries its ViewHolder as its tag, so inflation and view lookups
		// happen only for new views.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(context, R.layout.item_album_bitmap_grid, null);
			holder.photo = (ImageView) convertView.findViewById(R.id.item_grid_photo);
			holder.checkMark = (ImageView) convertView.findViewById(R.id.item_grid_mark);
			convertView.setTag(holder);
		} else {
			holder =  (ViewHolder)convertView.getTag();
		}
		ImageItem item = items.get(position);
		
        //在holder的imageView中显示缩略图
		ImageUtil.displayLocalImage(item.thumbnailPath, holder.photo);
		// Visibility is reset on every bind, so a recycled cell never shows the previous item's
		// mark.
		holder.checkMark.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        //添加点击事件监听器
		holder.photo.setOnClickListener(new ItemClickListener(this, position, item, holder));
		
		return convertView;
	}
}
