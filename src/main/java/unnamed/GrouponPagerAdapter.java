/*
 * Builds the pages of MyGrouponActivity's coupon ViewPager on first use and caches them in the
 * activity's views array. A new page inflates my_order_pager and stores its XLoadingView, its
 * XListView and a new GrouponAdapter in mXLoadingViews, lvLists and listAdapters at its index. It
 * binds a GrouponListListener and a GrouponLoadListener to that same index. Only page 0 fetches
 * data here; other pages fetch when GrouponPageChangeListener selects them. All four activity
 * arrays need at least views.length slots.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.MyGrouponActivity;
import com.lanvadex.android.tastyfood.R;

//团购券分页适配器
public final class GrouponPagerAdapter extends PagerAdapter {
  final MyGrouponActivity activity;
  
  public GrouponPagerAdapter(MyGrouponActivity paramMyGrouponActivity) {
    this.activity = paramMyGrouponActivity;
  }
  
  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
    // Detaches only, so the cached view is reused by the next instantiateItem.
    paramViewGroup.removeView(this.activity.views[paramInt]);
  }
  
  public final int getCount() {
    return this.activity.views.length;
  }
  
  public final Object instantiateItem(ViewGroup parntContainer, int position) {
	  //布局解析器
    LayoutInflater inflater;
    if (this.activity.views[position] == null) {
      inflater = this.activity.getLayoutInflater();
      View localView = inflater.inflate(R.layout.my_order_pager, null);
      this.activity.mXLoadingViews[position] = ((XLoadingView)localView.findViewById(R.id.ll_loading_layout));
      this.activity.mXLoadingViews[position].setEmptyText("目前没有符合条件的团购券");
      this.activity.lvLists[position] = ((XListView)localView.findViewById(R.id.lv_data_list));
      this.activity.lvLists[position].setPullRefreshEnable(true);
      this.activity.lvLists[position].setXListViewListener(new GrouponListListener(this,position));
      this.activity.listAdapters[position] = new GrouponAdapter(this.activity);
      // type carries the tab index to GrouponAdapter.onItemClick.
      this.activity.listAdapters[position].type = position;
      this.activity.lvLists[position].setAdapter(this.activity.listAdapters[position]);
      this.activity.mXLoadingViews[position].setOnLoadListener(new GrouponLoadListener(this,position));
      this.activity.views[position] = localView;
      // Only the first tab fetches on creation, and only while its adapter has no rows.
      if ((position == 0) && (this.activity.listAdapters[position].getCount() == 0))
        this.activity.getData(position, 1);
    }
    // A cached view must have been detached by destroyItem first, since addView throws for a view
    // that already has a parent.
    parntContainer.addView(this.activity.views[position]);
    return this.activity.views[position];
  }
  
  public final boolean isViewFromObject(View arg1, Object arg2){
    return arg1 == arg2;
  }
}
