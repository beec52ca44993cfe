package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 用于保存一个listview item中的控件引用，以便下次getItemView时直接获取控件，而无需inflate处理listview `滑动可删除`行为。
 */
final class ItemViewHolder {
	/**
	 * 删除按钮的容器
	 */
	ViewGroup deleteContainer;
	/**
	 * 实际内容的容器
	 */
	ViewGroup contentContainer;

	/**
	 * 内容容器中的 item view
	 */
	View itemView;

	/**
	 * 删除按钮
	 */
	View deleteButton;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            SwipeInjectAdapter
	 * @param itemView
	 *            view
	 */
	ItemViewHolder(SwipeInjectAdapter adapter, View itemView) {
		// The three views come from the item_swipe layout and are looked up once. itemView stays
		// null until the adapter sets it.
		this.adapter = adapter;
		deleteContainer = (ViewGroup) itemView
				.findViewById(R.id.item_delete_container);
		deleteButton = itemView.findViewById(R.id.item_delete_button);
		contentContainer = (ViewGroup) itemView
				.findViewById(R.id.item_content_container);
	}

	/**
	 * 适配器
	 */
	final SwipeInjectAdapter adapter;
}
