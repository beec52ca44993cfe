/*
 * Binds users in a partner join list to item_partner_join rows. In container mode a row shows a
 * status badge styled by D_Status. Otherwise it shows a check mark, which stays on for users who
 * have already joined and toggles through JoinCheckListener for everyone else. addAll collects
 * joined cust ids and copies them into checkedIds, so every joined id is also checked. Tapping a
 * row opens that user's person page.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.PartnerJoinListPage;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.PersonActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.PartnerBean;
import logic.bean.UserBean;

import luki.x.parser.InjectHolder;

public final class PartnerJoinAdapter extends SwipeInjectAdapter<UserBean> {

    /**
     * Ids ticked in the list plus every joined id. JoinCheckListener changes it through
     * getCheckedIds.
     */
    private List<Long> checkedIds = new ArrayList<Long>();
    /**
     * Cust ids of users whose status was IN when addAll saw them. These rows are drawn checked and
     * cannot be toggled.
     */
    private List<Long> joinedIds = new ArrayList<Long>();
    final PartnerJoinListPage page;

    private PartnerJoinAdapter(PartnerJoinListPage page) {
        this.page = page;
    }

    public PartnerJoinAdapter(PartnerJoinListPage page, PartnerJoinListLoadListener partnerJoinListLoadListener) {
        this(page);
    }

    @Override
    public final void addAll(List<UserBean> data) {
        // The base adapter receives the data first; the loop below then scans only the new batch.
        super.addAll(data);
        if (null != data) {
            for (UserBean bean : data) {
                PartnerBean.D_Status status = bean.getD_status();
                if (status == PartnerBean.D_Status.IN) {
                    joinedIds.add(bean.getD_custId());
                    // Any user already IN marks the page as not being the first visit.
                    page.isFirstTime = false;
                }
            }
            // The whole joinedIds list is appended, including ids from earlier batches, so
            // checkedIds keeps every joined id.
            checkedIds.addAll(joinedIds);
        }
    }

    @Override
    protected final int defaultLayoutResId() {
        return R.layout.item_partner_join;
    }

    @Override
    public final void configViews(InjectHolder holder, int position) {
        UserBean bean = getItem(position);
        TextView status = (TextView) holder.get(page.context.getString(R.string.view_partnerJoin_status));
        CheckedTextView mark = (CheckedTextView) holder.findViewByStringValue("check_mark");
        if (page.container) {
            status.setVisibility(View.VISIBLE);
            mark.setVisibility(View.GONE);
            PartnerBean.D_Status d_status = bean.getD_status();
            // d_status must be non-null, because switching on a null enum throws
            // NullPointerException.
            switch (d_status) {
            case WAIT:
                status.setBackgroundResource(R.drawable.bg_rec_partner_join_wait);
                status.setEnabled(true);
                break;
            case IN:
                status.setBackgroundResource(R.drawable.bg_rec_partner_join_in);
                status.setEnabled(true);
                break;
            case OUT:
            // OUT and NONE share one grey style and leave the badge disabled.
            case NONE: {
                status.setBackgroundResource(R.drawable.bg_rec_partner_join_none);
                status.setEnabled(false);
            }
                break;
            }
        } else {
            mark.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            if (joinedIds.contains(bean.getD_custId())) {
                mark.setChecked(true);
                // Rows are recycled, so the click listener from an earlier binding is cleared to
                // keep joined marks from being toggled.
                mark.setOnClickListener(null);
            } else {
                // The checked state is read back from checkedIds so that ticks survive scrolling
                // and row reuse.
                mark.setChecked(checkedIds.contains(bean.getD_custId()));
                mark.setOnClickListener(new JoinCheckListener(this, mark, bean));
            }
        }

        if (TextUtils.isEmpty(bean.getImgUrl())) {
            // default avatar when the user has no image
            XImageView avatar = (XImageView) holder.get(FoodApp.sContext.getString(R.string.view_partner_join_avatar));
            avatar.setImageDrawable(FoodApp.sContext.getResources().getDrawable(R.drawable.partner_join_default_avatar));
        }
    }

    @Override
    protected final void onItemClick(int position) {
        UserBean userBean = getItem(position);
        PersonActivity.toPersonActivity(page.bActivity, userBean.getD_custId());
    }

    /**
     * Returns the field itself, not a copy, so any change a caller makes alters this adapter's
     * state.
     */
    public static List getCheckedIds(PartnerJoinAdapter partnerJoinAdapter) {
        return partnerJoinAdapter.checkedIds;
    }

    public static List getJoinedIds(PartnerJoinAdapter partnerJoinAdapter) {
        return partnerJoinAdapter.joinedIds;
    }
}
