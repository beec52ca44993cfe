/*
 * Binds PartnerBean rows into item_partner_list through the SwipeInjectAdapter base and opens a
 * partner detail page on tap. configViews only sets a default head picture when a row has no image
 * URL. onItemClick records the tapped row's custId and picks MyPartnerInfoPage when a logged-in
 * user taps their own entry, or PartnerInfoPage otherwise. It then starts that page with the row's
 * eatId.
 */
package unnamed;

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

/**
 * 同吃伙伴列表的adapter
 */
public final class PartnerListAdapter extends SwipeInjectAdapter<PartnerBean> {

    private Context context;
    /**
     * Set by onItemClick to the last tapped row's customer id and read by isSelf; it is 0 until
     * the first tap.
     */
    private long custId;
    private Intent intent;

    public PartnerListAdapter(Context context) {
        this.context = context;
    }

    private boolean isSelf() {
        return custId == UserSession.getCustId();
    }

    @Override
    public void configViews(InjectHolder holder, int position) {
        // Only an empty or null URL gets the default head here.
        if (TextUtils.isEmpty(getItem(position).getImgUrl())) {
            // The holder's view is looked up by a key read from a string resource, not by a view
            // id.
            XImageView partner_head = (XImageView) holder
                    .get(context.getString(R.string.partner_url));
            partner_head.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.ic_homepage_me_default_head));
        }
    }

    @Override
    protected void onItemClick(int position) {

        PartnerBean data = getItem(position);
        custId = data.getCustId();
        System.out.println("custId-->" + custId
                + "UserSession.getCustId()---->" + UserSession.getCustId());
        // Logged-out users always get PartnerInfoPage, even when the ids would match.
        if (UserSession.isLogin()) {
            if (custId == UserSession.getCustId()) {
                intent = CommonPageActivity.getIntent(context, MyPartnerInfoPage.class);
            } else {
                intent = CommonPageActivity.getIntent(context, PartnerInfoPage.class);
            }
        } else {
            intent = CommonPageActivity.getIntent(context, PartnerInfoPage.class);
        }
        intent.putExtra("eatId", data.getEatId());
        intent.putExtra("isFromNormalList", true);
        // An Activity context starts the page for a result under request code 1015, so the result
        // comes back to that activity; any other context starts it plainly.
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, 1015);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.item_partner_list;
    }

}
