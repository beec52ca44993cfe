/*
 * Loads group-buy detail into its screen. A non-null GroupInfo is stored on the activity; the view
 * is built, the detail helper set up, loading marked done, the collection status checked and the
 * image loaded, in that order. onFinished marks loading as failed.
 */
package unnamed;

import com.lanvadex.android.tastyfood.GrouponDetailActivity;

import logic.bean.GroupInfo;

public final class GroupInfoCallback extends ToastCallback {
    final GrouponDetailActivity activity;

    public GroupInfoCallback(GrouponDetailActivity groupDetailActivity, String str) {
        super(str);
        activity = groupDetailActivity;
    }

    private void handleGroupInfo(GroupInfo groupInfo) {
        if (groupInfo == null) {
            return;
        }
        activity.mRightNowView.setClickable(true);
        activity.mData = groupInfo;
        activity.initView();
        activity.grouponDetailHelp.init(activity.mActivity, activity.mData, activity.getWindow().getDecorView(), activity.viewVisible);
        activity.mXLoadingView.loadSuccess();
        activity.checkCollect();
        activity.loadXImageView(activity.mData);
    }

    @Override
    public final void onSuccess(Object obj) {
        GroupInfo info = (GroupInfo) obj;
        // A null result returns early, so mRightNowView is not made clickable and mData keeps its
        // previous value.
        if (info == null) {
            return;
        }
        activity.mRightNowView.setClickable(true);
        activity.mData = info;
        activity.initView();
        activity.grouponDetailHelp.init(activity.mActivity, activity.mData, activity.getWindow().getDecorView(), activity.viewVisible);
        activity.mXLoadingView.loadSuccess();
        activity.checkCollect();
        activity.loadXImageView(activity.mData);
    }

    @Override
    public final void onFinished() {
        activity.mXLoadingView.loadFailed();
    }
}
