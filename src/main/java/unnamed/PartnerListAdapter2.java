/*
 * Shows one tab of the user's partner list, in either activity mode or sign-up record mode, and
 * supports swipe-to-delete. A swipe is first checked by isItemEnableSlide. onDeleteItem then asks
 * for confirmation, PartnerDeleteConfirmListener calls deleteEat, and PartnerDeleteCallback
 * removes the row. The status field is also this tab's index into MyPartnerListPage's arrays, and
 * it decides the status text, the delete rules, the server delete mode and the screen that a tap
 * opens.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.MyPartnerInfoPage;
import com.lanvadex.andriud.ui.page.MyPartnerListPage;
import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.PartnerBean;
import logic.bean.PartnerBean.D_Status;
import logic.bean.PartnerBean.Status;

import luki.x.parser.InjectHolder;

public final class PartnerListAdapter2 extends SwipeInjectAdapter<PartnerBean> {

    // 报名模式：0报名活动， 1代表报名记录
    int status;
    final MyPartnerListPage page;

    PartnerListAdapter2(MyPartnerListPage page) {
        this.page = page;
    }

    /**
     * The loading indicator shown here is closed through the callback. status is sent so the
     * server knows whether an activity or a sign-up record is being deleted.
     */
    void deleteEat(final int position) {
        PartnerBean activity = getItem(position);
        page.bActivity.showLoading("删除中...");
        ActionHelper.taskDelEat(page.context, activity.getEatId(), status,
                new PartnerDeleteCallback(this, page.bActivity, position));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void configViews(InjectHolder holder, int position) {
        PartnerBean item = getItem(position);
        // Child views are looked up by string tags from resources, not by id.
        View sView = holder.get(page.context.getString(R.string.tag_cell_partner_status));
        if (sView != null && sView instanceof TextView) {
            TextView sTextView = (TextView) sView;
            // The colour is reset on every bind because rows are recycled.
            sTextView.setTextColor(Color.rgb(51, 51, 51));
            if (status == 0) {
                sTextView.setText(item.activityStatus());
            } else {
                sTextView.setText(item.userStatus());
            }
        }

        // The default picture is set only when the URL is empty; rows that have a URL are not
        // touched here.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            XImageView ivTextView = (XImageView) holder
                    .get(page.context.getString(R.string.tag_cell_partner_image));
            ivTextView.setImageDrawable(page.context.getResources().getDrawable(
                    R.drawable.news_default_pic));
        }
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.cell_partner;
    }

    /**
     * Refusing a swipe also shows a toast. Mode 0 allows a swipe only for FINISH or CANCEL. Mode 1
     * refuses only when D_status is WAIT and the status is not CANCEL; for example, WAIT with an
     * OPEN status is refused, and any other D_status is allowed.
     */
    @Override
    public boolean isItemEnableSlide(int position) {
        PartnerBean item = getItem(position);

        if (status == 0) {
            if (item.getStatus() == Status.FINISH || item.getStatus() == Status.CANCEL) {
                return true;
            } else {
                page.showToast("该状态活动无法删除");
                return false;
            }
        } else {
            if (item.getD_status() == D_Status.WAIT) {
                if (item.getStatus() == Status.CANCEL) {
                    return true;
                } else {
                    page.showToast("该报名记录未确定是否入选，暂时无法删除");
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public void onDeleteItem(final int position) {

        final MessageAlertDialog dialog = MessageAlertDialog.createNormalDialog(page.context);
        dialog.setOnOkClickListener(new PartnerDeleteConfirmListener(this, position));
        // The confirmation text is chosen by mode, either delete this activity or delete this
        // sign-up record.
        dialog.setMessage(status == 0 ? "是否确定删除该活动?" : "是否确定删除该报名记录?");
        dialog.show();

    }

    @Override
    protected void onItemClick(int position) {
        // The tapped position is kept on the page before navigation.
        page.mClickPosition = position;
        PartnerBean item = getItem(position);
        if (status == 0) {
            // Activity mode opens the editable info page for a result with request code 1006 and
            // passes the status value. Record mode opens the read-only info page without asking
            // for a result.
            Intent in = CommonPageActivity.getIntent(page.context, MyPartnerInfoPage.class);
            in.putExtra("eatId", item.getEatId());
            in.putExtra("status", item.getStatus().getStatus());
            page.bActivity.startActivityForResult(in, 1006);
        } else {
            Intent in = CommonPageActivity.getIntent(page.context, PartnerInfoPage.class);
            in.putExtra("eatId", item.getEatId());
            page.context.startActivity(in);
        }
    }
}
