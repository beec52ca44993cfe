package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.android.tastyfood.R;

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
		// The three views come from the package_row layout and are looked up once. itemView stays
		// null until the adapter sets it.
		this.adapter = adapter;
		deleteContainer = (ViewGroup) itemView
				.findViewById(R.id.swipelist_backview);
		deleteButton = itemView.findViewById(R.id.delete);
		contentContainer = (ViewGroup) itemView
				.findViewById(R.id.swipelist_frontview);
	}

	/**
	 * 适配器
	 */
	final SwipeInjectAdapter adapter;
}
