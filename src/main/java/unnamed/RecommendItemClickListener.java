/*
 * Click handler bound to one position in a list of RecommendBean items. On click it looks the bean
 * up by that position and opens its target through Obj.ToActivity with the view's context. The
 * position must still be in range at click time.
 */
package unnamed;

import android.view.View;

import java.util.List;

import logic.bean.Obj;
import logic.bean.RecommendBean;
import logic.util.HomePageUtil;

public final class RecommendItemClickListener implements View.OnClickListener {
	final HomePageUtil util;
	final List items;
	final int position;
	public RecommendItemClickListener( HomePageUtil util,  List items,
			 int position) {
		this.util = util;
		this.items = items;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		RecommendBean bean = ((RecommendBean) items.get(position));
		Obj.ToActivity(v.getContext(), null, bean.getObj(), bean);
	}
}
