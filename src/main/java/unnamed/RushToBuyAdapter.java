/*
 * Swipe-capable list adapter for rush-to-buy deals: it picks the row layout from the first item's
 * type, opens the deal detail screen on a tap, and puts a fallback image into any image view whose
 * injection failed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.RushToBuyActivity;

import logic.bean.Obj;
import logic.bean.RushToBuyBean;

import luki.x.parser.InjectHolder;

public final class RushToBuyAdapter extends SwipeInjectAdapter<RushToBuyBean> {
  /**
   * -1 means no layout has been chosen yet; after the first call it holds the first item's type,
   * and nothing in this class resets it.
   */
  private int layoutType = -1;
  
  final RushToBuyActivity activity;
  
  private RushToBuyAdapter(RushToBuyActivity activity) {
    super();
    this.activity = activity;
  }
  
  /**
   * The callback argument is not stored.
   */
  public RushToBuyAdapter(RushToBuyActivity activity, RushToBuyBannerCallback callback) {
    this(activity);
  }
  
  // The layout is chosen once, from the type of the first item.
  @Override
  protected final int defaultLayoutResId() {
    if (this.layoutType == -1)
      this.layoutType = getItem(0).getType(); 
    // Type 0 selects rush_to_buy_list_item_1 and any other type rush_to_buy_list_item; for
    // example, a first item of type 2 fixes every row to rush_to_buy_list_item.
    return (this.layoutType == 0) ? R.layout.rush_to_buy_list_item_1 : R.layout.rush_to_buy_list_item;
  }
  
  @Override
  public final void configViews(InjectHolder holder, int position) {
    super.configViews(holder, position);
  }
  
  @Override
  protected final void onItemClick(int position) {
    RushToBuyBean bean = getItem(position);
    // A null item at the tapped position makes the tap do nothing.
    if (bean != null) {
      Obj obj = new Obj();
      obj.setRestaurantId(bean.getRestaurantId());
      obj.setGbId(bean.getGbId());
      obj.setSignId(bean.getSignId());
      // The detail screen receives the whole bean, the activity's activityFlag as it was at tap
      // time, and an Obj carrying the restaurant id, gbId and signId.
      Intent intent = new Intent(this.activity, GrouponDetailActivity.class);
      intent.putExtra("RushToBuyBean", getItem(position));
      intent.putExtra("activityFlag", this.activity.activityFlag);
      intent.putExtra("ObjData", obj);
      this.activity.startActivity(intent);
    } 
  }
  
  @Override
  public final void failedInjectView(String key, View view, int position) {
    // Only image views get the failure drawable; a failed injection into any other kind of view is
    // left as is.
    if (view instanceof ImageView)
      ((ImageView)view).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.rush_to_buy_image_failed)); 
  }
}
