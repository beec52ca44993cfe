/*
 * Click handler for one IndexBean item. It records the tap under the bean's tagName with two
 * analytics calls, then passes the view's context, the bean's obj payload and the bean itself to
 * Obj.ToActivity.
 */
package unnamed;

import android.view.View;

import com.mellerex.network.stat.NetStat;
import com.umeng.analytics.MobclickAgent;

import logic.bean.IndexBean;
import logic.bean.Obj;

/**
* IndexBean类型的Item的点击监听器
*/
public final class IndexBeanClickListener implements View.OnClickListener {
    final IndexBean bean;
    public IndexBeanClickListener(IndexBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.setDebugMode(true);
        MobclickAgent.onEvent(v.getContext(), "syct", bean.tagName);
        NetStat.onEvent("0290020001", bean.tagName, null);
        Obj.ToActivity(v.getContext(), null, bean.obj, bean);
    }
}
