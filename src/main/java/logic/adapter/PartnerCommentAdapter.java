/*
 * List adapter for partner comments that binds EatCommentBean items into item_partner_comment rows
 * through the injection holder of BaseInjectAdapter. configViews puts a default avatar in place
 * when an item has no image URL and, once setContainer has been called, lets the content text run
 * to 200 lines. toPerson opens the commenter's profile.
 */
package logic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.PersonActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.EatCommentBean;

import luki.x.parser.InjectHolder;

public class PartnerCommentAdapter extends BaseInjectAdapter<EatCommentBean> {
	
	private boolean isContainer;

	public PartnerCommentAdapter() {
		super();
	}

	@Override
	protected int defaultLayoutResId() {
		return R.layout.item_partner_comment;
	}

	@Override
	public void configViews(InjectHolder holder, int position) {
		// Only the empty case is handled here; the holder key names imgUrl as the bound value and
		// toPerson as the click.
		if (TextUtils.isEmpty(getItem(position).getImgUrl())) {
			XImageView imgUrl = (XImageView)holder.get("value:imgUrl|click:toPerson");
			imgUrl.setImageDrawable(FoodApp.sContext.getResources().getDrawable(R.drawable.default_avatar));
		}
		// Stays set for good once setContainer is called; the content view is looked up by a key
		// kept in a string resource and may be absent.
		if(isContainer){
			TextView content=(TextView)holder.get(FoodApp.sContext.getResources().getString(R.string.partner_comment_content));
			if(content!=null){
				content.setMaxLines(200);
			}
		}
	}
	public void setContainer(){
		isContainer=true;
	}
	/**
	 * The view's context must be a BaseBusinessActivity, or the cast throws.
	 */
	public void toPerson(View view,int position){
		PersonActivity.toPersonActivity((BaseBusinessActivity)view.getContext(), getItem(position).getCustId());
	}

}
