/*
 * Click handler that takes the RecommendBean from the clicked view's tag and passes its obj and
 * the bean to the page returned by HomePageUtil.getPage; views without a tag are ignored.
 */
package unnamed;

import android.view.View;

import logic.bean.RecommendBean;
import logic.util.HomePageUtil;

public final class RecommendClickListener2 implements View.OnClickListener {
	final HomePageUtil util;

	public RecommendClickListener2(HomePageUtil util) {
		this.util = util;
	}

	@Override
	public final void onClick(View v) {
		if(v.getTag()==null){return;} // 防止报obj空指针异常
		RecommendBean bean = ((RecommendBean) v.getTag());
		if (bean==null) {
			return;
		}
		
		HomePageUtil.getPage(util).ToActivity(bean.getObj(), bean);

	}
}
