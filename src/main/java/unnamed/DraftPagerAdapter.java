/*
 * Supplies the pages of MyDraftActivity's ViewPager, building each page on first use and caching
 * it in the activity's views array so it is inflated once. A new page inflates my_draft_pager and
 * stores its ListView in lvLists. It puts a DraftCommentAdapter for page 0, or a DraftImageAdapter
 * for the other pages, into listAdapters. Both lvLists and listAdapters must have at least
 * views.length slots.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvadex.android.tastyfood.MyDraftActivity;
import com.lanvadex.android.tastyfood.R;

//草稿中心滚动适配器
public final class DraftPagerAdapter extends PagerAdapter {
  final MyDraftActivity activity;
  
  public DraftPagerAdapter(MyDraftActivity paramMyDraftActivity) {
	  activity =paramMyDraftActivity;
  }
  
  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
    // Only detaches the view; it stays cached in views, so instantiateItem can add it back without
    // inflating again.
    paramViewGroup.removeView(activity.views[paramInt]);
  }
  
  public final int getCount(){
    // The page count follows the length of the activity's views array.
    return activity.views.length;
  }
  
  //创建指定位置的草稿页面
  public final Object instantiateItem(ViewGroup dataContainer, int position) {
	  //布局解析器
    LayoutInflater layoutInflater;
    if (activity.views[position] == null) {
      layoutInflater = activity.getLayoutInflater();
      View localView = layoutInflater.inflate(R.layout.my_draft_pager, null);
      activity.lvLists[position] = ((ListView)localView.findViewById(R.id.my_draft_pager_list));
      //第0页使用评论草稿适配器，其他页使用图片草稿适配器
      if (position == 0) {
        activity.listAdapters[position] = new DraftCommentAdapter(activity);
        activity.lvLists[position].setAdapter(activity.listAdapters[position]);
      } else {
        activity.listAdapters[position] = new DraftImageAdapter(activity);
        activity.lvLists[position].setAdapter(activity.listAdapters[position]);
      }
      activity.views[position] = localView;
    }
    // A cached view must already be detached by destroyItem here, because addView throws for a
    // view that still has a parent.
    dataContainer.addView(activity.views[position]);
    return activity.views[position];
  }
  
  public final boolean isViewFromObject(View view, Object obj) {
    // instantiateItem returns the page view itself as its key, so an identity check is enough.
    return view == obj;
  }
}
