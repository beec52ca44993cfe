/*
 * Adapter for the comment-draft page of MyDraftActivity. It always shows exactly one row, inflated
 * from my_draft_item0, and has no backing data. DraftPagerAdapter installs it on page 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvadex.android.tastyfood.MyDraftActivity;
import com.lanvadex.android.tastyfood.R;

//评论草稿列表适配器
public final class DraftCommentAdapter extends BaseAdapter {
  final MyDraftActivity activity;
  
  DraftCommentAdapter(MyDraftActivity paramMyDraftActivity) {
    activity = paramMyDraftActivity;
  }
  
  //固定只显示一项
    public final int getCount() {
    return 1;
  }
  
  public final Object getItem(int paramInt) {
    // No data item exists, so null is returned for every position.
    return null;
  }
  
  public final long getItemId(int paramInt) {
    return 0L;
  }
  
  //通过位置获取视图（listAdapter）
  public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
    // A given convertView is reused, so inflation runs only when there is none. Inflating with a
    // null parent drops the layout params of the item's root.
    if (convertView == null)
      convertView = activity.getLayoutInflater().inflate(R.layout.my_draft_item0, null);
    return convertView;
  }
}
