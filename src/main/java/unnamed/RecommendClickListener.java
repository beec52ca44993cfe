/*
 * Opens the target of one recommendation by passing the adapter's context, the bean's object and
 * the bean to Obj.ToActivity.
 */
package unnamed;

import android.view.View;

import logic.bean.Obj;
import logic.bean.RecommendBean;

/**
 * 推荐项点击 相应事件
 */
final class RecommendClickListener implements View.OnClickListener {
	/**
	 * RecommendAdapter
	 */
	final RecommendAdapter adapter;

	/**
	 * index
	 */
	final int position;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            RecommendAdapter
	 * @param i
	 *            i
	 */
	RecommendClickListener(RecommendAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		// The bean is looked up on each click, by the stored index into the adapter's current
		// list.
		RecommendBean bean = adapter.getBean(position);
		Obj.ToActivity(adapter.context, null, bean.getObj(), bean);

	}
}
