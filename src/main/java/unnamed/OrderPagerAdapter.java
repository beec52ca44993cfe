/*
 * Builds the order pages of MyOrderActivity's ViewPager on first use and caches them in the
 * activity's views array, so each page is inflated once. A new page stores its loading view, its
 * list and a fresh OrderAdapter in mXLoadingViews, lvLists and listAdapters at its index. It binds
 * an OrderListListener and an OrderLoadListener to that same index. Only page 0 fetches on
 * creation, and only while its adapter has no rows. The four arrays need at least views.length
 * slots.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.MyOrderActivity;
import com.lanvadex.android.tastyfood.R;

//订单分页适配器
public final class OrderPagerAdapter extends PagerAdapter {
  final MyOrderActivity activity;
  
  public OrderPagerAdapter(MyOrderActivity paramMyOrderActivity) {
	  activity = paramMyOrderActivity;
  }
  
  public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
    // Detaches only; the view stays cached in views for reuse.
    viewGroup.removeView(activity.views[position]);
  }
  
  //页数
  public final int getCount() {
    return activity.views.length;
  }
  
  //创建指定位置的订单列表页
  public final Object instantiateItem(ViewGroup contain, int position) {
    LayoutInflater inflater;
    if (activity.views[position] == null) {
      inflater = activity.getLayoutInflater();
      View localView = inflater.inflate(R.layout.my_order_pager, null);
      // The inflated root itself is taken as the loading view, so my_order_pager's root must be an
      // XLoadingView or this cast throws.
      XLoadingView XView = (XLoadingView)localView;
      activity.mXLoadingViews[position] = XView;
      activity.mXLoadingViews[position].setEmptyText("暂时没有订单");
      activity.lvLists[position] = ((XListView)localView.findViewById(R.id.lv_data_list));
      activity.lvLists[position].setPullRefreshEnable(true);
      activity.lvLists[position].setXListViewListener(new OrderListListener(this,position));
      activity.listAdapters[position] = new OrderAdapter(activity);
      // type lets OrderCancelCallback find this tab's list and skip this adapter when it clears
      // the others.
      activity.listAdapters[position].type = position;
      activity.lvLists[position].setAdapter(activity.listAdapters[position]);
      activity.mXLoadingViews[position].setOnLoadListener(new OrderLoadListener(this,position));
      activity.views[position] = localView;
      if (position == 0 && activity.listAdapters[position].getCount() == 0){
    	//获取数据第从第一页开始
        activity.getData(position, 1);
      }
    }
    // A cached view must have been detached by destroyItem, since addView throws for a view that
    // still has a parent.
    contain.addView(activity.views[position]);
    return activity.views[position];
  }
  
  public final boolean isViewFromObject(View view, Object obj) {
    return view == obj;
  }
}
