/*
 * Fills the coupon detail screen once its group-buy detail arrives. It stores the data, sets up
 * the shared detail helper and parser, lowers the activity's order count for each counted
 * sequence, decides whether the refund control is shown, and reloads the list. onFinished switches
 * the loading view to its failed state.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.CouponDetailActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.Arrays;

import logic.bean.GroupBean;
import logic.bean.GroupDetailInfo;
import logic.bean.SeqBean;

import luki.x.XParser;

public final class CouponDetailCallback3 extends ToastCallback {
    final CouponDetailActivity activity;

    public CouponDetailCallback3(CouponDetailActivity couponDetailActivity) {
        activity = couponDetailActivity;
    }

    private void handleDetail(GroupDetailInfo groupdetailinfo) {
       activity.mData = groupdetailinfo;
       activity.grouponDetailHelp.init(activity.mActivity, activity.mData.toGroupInfo(), activity.getWindow().getDecorView(), 0);
       XParser.parsed(activity, groupdetailinfo, null);
       GroupBean groupinfo = activity.mData.getGroupBuyInfo();

       for (SeqBean seqbean : activity.mData.getSeqs()) {
           seqbean.setServerTime(groupinfo.getServerTime());
           if (((seqbean.getServerTime() <= seqbean.getEndTime()) || (seqbean.getStatus() != 0)) && seqbean.getStatus() != 1 && seqbean.getStatus() != 3 && seqbean.getStatus() != 2) continue;
           activity.orderNum--;
       }

       if (activity.orderNum <= 0
               || (activity.orderBean.getStatus() != 1) && (activity.orderBean.getStatus() != 5) && activity.orderBean.getStatus() != 4
               || activity.orderBean.getIsExit() == 0
               || !(groupinfo.getRealPay() > 0.0)
               || activity.orderBean.getServerTime()*1000L > activity.orderBean.getEndTime()*1000L //如果订单已过有效期
               || !CouponDetailActivity.isShow) {
           CouponDetailActivity.isShow = true;
           activity.groupon_detail_refund.setVisibility(View.GONE);
       } else {
           activity.groupon_detail_refund.setVisibility(View.VISIBLE);
           activity.orderBean.setNum(activity.orderNum);
       }
       activity.mListAdapter.clear();
       activity.mListAdapter.addAll(Arrays.asList(activity.mData.getSeqs()));
       ((XLoadingView) activity.findViewById(R.id.loadingView)).loadSuccess();
    }

    @Override
    public final void onSuccess(Object groupDetailInfo) {
       GroupDetailInfo mGroupDetailInfo = (GroupDetailInfo) groupDetailInfo;

       activity.mData = mGroupDetailInfo;
       activity.grouponDetailHelp.init(activity.mActivity, activity.mData.toGroupInfo(), activity.getWindow().getDecorView(), 0);
       XParser.parsed(activity, mGroupDetailInfo, null);
       GroupBean groupinfo = activity.mData.getGroupBuyInfo();

       for (SeqBean seqbean : activity.mData.getSeqs()) {
           // Each sequence gets the group's server time, so the expiry test below uses one clock
           // for all of them.
           seqbean.setServerTime(groupinfo.getServerTime());
           // A sequence is counted when its status is 1, 2 or 3, or when its status is 0 and the
           // server time is past its end time. For example, status 0 with server time 200 and end
           // time 150 decrements orderNum, while status 0 with end time 250 is skipped.
           if (((seqbean.getServerTime() <= seqbean.getEndTime()) || (seqbean.getStatus() != 0)) && seqbean.getStatus() != 1 && seqbean.getStatus() != 3 && seqbean.getStatus() != 2) continue;
           // orderNum lives on the activity and is lowered from whatever value it held before this
           // call; it is not recomputed here.
           activity.orderNum--;
       }

       // The refund control is hidden if any of these holds: no counted orders remain, the order
       // status is not 1, 4 or 5, isExit is 0, the real pay amount is not above zero, the order's
       // server time is past its end time, or the static isShow flag is false.
       if (activity.orderNum <= 0
               || (activity.orderBean.getStatus() != 1) && (activity.orderBean.getStatus() != 5) && activity.orderBean.getStatus() != 4
               || activity.orderBean.getIsExit() == 0
               || !(groupinfo.getRealPay() > 0.0)
               || activity.orderBean.getServerTime()*1000L > activity.orderBean.getEndTime()*1000L //如果订单已过有效期
               || !CouponDetailActivity.isShow) {
           // isShow goes back to true whenever the control is hidden, so a false value suppresses
           // the control for a single load only.
           CouponDetailActivity.isShow = true;
           activity.groupon_detail_refund.setVisibility(View.GONE);
       } else {
           activity.groupon_detail_refund.setVisibility(View.VISIBLE);
           // The order bean receives the count left after the loop above.
           activity.orderBean.setNum(activity.orderNum);
       }
       // Clearing first keeps the list from also holding sequences from an earlier load.
       activity.mListAdapter.clear();
       activity.mListAdapter.addAll(Arrays.asList(activity.mData.getSeqs()));
       ((XLoadingView) activity.findViewById(R.id.loadingView)).loadSuccess();
    }

    @Override
    public final void onFinished() {
        ((XLoadingView) activity.findViewById(R.id.loadingView)).loadFailed();
    }
}
