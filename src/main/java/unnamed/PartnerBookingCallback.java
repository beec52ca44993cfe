/*
 * Handles a successful result for the partner-info page by reloading it. When mode is 1, it also
 * opens OnlineBookingActivity for the restaurant it was built with. The restaurant details come
 * from the constructor, and the eating-event id, head count and activity time come from the page's
 * current PartnerBean.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

public final class PartnerBookingCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	/**
	 * Only the value 1 leads to the booking screen; any other mode just reloads the page.
	 */
	final int mode;
	
	final long restaurantId;
	
	final String businessTime;
	
	final String restaurantName;
	
	final double rebate;
	
	public PartnerBookingCallback(final PartnerInfoPage page, final BaseBusinessActivity activity, final int mode, final long restaurantId, final String businessTime, final String restaurantName, final double rebate) {
		super(activity);
		this.page = page;
		this.mode = mode;
		this.restaurantId = restaurantId;
		this.businessTime = businessTime;
		this.restaurantName = restaurantName;
		this.rebate = rebate;
	}
	
	private void openBooking(final Boolean data) {
		super.onSuccess(data);
    	
        // The reload is started before the intent is built, so mPartnerBean here is still the bean
        // already held by the page.
        page.getData();
        if (mode == 1) {
        	Intent intent = new Intent(page.context, OnlineBookingActivity.class);
        	intent.putExtra("restaurantId", restaurantId);
            intent.putExtra("BusinessTime", businessTime);
            intent.putExtra("restaurantName", restaurantName);
            intent.putExtra("eatId", page.eatId);
            intent.putExtra("rebate", rebate);
            // The count sent is one more than getRealSize(): a real size of 3 is sent as 4.
            intent.putExtra("size", page.mPartnerBean.getRealSize() + 1);
            intent.putExtra("time", page.mPartnerBean.activityTimeFormat());
            // The booking screen's result returns to bActivity under request code 1006.
            page.bActivity.startActivityForResult(intent, 1006);
        }
	}
	
	@Override
	public final void onSuccess(final Object data) {
		openBooking((Boolean) data);
	}
}
