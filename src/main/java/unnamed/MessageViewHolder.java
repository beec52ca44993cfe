/*
 * Holds the child views of one message row so that MessageListAdapter can reuse them through the
 * view tag without repeated findViewById calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.MessagePage;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

public final class MessageViewHolder {

    final MessagePage page;
    /**
     * These fields are assigned after construction by MessageListAdapter.getView.
     */
    ImageView            icon;
    SmartImageView       image;
    TextView             title;
    TextView             content;

    MessageViewHolder(MessagePage page) {
        this.page = page;
    }
}
