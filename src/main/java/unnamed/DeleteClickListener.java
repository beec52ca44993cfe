package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 从右侧删除按钮 删除 的 动作监听器。
 * 
 * 在点击的时候 先把焦点去除，再通知 adapter 删除。
 */
final class DeleteClickListener implements View.OnClickListener {
	/**
	 * 当前要删除的ListView的adapter
	 */
	final SwipeInjectAdapter adapter;

	/**
	 * 组
	 */
	final ViewGroup group;
	/**
	 * 拖动的index
	 */
	final int position;

	/**
	 * 构造方法
	 * 
	 * @param adapter1
	 *            Adapter
	 * @param parent
	 *            ViewGroup
	 * @param index
	 *            index
	 */
	DeleteClickListener(SwipeInjectAdapter adapter1, ViewGroup parent,
			int index) {
		adapter = adapter1;

		group = parent;
		position = index;
	}

	@Override
	public final void onClick(View view) {
		// Focus is cleared before the adapter is told, as the class note says. position is the one
		// bound when the row was last shown.
		group.clearFocus();
		adapter.onDeleteItem(position);
	}
}
