/*
 * Handles a tap on a message row. It opens the target named by the message's obj string when that
 * string is non-empty. On the first tap of an unread message it sets readflag to 1, saves it
 * through the page's dao and refreshes the adapter, so the unread icon hides.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.page.BroadcastPage;

import logic.bean.MessageBean;
import logic.bean.Obj;

/**
 * 公告点击事件
 */
public final class BroadcastItemClickListener implements AdapterView.OnItemClickListener {

	final BroadcastPage page;

    public BroadcastItemClickListener(BroadcastPage page) {
		this.page = page;
	}

	/**
	 * 点击事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
		MessageBean obj = page.list.get(position);
		if(obj != null && !TextUtils.isEmpty(obj.getObj())) {
			Obj.ToActivity(page.context, UserSession.getMainPage(), obj.getObj(), obj);
		}
		if(obj.getReadflag() == 0) {
			obj.setReadflag(1);
			page.list.set(position, obj);
			page.dao.markAsRead(obj);
			page.adapter.notifyDataSetChanged();
		}
	}
}
