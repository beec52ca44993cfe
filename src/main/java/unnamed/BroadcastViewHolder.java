/*
 * Caches a message row's unread icon, image, title and content views, so BroadcastAdapter can
 * rebind a recycled row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.BroadcastPage;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

/**
 * 公告Item辅助
 */
public final class BroadcastViewHolder {

    //阅读状态
    ImageView icon;
    SmartImageView image;
    TextView title;
    TextView content;
    final BroadcastPage page;

    BroadcastViewHolder(BroadcastPage page) {
        this.page = page;
    }

}
