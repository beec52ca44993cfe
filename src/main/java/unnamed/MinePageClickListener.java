/*
 * Routes taps on MinePage's buttons to their screens by view id. Most buttons go through
 * MinePage.jumpActivity with an activity class. The partner button goes through jumpPage instead.
 * Share and settings start their activities directly on bActivity, which bypasses jumpActivity.
 * Ids that have no case are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.andriud.ui.page.MinePage;
import com.lanvadex.andriud.ui.page.MyPartnerListPage;
import com.lanvadex.android.tastyfood.AppShareActivity;
import com.lanvadex.android.tastyfood.MyBalanceActivity;
import com.lanvadex.android.tastyfood.MyBookActivity;
import com.lanvadex.android.tastyfood.MyCardActivity;
import com.lanvadex.android.tastyfood.MyCollectActivity;
import com.lanvadex.android.tastyfood.MyCommentActivity;
import com.lanvadex.android.tastyfood.MyDraftActivity;
import com.lanvadex.android.tastyfood.MyGrouponActivity;
import com.lanvadex.android.tastyfood.MyOrdersActivity;
import com.lanvadex.android.tastyfood.MyPictureActivity;
import com.lanvadex.android.tastyfood.MyScoreActivity;
import com.lanvadex.android.tastyfood.MyVoucherActivity;
import com.lanvadex.android.tastyfood.PersonActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SetActivity;

public final class MinePageClickListener implements View.OnClickListener {

    final MinePage page;

    public MinePageClickListener(MinePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The case labels require the R.id values to be compile-time constants.
        switch (v.getId()) {
        case R.id.btn_login:
            // When logged in, the button opens the profile; otherwise null is passed, and
            // MinePage.jumpActivity decides where that leads.
            if (UserSession.isLogin()) {
                page.jumpActivity(PersonActivity.class);
            } else {
                page.jumpActivity(null);
            }
            break;
        case R.id.btn_balance:
            page.jumpActivity(MyBalanceActivity.class);
            break;
        case R.id.btn_voucher:
            page.jumpActivity(MyVoucherActivity.class);
            break;
        case R.id.btn_card:
            page.jumpActivity(MyCardActivity.class);
            break;
        case R.id.btn_book:
            page.jumpActivity(MyBookActivity.class);
            break;
        case R.id.btn_collect:
            page.jumpActivity(MyCollectActivity.class);
            break;
        case R.id.btn_order:
            page.jumpActivity(MyOrdersActivity.class);
            break;
        case R.id.btn_groupon:
            page.jumpActivity(MyGrouponActivity.class);
            break;
        case R.id.btn_comment:
            page.jumpActivity(MyCommentActivity.class);
            break;
        case R.id.btn_picture:
            page.jumpActivity(MyPictureActivity.class);
            break;
        case R.id.btn_draft:
            page.jumpActivity(MyDraftActivity.class);
            break;
        case R.id.btn_score:
            page.jumpActivity(MyScoreActivity.class);
            break;
        case R.id.btn_partner:
            // Partners is opened as a page class through jumpPage, not as an activity.
            page.jumpPage(MyPartnerListPage.class);
            break;
        case R.id.btn_share:
            // Share and settings create their intents here and start them directly, so any checks
            // inside jumpActivity do not apply to them.
            Intent inShare = new Intent(page.bActivity, AppShareActivity.class);
            page.bActivity.startActivity(inShare);
            break;

        case R.id.btn_set:
            Intent inSet = new Intent(page.bActivity, SetActivity.class);
            page.bActivity.startActivity(inSet);
            break;
        }
    }
}
