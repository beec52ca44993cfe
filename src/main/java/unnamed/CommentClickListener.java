package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.CommentActivity;

public final class CommentClickListener implements View.OnClickListener {

    private final CommentActivity activity;

    public CommentClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Literal view id closes the screen; other views are ignored.
            case 2131034261:
                activity.finish();
                break;
        }
    }

}
