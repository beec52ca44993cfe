/*
 * Adapter for the post-comment success list. It inflates post_comment_success_list_item views but
 * binds no data, and since getCount returns 0, an attached list shows no rows and never asks for a
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvadex.android.tastyfood.PostCommentSuccessActivity;
import com.lanvadex.android.tastyfood.R;

public final class CommentSuccessAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View currentView;
        // Reuses the recycled view when one is given. Inflating with a null root drops the item
        // layout's own root layout params.
        if(view ==null){
            currentView = activity.getLayoutInflater().inflate(R.layout.post_comment_success_list_item,null);
        }else{
            currentView = view;
        }


        return currentView;
    }

    final PostCommentSuccessActivity activity;
    private CommentSuccessAdapter(PostCommentSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores marker and delegates to the private constructor.
     */
    public CommentSuccessAdapter(PostCommentSuccessActivity activity, CommentSuccessMarker marker) {
        this(activity);
    }

}
