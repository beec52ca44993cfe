/*
 * Adapter for CommentActivity's comment list, built on SwipeInjectAdapter. It supplies
 * item_comments as the row layout and returns a null selector drawable; everything else is
 * inherited from SwipeInjectAdapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.lanvadex.android.tastyfood.CommentActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.CommentBean;

public final class CommentAdapter extends SwipeInjectAdapter<CommentBean> {

    private final CommentActivity activity;

    public CommentAdapter(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.item_comments;
    }

    @Override
    protected Drawable getSelector() {
        return null;
    }
}
