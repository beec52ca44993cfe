/*
 * List adapter for the user's comment rows in MyCommentActivity, built on SwipeInjectAdapter with
 * the my_comment_list_item layout. A tap stores the row in the activity's mClickPosition and opens
 * MyCommentDetailActivity for a result. updateItem later replaces just that row. openShopDetail
 * opens ShopDetailActivity with an Obj that carries only the row's restaurant id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.MyCommentActivity;
import com.lanvadex.android.tastyfood.MyCommentDetailActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.CommentBean;
import logic.bean.Obj;

//我的评论适配器
public final class CommentAdapter2 extends SwipeInjectAdapter<CommentBean> {
  final MyCommentActivity activity;
  
  public CommentAdapter2(MyCommentActivity paramMyCommentActivity) {
    this.activity = paramMyCommentActivity;
  }
  
  //打开商家详情
  private void openShopDetail(View paramView, int paramInt) {
    Obj obj = new Obj();
    // Only the restaurant id is copied into the Obj that is passed under the ObjData key.
    obj.setRestaurantId(((CommentBean)getItem(paramInt)).getRestaurantId());
    //执行意图
    Intent intent = new Intent(activity.context, ShopDetailActivity.class);
    intent.putExtra("ObjData", obj);
    activity.startActivity(intent);
  }
  
  protected final void updateItem(int target_index, CommentBean bean) {
    mData.set(target_index, bean);
    // Redraws the list so the replaced bean shows; without this the old row stays on screen.
    notifyDataSetChanged();
  }
  
  protected final int defaultLayoutResId() {
    return R.layout.my_comment_list_item;
  }
  
  protected final void onItemClick(int paramInt) {
//	  项目跳转细节页面
    Intent localIntent = new Intent(this.activity, MyCommentDetailActivity.class);
    // Stored before the detail screen opens, because CommentCallback uses it to choose which row
    // to replace.
    activity.mClickPosition = paramInt;
    CommentBean localCommentBean = (CommentBean)getItem(paramInt);
    localIntent.putExtra("data", localCommentBean);
    // Request code 100 marks this launch when the detail screen returns its result.
    this.activity.startActivityForResult(localIntent, 100);
  }
}
