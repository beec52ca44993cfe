/*
 * List adapter for the news pages that binds message beans to one fixed row layout. On a row tap
 * it opens the message's target when the bean carries a non-empty target. It then marks an unread
 * message as read through the activity's message store and redraws the list.
 */
package unnamed;

import android.text.TextUtils;

import com.lanvadex.android.tastyfood.NewsActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.MessageBean;
import logic.bean.Obj;

public final class NewsAdapter extends SwipeInjectAdapter<MessageBean> {
    final NewsActivity activity;
    NewsAdapter(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.news_pager_list_item;
    }

    @Override
    protected void onItemClick(int position) {
        MessageBean msg = getItem(position);
        if (msg != null && !TextUtils.isEmpty(msg.getObj())) {
            Obj.ToActivity(activity.context, UserSession.getMainPage(), msg.getObj(), msg);
        }
        // Readflag 0 means unread. The flag is set to 1 in memory before saving, so the redraw
        // that follows already shows the row as read.
        if (msg.getReadflag() == 0) {
            msg.setReadflag(1);
            activity.messageDao.markAsRead(msg);
        }
        notifyDataSetChanged();
    }

}
