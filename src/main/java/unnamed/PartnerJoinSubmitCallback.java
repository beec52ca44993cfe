/*
 * Handles the saved result of a join submission. When the server's op flag is 1 on the page's
 * first visit, it opens OnlineBookingActivity with the partner's restaurant data. In every success
 * case, it returns the partner to the caller and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.andriud.ui.page.PartnerJoinListPage;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

import java.util.List;

import logic.bean.PartnerBean;

public final class PartnerJoinSubmitCallback extends ToastCallback {
	
	final PartnerJoinListPage page;
	
	/**
	 * The list of chosen joiners; only its size is used.
	 */
	final List list;
	
	public PartnerJoinSubmitCallback(final PartnerJoinListPage page, final List list) {
		super();
		this.page = page;
		this.list = list;
	}

	private void onSaved(final PartnerBean partner) {
        page.bActivity.closeLoading();
        // Both conditions must hold: opFlag 1 alone does not open booking once isFirstTime is
        // false.
        if (partner.getOpFlag() == 1 && page.isFirstTime) {
        	Intent intent = new Intent(page.context, OnlineBookingActivity.class);
        	intent.putExtra("restaurantId", partner.getRestaurantId());
        	intent.putExtra("BusinessTime", partner.getBusinessTime());
        	intent.putExtra("restaurantName", partner.getRestaurantName());
        	intent.putExtra("eatId", page.eatId);
        	// The head count is the list size plus one: two chosen joiners send 3.
        	intent.putExtra("size", list.size() + 1);
        	intent.putExtra("time", partner.activityTimeFormat());
        	intent.putExtra("rebate", partner.getRebate());
            page.bActivity.startActivity(intent);
        }
        // The caller gets RESULT_OK with the saved partner under "data", whether or not booking
        // was opened.
        page.bActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", partner));
        page.bActivity.finish();
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	onSaved((PartnerBean) data);
    }

    @Override
    public final void onFinished() {
        // Closes loading and always shows the failure toast; the parent's onFinished is not
        // called.
        page.bActivity.closeLoading();
        page.showToast("提交失败，请重试");
    }
}
