/*
 * Handles a tap on a message row: it opens the message's target when the message carries one, then
 * marks an unread message as read. The read state is changed in the page's list, saved through the
 * page's dao, and then shown by refreshing the adapter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.page.MessagePage;

import logic.bean.MessageBean;
import logic.bean.Obj;

public final class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessagePage page;

    public MessageItemClickListener(MessagePage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes page.list directly, so the row order must match the list order.
        MessageBean m = page.list.get(position);
        if (m != null && !TextUtils.isEmpty(m.getObj())) {
            Obj.ToActivity(page.context, UserSession.getMainPage(), m.getObj(), m);
        }

        // mark the message as read
        if (m.getReadflag() == 0) {
            // The change is written to the list, then saved, then shown; notifyDataSetChanged
            // makes MessageListAdapter rebind the row, which hides the unread icon for readflag 1.
            m.setReadflag(1);
            page.list.set(position, m);
            page.dao.markAsRead(m);
            page.adapter.notifyDataSetChanged();
        }
    }

}
