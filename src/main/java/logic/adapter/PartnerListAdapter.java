/*
 * List adapter for PartnerBean rows that opens a partner detail page on click. onItemClick stores
 * the clicked row's custId in a field, then iscustId compares that field with the logged-in user's
 * id, so iscustId reflects the most recently clicked row.
 */
package logic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvadex.andriud.ui.page.MyPartnerInfoPage;
import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.PartnerBean;

import luki.x.parser.InjectHolder;

import shared.local.data.SharedStatic;

public class PartnerListAdapter extends BaseInjectAdapter<PartnerBean> {
	private Context context;
	private long custId;
    private Intent intent;
	public PartnerListAdapter(Context context) {
		this.context = context;
	}

	@Override
	protected int defaultLayoutResId() {
		return R.layout.partner_list_item;
	}

	@Override
	protected void onItemClick(int position) {
		PartnerBean item = getItem(position);
        custId = item.getCustId();
        System.out.println("custId-->"+custId+"SharedStatic.getUser().getCustId()---->"+SharedStatic.getUser().getCustId());
            //如果没有登录,默认进去的是不可以编辑界面
            if (SharedStatic.isLogin()) {
                if (iscustId()) {
                    intent = CommonPageActivity
                            .getIntent(context, MyPartnerInfoPage.class);
                } else {
                    intent = CommonPageActivity.getIntent(context,PartnerInfoPage.class);
                }
               
            } else {
            	intent = CommonPageActivity.getIntent(context,PartnerInfoPage.class);

            }
        intent.putExtra("eatId", item.getEatId());
        intent.putExtra("isFromNormalList", true);
        // An Activity context starts the page for a result with request code 1015; any other
        // context starts it without a result.
        if(context instanceof Activity){
            ((Activity)context).startActivityForResult(intent, 1015);
        }else{
            context.startActivity(intent);
        }
	}

	@Override
	public void configViews(InjectHolder holder, int position) {
		PartnerBean bean = getItem(position);
		String url = bean.getImgUrl();
		// With no image URL, the avatar view, looked up with the partner_url string as its key,
		// shows the default header drawable; otherwise nothing is changed here.
		if (TextUtils.isEmpty(url)) {
			XImageView iv = (XImageView) holder.get(context.getString(R.string.partner_url));
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.partner_default_user_header));
		  }
		}
  //判断custId是否相等
	 public  boolean iscustId(){
		  if(custId == SharedStatic.getUser().getCustId()){
		     return true;
		   }
		  return false;
    }
}
