/*
 * Single click listener for CommentActivity that switches on the clicked view's id, so several
 * views of the screen can share it. The back view calls finish() directly rather than
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.CommentActivity;
import com.lanvadex.android.tastyfood.R;

public final class CommentClickListener implements View.OnClickListener {

    private final CommentActivity activity;

    public CommentClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back view closes the screen; other views are ignored.
            case R.id.comment_title_back:
                activity.finish();
                break;
        }
    }

}
