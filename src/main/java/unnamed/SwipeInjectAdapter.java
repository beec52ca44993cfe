/*
 * Adds swipe-to-delete rows to InjectAdapter. Each row from the superclass is placed inside a
 * package_row layout that has a content container and a delete container, and an ItemViewHolder
 * tag lets later binds refill the same inner view. The delete button reaches onDeleteItem through
 * DeleteClickListener, and here onDeleteItem only logs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.ISwipe;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.R;

import java.util.List;

import luki.x.InjectAdapter;

/**
 * 滑动删除适配器
 */
public class SwipeInjectAdapter<T> extends InjectAdapter<T> implements
		MutableListAdapter<T>, ISwipe<T> {

	/**
	 * 滑动开关
	 */
	private boolean mEnableSlide;

	/**
	 * 构造方法
	 */
	public SwipeInjectAdapter() {
		super();
	}

	/**
	 * 构造方法
	 * 
	 * @param layoutId
	 *            layoutId
	 */
	public SwipeInjectAdapter(int layoutId) {
		super(layoutId);
	}

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            items
	 */
	public SwipeInjectAdapter(List<T> items) {
		super(items);
	}

	@Override
	protected Drawable getSelector() {
		return null;
	}

	@Override
	protected View getItemView(final int position, View convertView,
			final ViewGroup viewGroup) {
		ItemViewHolder viewHolder;
		// A new row wraps the view built by super in the package_row layout. On reuse, super
		// rebinds the held inner view, so convertView must come from this method and carry an
		// ItemViewHolder tag.
		if (convertView == null) {
			View itemView = super.getItemView(position, null, viewGroup);
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.package_row, viewGroup, false);
			viewHolder = new ItemViewHolder(this, convertView);
			// 如果可滑动
			if (mEnableSlide) {
				viewHolder.deleteContainer.setVisibility(View.VISIBLE);
				viewHolder.contentContainer.setClickable(true);
			}
			viewHolder.itemView = itemView;
			viewHolder.contentContainer.addView(itemView);
			viewHolder.deleteButton.setTag(viewHolder.itemView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
			super.getItemView(position, viewHolder.itemView, viewGroup);
		}

		// The listener is replaced on every bind, so a reused row deletes its current position
		// rather than the one it was built for.
		viewHolder.deleteButton
				.setOnClickListener(new DeleteClickListener(this, viewGroup,
						position));
		// Only XListView parents get the recycle call; other parents receive the row unchanged.
		if (viewGroup instanceof XListView) {
			((XListView) viewGroup).recycle(convertView, position);
		}
		return convertView;
	}

	@Override
	public void failedInjectView(String key, View view, int id) {
		// Views of other types keep whatever they showed when injection failed.
		if (view instanceof XImageView) {
			((XImageView) view).setImageResource(R.drawable.img_loading);
		}
	}

	@Override
	public boolean isItemEnableSlide(int position) {
		// Returns false for every position, whatever setEnableSwipe was given.
		return false;
	}

	@Override
	public void setEnableSwipe(boolean enable) {
		this.mEnableSlide = enable;
	}

	@Override
	public void itemClick(int position) {
		this.onItemClick(position);
	}

	/**
	 * 滑动到右边后 删除点击的 相应事件
	 * 
	 * @param position
	 *            要删除的index
	 */
	public void onDeleteItem(int position) {
		Log.e(TAG, "onDeleteItem");
	}
}
